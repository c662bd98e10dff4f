/* Stand-in for the host game: helpers for mobs that shoot. */
package unnamed;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** The hand that holds the item: the main hand if it does, else the other. */
    public static InteractionHand getWeaponHoldingHand(LivingEntity mob, Item item) {
        return mob.getMainHandItem().is(item) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    /** An arrow of the mob's, just below its eyes. */
    public static AbstractArrow getMobArrow(LivingEntity mob, ItemStack projectile, float power, ItemStack weapon) {
        AbstractArrow arrow = new AbstractArrow(mob.level(), mob);
        arrow.setPos(mob.getX(), mob.getEyeY() - 0.1D, mob.getZ());
        return arrow;
    }
}
