/* Stand-in for the host game: a water mob. */
package unnamed;

public class Axolotl extends Mob {
    public Axolotl(EntityType<? extends Axolotl> type, Level level) {
        super(type, level);
    }
}
