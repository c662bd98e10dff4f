/* Stand-in for the host game: targets whoever last hurt the mob, unless of an ignored kind, and may alert nearby mobs of its kind. */
package unnamed;

import java.util.EnumSet;
import java.util.List;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final List<Class<?>> toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        this.toIgnoreDamage = List.of(toIgnoreDamage);
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    public HurtByTargetGoal setAlertOthers() {
        this.alertSameType = true;
        return this;
    }

    /** Usable on a new hurt by a living attacker that the mob may attack. */
    @Override
    public boolean canUse() {
        LivingEntity attacker = this.mob.getLastHurtByMob();
        return attacker != null && this.mob.getLastHurtByMobTimestamp() != this.timestamp && this.mob.canAttack(attacker)
                && this.toIgnoreDamage.stream().noneMatch(type -> type.isInstance(attacker));
    }

    @Override
    public boolean canContinueToUse() {
        return this.mob.getTarget() != null && this.mob.canAttack(this.mob.getTarget());
    }

    /** Takes the attacker as target; with alerting, so do mobs of the same class within follow range that have none. */
    @Override
    public void start() {
        LivingEntity attacker = this.mob.getLastHurtByMob();
        this.timestamp = this.mob.getLastHurtByMobTimestamp();
        this.mob.setTarget(attacker);
        if (this.alertSameType) {
            this.mob.level().entities.stream().filter(e -> e != this.mob && e.getClass() == this.mob.getClass() && e.closerThan(this.mob, this.mob.getAttributeValue(Attributes.FOLLOW_RANGE)))
                    .map(e -> (Mob) e).filter(other -> other.getTarget() == null).forEach(other -> other.setTarget(attacker));
        }
    }

    @Override
    public void stop() {
        this.mob.setTarget(null);
    }
}
