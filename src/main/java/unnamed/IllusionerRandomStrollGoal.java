/*
 * The illusioner's random stroll: like RandomStrollGoal, once its interval has passed it walks the
 * mob at the given speed to a random spot, here up to the given range away.
 */
package unnamed;

import org.jspecify.annotations.Nullable;

public class IllusionerRandomStrollGoal extends RandomStrollGoal {
    private final float range;

    public IllusionerRandomStrollGoal(PathfinderMob mob, double speedModifier, int interval, float range) {
        super(mob, speedModifier, interval);
        this.range = range;
    }

    @Override
    protected @Nullable Vec3 getPosition() {
        return this.getPosition((int) this.range);
    }
}
