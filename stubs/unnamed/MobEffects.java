/* Stand-in for the host game: status effects. */
package unnamed;

public final class MobEffects {
    public static final MobEffect INVISIBILITY = new MobEffect("invisibility");
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect HUNGER = new MobEffect("hunger");

    private MobEffects() {
    }
}
