/*
 * Makes an inventory-holding entity walk to a target supplied by a function and, once within three
 * blocks, throw one item from its first inventory slot toward it. The behavior may start and keep
 * running only while the inventory is not empty and the finder yields a target. start sets the
 * walk and look targets, and each tick asks the finder again and checks the distance. A throw sets
 * the interaction cooldown memory, and for a cow it also fires a criteria trigger for its liked
 * player.
 */
package unnamed;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class FollowTargetBehavior<E extends LivingEntity & InventoryOwner> extends Behavior<E> {

    private static final int MAX_DISTANCE = 3;

    private static final int COOLDOWN_TICKS = 60;

    /**
     * Called on every availability check, on start and on every tick, so the target it returns may
     * change while the behavior runs.
     */
    private final Function<LivingEntity, Optional<BehaviorTarget>> targetFinder;

    private final float speed;

    public FollowTargetBehavior(Function<LivingEntity, Optional<BehaviorTarget>> targetFinder, float speed, int duration) {
        // All three memories only need to be registered, so none of them is a condition for
        // starting.
        super(Map.of(
                MemoryModuleType.LOOK_TARGET, MemoryStatus.REGISTERED,
                MemoryModuleType.WALK_TARGET, MemoryStatus.REGISTERED,
                MemoryModuleType.INTERACTION_COOLDOWN, MemoryStatus.REGISTERED
                ), duration);

        this.targetFinder = targetFinder;
        this.speed = speed;
    }

    @Override
    protected boolean canStart(ServerLevel level, E entity) {
        return isTargetAvailable(entity);
    }

    @Override
    protected boolean canContinue(ServerLevel level, E entity, long time) {
        return isTargetAvailable(entity);
    }


    @Override
    protected void start(ServerLevel level, E entity, long time) {
        targetFinder.apply(entity)
                .ifPresent(target -> BehaviorUtils.setWalkAndLookTarget(entity, target, speed, MAX_DISTANCE));
    }

    @Override
    protected void tick(ServerLevel level, E entity, long time) {
        Optional<BehaviorTarget> targetOptional = targetFinder.apply(entity);
        if (targetOptional.isEmpty()) {
            return;
        }
        BehaviorTarget target = targetOptional.get();
        double distanceToTarget = target.currentPosition().distanceTo(entity.getPositionVector());
        if (distanceToTarget < MAX_DISTANCE) {
            // Only slot 0 is used. If that slot is empty while other slots hold items, the removed
            // stack is empty, so nothing is thrown and no cooldown is set.
            ItemStack stack = entity.getInventory().removeItem(0, 1);
            if (!stack.isEmpty()) {
                playFeedbackEffect(entity, stack, getTargetPosition(target));
                if (entity instanceof Cow cow) {
                    CowAi.getLikedPlayer(cow).ifPresent(player -> this.triggerDropCriterion(target, stack, player));
                }
                entity.getBrain().setMemory(MemoryModuleType.INTERACTION_COOLDOWN, COOLDOWN_TICKS);
            }
        }
    }


    private void triggerDropCriterion(BehaviorTarget target, ItemStack item, ServerPlayer player) {
        // Uses the block below the target's block position; a target standing in block (4, 65, 9)
        // reports (4, 64, 9).
        BlockPos blockPos = target.currentBlockPosition().below();
        CriteriaTriggers.ITEM_DROPPED_ON_BLOCK.trigger(player, blockPos, item);
    }


    private boolean isTargetAvailable(E entity) {

        if (entity.getInventory().isEmpty()) {
            return false;
        }

        Optional<BehaviorTarget> targetOptional = targetFinder.apply(entity);
        if (targetOptional.isPresent()) {
            return true;
        }

        return false;
    }


    private static Vec3 getTargetPosition(BehaviorTarget target) {
        // Aims one block above the target, so (10.5, 64, 3.5) becomes (10.5, 65, 3.5).
        return target.currentPosition().add(0.0, 1.0, 0.0);
    }

    public static void playFeedbackEffect(LivingEntity entity, ItemStack item, Vec3 targetPos) {
        Vec3 velo = new Vec3(0.2F, 0.3F, 0.2F);
        BehaviorUtils.throwItem(entity, item, targetPos, velo, 0.2f);

        Level level = entity.level();

        // A sound can play only on game ticks divisible by 7, and then with 0.9 probability; a
        // throw on tick 140 may make a sound, but one on tick 141 never does.
        if (level.getGameTime() % 7L == 0L && level.random.nextFloat() < 0.9) {
            float pitch = Util.getRandom(Cow.THROW_PITCHES, level.getRandom());
            level.playSound(null, entity, SoundEvents.ITEM_THROWN, SoundSource.NEUTRAL, 1.0f, pitch);
        }
    }
}
