/* Stand-in for the host game: the baby zombie that rides as a jockey. */
package unnamed;

public class ZombieJockey extends Zombie {
    public ZombieJockey(EntityType<? extends ZombieJockey> type, Level level) {
        super(type, level);
        this.baby = true;
    }
}
