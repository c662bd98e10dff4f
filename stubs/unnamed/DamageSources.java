/* Stand-in for the host game: builds the damage sources an entity deals. */
package unnamed;

public class DamageSources {
    public DamageSource thorns(Entity source) {
        return new DamageSource("thorns", source, source);
    }

    public DamageSource indirectMagic(Entity direct, Entity causing) {
        return new DamageSource("indirect_magic", direct, causing);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource("mob_attack", attacker, attacker);
    }
}
