/*
 * Sends a pathfinding mob on random land walks while it stays near a remembered position, at most
 * once every 180 ticks.
 */
package unnamed;

import java.util.Optional;

import org.apache.commons.lang3.mutable.MutableLong;

public class TimedCooldownTask {
    private static final int COOLDOWN_TICKS = 180;
    private static final int SEARCH_RANGE_XZ = 8;
    private static final int SEARCH_RANGE_Y = 6;

    public static BehaviorControl<PathfinderMob> create(MemoryModuleType<GlobalPos> targetMemory, float speed, int maxDistance) {
        // Created once per behavior, so this cooldown is shared by every mob that runs this
        // behavior instance.
        MutableLong nextRunTime = new MutableLong(0L);
        return BehaviorBuilder.create((instance) -> instance.group(instance.registered(MemoryModuleType.WALK_TARGET), instance.present(targetMemory)).apply(instance, (walkTarget, target) -> {
            return (level, mob, gameTime) -> {
                GlobalPos globalPos = instance.get(target);
                if (level.dimension() != globalPos.dimension() || !globalPos.pos().closerToCenterThan(mob.position(), maxDistance)) {
                    return false;
                }

                // Example: a walk at tick 1000 sets 1180, so runs up to 1180 return true without
                // acting.
                if (gameTime <= nextRunTime.longValue()) {
                    return true;
                }

                Optional<Vec3> position = Optional.ofNullable(LandRandomPos.getPos(mob, SEARCH_RANGE_XZ, SEARCH_RANGE_Y));
                // A failed search (null) erases any existing walk target.
                walkTarget.setOrErase(position.map((pos) -> new WalkTarget(pos, speed, 1)));

                nextRunTime.setValue(gameTime + COOLDOWN_TICKS);
                return true;
            };
        }));
    }
}
