/*
 * Builds a one-shot behavior that runs when no walk target is set and the creature's own position
 * is not restricted. It picks a random nearby block the creature can path to and makes it the walk
 * target.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class RandomSpotBehaviors {

    public static BehaviorControl<PathfinderMob> createRandomSpot(float speed) {
        return BehaviorBuilder.create(instance -> {

                    return instance.group(instance.absent(MemoryModuleType.WALK_TARGET))
                            .apply(instance, walkTarget -> {

                                return (level, entity, time) -> {

                                    if (level.isRestricted(entity.blockPosition())) {
                                        return false;
                                    }

                                    BlockPos center = entity.blockPosition();

                                    // Covers the 3x3x3 cube around the creature, 27 positions
                                    // including its own. Each is made immutable before it goes
                                    // into a mutable list that can be shuffled.
                                    List<BlockPos> list = BlockPos.betweenClosedStream(center.offset(-1, -1, -1), center.offset(1, 1, 1)).map(BlockPos::immutable).collect(Util.toMutableList());

                                    Collections.shuffle(list);
                                    list.stream().filter(pos -> !level.isRestricted(pos))
                                            .filter(pos -> level.isPathableFor(pos, entity))
                                            .filter(pos -> level.hasSpaceFor(entity))
                                            .findFirst()
                                            .ifPresent(pos -> {
                                                walkTarget.set(new WalkTarget(pos, speed, 0));
                                            });

                                    // Returns true even when no position passed the filters.
                                    return true;
                                };
                            });
                }
        );
    }

}
