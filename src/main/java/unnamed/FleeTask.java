/*
 * Puts a living entity to sleep in the bed at its home position and wakes it once it leaves that
 * bed or stops resting. Starting needs the entity to be unmounted and in the home's dimension. It
 * must also be within 2 blocks of the home centre, with an unoccupied bed there. The behavior
 * never times out, so it lasts until canContinue fails. stop wakes the entity and blocks sleeping
 * for 40 ticks.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Optional;
import java.util.Set;

public class FleeTask extends Behavior<LivingEntity> {
    public static final int COOLDOWN_TICKS = 100;
    /**
     * Game tick after which start may put the entity to sleep again; 0 until the first wake-up.
     */
    private long nextSleepTick;

    public FleeTask() {
        super(ImmutableMap.of(MemoryModuleType.HOME, MemoryStatus.VALUE_PRESENT, MemoryModuleType.LAST_WOKEN, MemoryStatus.REGISTERED));
    }

    @Override
    protected boolean canStart(ServerLevel level, LivingEntity entity) {
        if (entity.isPassenger()) {
            return false;
        } else {
            Brain<?> brain = entity.getBrain();
            GlobalPos homePos = brain.getMemory(MemoryModuleType.HOME).get();
            if (level.dimension() != homePos.dimension()) {
                return false;
            } else {
                Optional<Long> lastWoken = brain.getMemory(MemoryModuleType.LAST_WOKEN);
                if (lastWoken.isPresent()) {
                    long time = level.getGameTime() - lastWoken.get();
                    // A wake-up recorded 1 to 99 ticks ago blocks starting; a gap of 0, or a
                    // timestamp in the future, does not.
                    if (time > 0L && time < COOLDOWN_TICKS) {
                        return false;
                    }
                }

                BlockState blockState = level.getBlockState(homePos.pos());
                boolean nearBed = homePos.pos().closerToCenterThan(entity.position(), 2.0D) && blockState.is(BlockTags.BEDS);
                return nearBed && !(Boolean) blockState.getValue(BedBlock.OCCUPIED);
            }
        }
    }

    @Override
    protected boolean canContinue(ServerLevel level, LivingEntity entity, long gameTime) {
        Optional<GlobalPos> home = entity.getBrain().getMemory(MemoryModuleType.HOME);
        if (home.isEmpty()) {
            return false;
        } else {
            BlockPos bedPos = home.get().pos();
            // Continues only while the rest activity is active, the entity is more than 0.4 above
            // the bed's base, and it is within 1.14 of the bed's centre.
            return entity.getBrain().isActive(Activity.REST) && entity.getY() > bedPos.getY() + 0.4D && bedPos.closerToCenterThan(entity.position(), 1.14D);
        }
    }

    @Override
    protected void start(ServerLevel level, LivingEntity entity, long gameTime) {
        // Example: waking at tick 500 sets nextSleepTick to 540, so start does nothing until tick
        // 541.
        if (gameTime > this.nextSleepTick) {
            Brain<?> brain = entity.getBrain();
            if (brain.hasMemoryValue(MemoryModuleType.DOORS_TO_CLOSE)) {
                Set<GlobalPos> doors = brain.getMemory(MemoryModuleType.DOORS_TO_CLOSE).get();
                Optional nearbyEntities = brain.hasMemoryValue(MemoryModuleType.NEAREST_LIVING_ENTITIES) ? brain.getMemory(MemoryModuleType.NEAREST_LIVING_ENTITIES) : Optional.empty();
                // Doors the entity passed through are closed before it sleeps, using the nearby
                // living entities when that memory exists.
                SharePathBehavior.closeUnusedDoors(level, entity, null, null, doors, nearbyEntities);
            }

            entity.startSleeping(entity.getBrain().getMemory(MemoryModuleType.HOME).get().pos());
        }
    }

    @Override
    protected boolean isTimedOut(long gameTime) {
        return false;
    }

    @Override
    protected void stop(ServerLevel level, LivingEntity entity, long gameTime) {
        if (entity.isSleeping()) {
            entity.stopSleeping();
            this.nextSleepTick = gameTime + 40L;
        }
    }
}
