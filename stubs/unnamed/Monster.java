/* Stand-in for the host game: a hostile mob, whose sounds are hostile ones. */
package unnamed;

public class Monster extends PathfinderMob {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /** A monster starts with the attributes' defaults. */
    public static AttributeSupplier.Builder createMonsterAttributes() {
        return new AttributeSupplier.Builder();
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.HOSTILE;
    }
}
