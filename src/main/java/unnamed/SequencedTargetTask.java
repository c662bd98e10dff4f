/*
 * Walks a villager to a randomly picked site from a remembered list while it stays within range of
 * an anchor position, at most once every 100 ticks.
 */
package unnamed;

import java.util.List;

import org.apache.commons.lang3.mutable.MutableLong;

public class SequencedTargetTask {
    public static OneShot<Villager> create(MemoryModuleType<List<GlobalPos>> sitesMemory, float speed, int closeEnough, int maxDistance, MemoryModuleType<GlobalPos> anchorMemory) {
        // This cooldown is shared by every villager that runs this behavior instance.
        MutableLong nextRunTime = new MutableLong(0L);
        return BehaviorBuilder.create((instance) -> {
            return instance.group(instance.registered(MemoryModuleType.WALK_TARGET), instance.present(sitesMemory), instance.present(anchorMemory)).apply(instance, (walkTarget, sites, anchor) -> {
                return (level, villager, gameTime) -> {
                    List<GlobalPos> siteList = instance.get(sites);
                    GlobalPos anchorPos = instance.get(anchor);
                    if (siteList.isEmpty()) {
                        return false;
                    } else {
                        // A site is picked on every run, even while the cooldown blocks the walk.
                        GlobalPos site = siteList.get(level.getRandom().nextInt(siteList.size()));
                        // A null site, a site in another dimension, or being farther than
                        // maxDistance from the anchor returns false.
                        if (site != null && level.dimension() == site.dimension() && anchorPos.pos().closerToCenterThan(villager.position(), maxDistance)) {
                            if (gameTime > nextRunTime.longValue()) {
                                walkTarget.set(new WalkTarget(site.pos(), speed, closeEnough));
                                // Example: a walk at tick 500 blocks new walks until tick 601.
                                nextRunTime.setValue(gameTime + 100L);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    }
                };
            });
        });
    }
}
