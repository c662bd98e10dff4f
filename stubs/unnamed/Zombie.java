/* Stand-in for the host game: a plain zombie. */
package unnamed;

public class Zombie extends AbstractZombie {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }
}
