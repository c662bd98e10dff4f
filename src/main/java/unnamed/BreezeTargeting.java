/*
 * Geometry helpers. findStrafeTarget picks a point around a target at a random angle and distance,
 * and canSeePosition checks range and then an unobstructed COLLIDER ray from the breeze's
 * position.
 */
package unnamed;

public class BreezeTargeting {
  private static final double MIN_SHOOT_RANGE = 50.0;

  public static fkq findStrafeTarget(cbl target, bdd random) {
    int spread = 90;
    // The angle is target.bu + 180 plus random.k() * 45, and the distance is drawn by bcu.h between 4
    // and 8.
    float angle = target.bu + 180.0F + (float) random.k() * spread / 2.0F;
    float distance = bcu.h(random.i(), BreezeAi.MIN_DISTANCE, BreezeAi.MEDIUM_DISTANCE);
    fkq vec3 = fkq.a(0.0F, angle).c(distance);
    return target.dw().e(vec3);
  }

  public static boolean canSeePosition(Breeze breeze, fkq vec3) {
    fkq breezeEye = new fkq(breeze.dD(), breeze.dF(), breeze.dJ());
    if (vec3.f(breezeEye) > getMaxShootRange(breeze)) {
      return false;
    } else {
      return breeze.ai().a(new dnj(breezeEye, vec3, dnj.a.COLLIDER, dnj.b.NONE, breeze)).d() == fko.a.MISS;
    }
  }

  private static double getMaxShootRange(Breeze breeze) {
    // The range is never below MIN_SHOOT_RANGE.
    return Math.max(MIN_SHOOT_RANGE, breeze.i(ccr.n));
  }
}
