/*
 * Builds a one-shot behavior that runs when no walk target is set and the mob is outside a
 * village. It tries up to five random land positions, looking for one whose section has a lower
 * walk cost than the mob's own, and sets the best match as the walk target.
 */
package unnamed;

public class SafeSpotBehaviors {

    public static BehaviorControl<PathfinderMob> createFindSafeSpot(float speed, int closeEnough) {
        return BehaviorBuilder.create(instance -> {
            return instance.group(instance.absent(MemoryModuleType.WALK_TARGET))
                    .apply(instance, walkTargetMem -> {
                        return (level, entity, time) -> {

                            if (level.isVillage(entity.blockPosition())) {
                                return false;
                            }

                            WalkNodeEvaluator walkNodeEvaluator = level.getWalkNodeEvaluator();
                            // Costs are compared per chunk section, not per block.
                            int currentCost = walkNodeEvaluator.getCost(SectionPos.of(entity.blockPosition()));
                            Vec3 chosenPos = null;
                            // A strictly cheaper position is taken at once and ends the search. An
                            // equally cheap one is kept, but a later try may replace it. With a
                            // current cost of 4 and tries costing 6, 4 and 2, the 4 is kept, then
                            // the 2 is taken and the loop stops.
                            for (int attempt = 0; attempt < 5; attempt++) {
                                Vec3 candidate = LandRandomPos.getPos(entity, 15, 7, (pos) -> {
                                    return - walkNodeEvaluator.getCost(SectionPos.of(pos));
                                });
                                if (candidate != null) {
                                    int cost = walkNodeEvaluator.getCost(SectionPos.of(BlockPos.containing(candidate)));
                                    if (cost < currentCost) {
                                        chosenPos = candidate;
                                        break;
                                    }
                                    if (cost == currentCost) {
                                        chosenPos = candidate;
                                    }
                                }
                            }
                            if (chosenPos != null) {
                                walkTargetMem.set(new WalkTarget(chosenPos, speed, closeEnough));
                            }

                            // Returns true even when no position qualified and no walk target was
                            // set.
                            return true;
                        };
                    });
        });
    }

}
