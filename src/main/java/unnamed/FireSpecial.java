/*
 * The special FireElemental variant. FireballAttackGoal checks for it: it keeps attacking at any
 * distance and deals 2 extra damage.
 */
package unnamed;

public class FireSpecial extends FireElemental {
    public FireSpecial(EntityType<? extends FireSpecial> entityType, Level level) {
        super(entityType, level);
    }
}
