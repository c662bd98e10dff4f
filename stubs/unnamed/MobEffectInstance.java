/* Stand-in for the host game: an effect applied for a number of ticks. */
package unnamed;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect getEffect() {
        return this.effect;
    }

    /** Counts one tick down; false once the effect has run out. */
    boolean tick() {
        return --this.duration > 0;
    }
}
