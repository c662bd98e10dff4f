/* Stand-in for the host game: a mob that attacks from range. */
package unnamed;

public interface RangedAttackMob {
    void performRangedAttack(LivingEntity target, float power);
}
