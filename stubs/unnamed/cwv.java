/* Stand-in for the host game: what a projectile does on hitting an entity (a: nothing, b: turn back). */
package unnamed;

public interface cwv {
    cwv a = (projectile, entity, random) -> { };
    cwv b = (projectile, entity, random) -> projectile.velocity = projectile.velocity.c(-1.0);
    void deflect(cwu projectile, cbn entity, bdd random);
}
