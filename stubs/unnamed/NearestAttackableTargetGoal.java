/*
 * Stand-in for the host game: now and then targets the nearest attackable entity of a kind within
 * follow range, and keeps it while it stays in range and, where it must be seen, is not out of
 * sight for longer than the unseen memory.
 */
package unnamed;

import java.util.EnumSet;
import org.jspecify.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final int randomInterval;
    private final boolean mustSee;
    private final TargetingConditions.@Nullable Selector selector;
    private @Nullable LivingEntity target;
    private int unseenMemoryTicks = 60;
    private int unseenTicks;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * mustReach is ignored in this stub, unlike the game, where a goal built with it set to true
     * passes over any target the mob cannot find a path to.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, TargetingConditions.@Nullable Selector selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.mustSee = mustSee;
        this.selector = selector;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    public NearestAttackableTargetGoal<T> setUnseenMemoryTicks(int unseenMemoryTicks) {
        this.unseenMemoryTicks = unseenMemoryTicks;
        return this;
    }

    @Override
    public boolean canUse() {
        if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0 || !this.mob.canSeeTarget(this.mob.level())) {
            return false;
        }
        this.target = new NearestVisibleLivingEntities(this.mob, this.mob.level().entities).findClosest(e -> this.targetType.isInstance(e) && this.suits(e)).orElse(null);
        return this.target != null;
    }

    private boolean suits(LivingEntity entity) {
        return this.mob.canAttack(entity) && this.inRange(entity) && (this.selector == null || this.selector.test(entity, getServerLevel(this.mob)))
                && (!this.mustSee || this.mob.hasLineOfSight(entity));
    }

    private boolean inRange(LivingEntity entity) {
        return entity.closerThan(this.mob, this.mob.getAttributeValue(Attributes.FOLLOW_RANGE));
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity current = this.mob.getTarget();
        if (current == null || !this.mob.canAttack(current) || !this.inRange(current)) {
            return false;
        }
        this.unseenTicks = !this.mustSee || this.mob.hasLineOfSight(current) ? 0 : this.unseenTicks + 1;
        return this.unseenTicks <= this.unseenMemoryTicks;
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
        this.unseenTicks = 0;
    }

    @Override
    public void stop() {
        this.mob.setTarget(null);
    }
}
