/*
 * Walks a pathfinding mob to the position held in its potential job site memory and keeps running
 * while that memory exists. On stop it releases that position in the walk node evaluator of the
 * position's dimension, then erases the memory.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Optional;

public class JobSiteClaimBehavior extends Behavior<PathfinderMob> {

    /**
     * Passed as the base constructor's second argument.
     */
    private static final int DURATION = 1200;

    final float speed;

    public JobSiteClaimBehavior(float speed) {
        super(ImmutableMap.of(
                MemoryModuleType.POTENTIAL_JOB_SITE, MemoryStatus.VALUE_PRESENT),
                DURATION
        );

        this.speed = speed;
    }

    @Override
    protected boolean canStart(ServerLevel level, PathfinderMob entity) {
        // With no active activity the check passes; otherwise only idle, work and play allow
        // starting.
        return entity.getBrain().getActiveActivity().map(activity -> activity == Activity.IDLE || activity == Activity.WORK || activity == Activity.PLAY)
                .orElse(true);
    }

    @Override
    protected boolean canContinue(ServerLevel level, PathfinderMob entity, long time) {
        return entity.getBrain().hasMemory(MemoryModuleType.POTENTIAL_JOB_SITE);
    }

    @Override
    protected void tick(ServerLevel level, PathfinderMob entity, long time) {
        // get() is called without a check; canContinue requires this memory to be present.
        BehaviorUtils.setWalkAndLookTarget(entity, entity.getBrain().getMemory(MemoryModuleType.POTENTIAL_JOB_SITE).get().pos(), speed, 1);
    }

    @Override
    protected void stop(ServerLevel level, PathfinderMob entity, long time) {

        Optional<GlobalPos> jobSiteMemory = entity.getBrain().getMemory(MemoryModuleType.POTENTIAL_JOB_SITE);
        jobSiteMemory.ifPresent(jobSitePos -> {
            BlockPos blockPos = jobSitePos.pos();
            ServerLevel jobSiteLevel = level.getServer().getLevel(jobSitePos.dimension());
            // If the server returns no level for that dimension, nothing is released, but the
            // memory is still erased below.
            if (jobSiteLevel == null) {
                return;
            }
            WalkNodeEvaluator poiManager = jobSiteLevel.getWalkNodeEvaluator();
            if (poiManager.exists(blockPos, instance -> true)) {
                poiManager.release(blockPos);
            }
            // The debug update goes to the current level, not to the job site's level.
            level.getDebugInfo().updatePoi(blockPos);
        });

        entity.getBrain().eraseMemory(MemoryModuleType.POTENTIAL_JOB_SITE);
    }
}
