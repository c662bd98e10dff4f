/* Stand-in for the host game: a player entity. */
package unnamed;

public class Player extends LivingEntity {
    public Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }
}
