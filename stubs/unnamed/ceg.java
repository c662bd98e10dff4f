/* Stand-in for the host game: the launch velocity that carries a mob to a point at an angle. */
package unnamed;

import java.util.Optional;

public final class ceg {
    private ceg() { }
    public static Optional<fkq> a(cbn mob, fkq target, float maxSpeed, int angle, boolean requireClear) {
        fkq from = mob.dw();
        double dx = target.g - from.g, dz = target.i - from.i, dist = Math.sqrt(dx * dx + dz * dz);
        double rad = Math.toRadians(angle), cos = Math.cos(rad);
        double denominator = 2 * cos * cos * (dist * Math.tan(rad) - (target.h - from.h));
        if (dist < 1.0E-3 || denominator <= 0) {
            return Optional.empty();
        }
        double speed = Math.sqrt(cbn.GRAVITY * dist * dist / denominator);
        return speed > maxSpeed ? Optional.empty()
            : Optional.of(new fkq(dx / dist * speed * cos, speed * Math.sin(rad), dz / dist * speed * cos));
    }
}
