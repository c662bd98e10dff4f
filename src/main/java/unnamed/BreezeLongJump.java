/*
 * Brain behaviour for the Breeze long jump. canStartLongJump checks conditions and stores a
 * landing block in cko.bd. startInhaling sets INHALING and starts a cko.bc countdown.
 * performLongJump launches once bc has gone, then detects the landing. stopLongJump resets jump
 * poses and clears bc, bd and be. The pose and these memories carry state between calls, and the
 * overridden a/b/c/d route the base callbacks to these handlers.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

public class BreezeLongJump extends cdc {

  private static final int CEILING_CHECK_HEIGHT = 4;
  private static final int MAX_LAUNCH_SEARCH = 10;
  private static final int MIN_COOLDOWN = 2;
  private static final int INHALE_DURATION = Math.round(10.0F);

  @VisibleForTesting
  public BreezeLongJump() {
    // Entry needs cko.p present and aX, aY and n absent. bc, bd and be only need to be registered;
    // 200 is passed to cdc as well.
    super(Map.of(cko.p, ckp.VALUE_PRESENT, cko.aX, ckp.VALUE_ABSENT, cko.bc, ckp.REGISTERED, cko.bd, ckp.REGISTERED, cko.aY, ckp.VALUE_ABSENT, cko.n, ckp.VALUE_ABSENT, cko.be, ckp.REGISTERED), 200);
  }

  public static boolean canStartLongJump(auo level, Breeze breeze) {
    // Rejects unless aL() or bn() holds, and rejects when cfw.a is true. A bd block already stored
    // returns true at once, skipping every range and space check.
    if (!breeze.aL() && !breeze.bn()) {
      return false;
    } else if (cfw.a(breeze)) {
      return false;
    } else if (breeze.ej().a(cko.bd, ckp.VALUE_PRESENT)) {
      return true;
    } else {
      cbl target = breeze.ej().c(cko.p).orElse(null);
      if (target == null) {
        return false;
      } else if (isTargetOutOfRange(breeze, target)) {
        // A target that fails isTargetOutOfRange is forgotten: cko.p is cleared before refusing.
        breeze.ej().b(cko.p);
        return false;
      } else if (isCloseEnough(breeze, target)) {
        return false;
      } else if (!hasClearJumpSpace(level, breeze)) {
        return false;
      } else {
        // The candidate is a random strafe point around the target, snapped to a block by the
        // vertical raycasts in findNearbySolidBlock.
        jb landing = findNearbySolidBlock(breeze, BreezeTargeting.findStrafeTarget(target, breeze.ed()));
        if (landing == null) {
          return false;
        } else {
          efy state = level.a_(landing.e());
          if (breeze.aq().a(state)) {
            return false;
          } else {
            // The block passes if either landing.b() or landing.b(4).b() is visible through
            // canSeePosition.
            if (!BreezeTargeting.canSeePosition(breeze, landing.b()) && !BreezeTargeting.canSeePosition(breeze, landing.b(4).b())) {
              return false;
            }
            // Storing the block lets later calls take the early true branch.
            breeze.ej().a(cko.bd, landing);
            return true;
          }
        }
      }
    }
  }

  protected boolean canStart(auo level, Breeze breeze) {
    return canStartLongJump(level, breeze);
  }

  protected boolean shouldKeepJumping(auo level, Breeze breeze, long gameTime) {
    return breeze.ax() != cbx.STANDING && !breeze.ej().a(cko.aX);
  }

  protected void startInhaling(auo level, Breeze breeze, long gameTime) {
    if (breeze.ej().a(cko.bc, ckp.VALUE_ABSENT)) {
      // bc is written only when absent, with INHALE_DURATION (10), so restarting does not extend
      // an inhale already in progress.
      breeze.ej().a(cko.bc, bed.INSTANCE, INHALE_DURATION);
    }

    breeze.b(cbx.INHALING);
    level.a(null, breeze, azs.cF, azt.HOSTILE, 1.0F, 1.0F);
    breeze.ej().c(cko.bd).ifPresent((pos) -> {
      breeze.a(ex.a.EYES, pos.b());
    });
  }

  protected void performLongJump(auo level, Breeze breeze, long gameTime) {
    boolean onGround = breeze.bn();
    // be is set on launches from the ground and cleared on the first call off the ground. A
    // landing through bn() is therefore recognised only after the breeze has actually left the
    // ground.
    if (!onGround && breeze.ej().a(cko.be, ckp.VALUE_PRESENT)) {
      breeze.ej().b(cko.be);
    }

    if (isInhaling(breeze)) {
      fkq velocity = breeze.ej().c(cko.bd).flatMap((pos) -> {
        // If no jump velocity is found, the pose drops to STANDING, which makes shouldKeepJumping
        // return false.
        return findJumpVelocity(breeze, breeze.ed(), fkq.c(pos));
      }).orElse(null);
      if (velocity == null) {
        breeze.b(cbx.STANDING);
        return;
      }

      if (onGround) {
        breeze.ej().a(cko.be, bed.INSTANCE);
      }

      breeze.a(azs.cL, 1.0F, 1.0F);
      breeze.b(cbx.LONG_JUMPING);
      breeze.v(breeze.bs);
      breeze.r(true);
      breeze.k(velocity);
    } else if (isLandingJump(breeze)) {
      breeze.a(azs.cM, 1.0F, 1.0F);
      breeze.b(cbx.STANDING);
      breeze.r(false);
      boolean hasAttackTarget = breeze.ej().a(cko.y);
      // After landing, aX gets 2 when cko.y exists and 10 otherwise, and aY gets 100. Both must be
      // absent for a new start, and aX also ends shouldKeepJumping.
      breeze.ej().a(cko.aX, bed.INSTANCE, hasAttackTarget ? 2L : 10L);
      breeze.ej().a(cko.aY, bed.INSTANCE, 100L);
    }
  }

  protected void stopLongJump(auo level, Breeze breeze, long gameTime) {
    // Only jump poses are reset, so a pose set by other behaviours survives stop.
    if (breeze.ax() == cbx.LONG_JUMPING || breeze.ax() == cbx.INHALING) {
      breeze.b(cbx.STANDING);
    }

    breeze.ej().b(cko.bd);
    breeze.ej().b(cko.bc);
    breeze.ej().b(cko.be);
  }

  private static boolean isInhaling(Breeze breeze) {
    // True on the first call after the bc entry has gone while the pose is still INHALING.
    return breeze.ej().c(cko.bc).isEmpty() && breeze.ax() == cbx.INHALING;
  }

  private static boolean isLandingJump(Breeze breeze) {
    boolean longJumping = breeze.ax() == cbx.LONG_JUMPING;
    boolean onGround = breeze.aL();
    boolean canLandJump = breeze.bn() && breeze.ej().a(cko.be, ckp.VALUE_ABSENT);
    // Landing needs LONG_JUMPING plus either aL(), or bn() with be already cleared.
    return longJumping && (onGround || canLandJump);
  }

  @Nullable
  private static jb findNearbySolidBlock(cbl entity, fkq from) {
    // Casts 10 down from the point first, then 10 up. It returns d() of the first block hit, or
    // null when neither cast hits.
    dnj down = new dnj(from, from.a(jh.DOWN, 10.0), dnj.a.COLLIDER, dnj.b.NONE, entity);
    fko downHit = entity.ai().a(down);
    if (downHit.d() == fko.a.BLOCK) {
      return jb.a(downHit.g()).d();
    } else {
      dnj up = new dnj(from, from.a(jh.UP, 10.0), dnj.a.COLLIDER, dnj.b.NONE, entity);
      fko upHit = entity.ai().a(up);
      if (upHit.d() == fko.a.BLOCK) {
        return jb.a(upHit.g()).d();
      } else {
        return null;
      }
    }
  }

  private static boolean isTargetOutOfRange(Breeze breeze, cbl livingEntity) {
    return !livingEntity.a(breeze, breeze.i(ccr.n));
  }

  private static boolean isCloseEnough(Breeze breeze, cbl livingEntity) {
    // Too close when f(breeze) is at most 4.0.
    return livingEntity.f(breeze) - 4.0F <= 0.0F;
  }

  private static boolean hasClearJumpSpace(auo level, Breeze breeze) {
    jb start = breeze.dy();
    // Refuses if the start state matches drj.qg, or if any of the four positions above fails l()
    // while its b_ state does not match ban.a.
    if (level.a_(start).a(drj.qg)) {
      return false;
    } else {
      for (int i = 1; i <= CEILING_CHECK_HEIGHT; ++i) {
        jb pos = start.a(jh.UP, i);
        efy state = level.a_(pos);
        if (!state.l() && !level.b_(pos).a(ban.a)) {
          return false;
        }
      }

      return true;
    }
  }

  private static Optional<fkq> findJumpVelocity(Breeze breeze, bdd random, fkq landing) {
    // Angles are tried in the order ag.a gives with the random, and the first present result wins.
    // For an i(ccr.n) of 24, maxSpeed is about 1.4.
    List<Integer> angles = ag.a(BreezeLongJump.JUMP_ANGLES, random);

    for (Integer angle : angles) {
      float maxSpeed = RANGE_SCALE * (float) breeze.i(ccr.n);
      Optional<fkq> velocity = ceg.a(breeze, landing, maxSpeed, angle, false);
      // When d(bzp.h) holds, the result is raised by its own d().h times fp().
      if (velocity.isPresent() && breeze.d(bzp.h)) {
        double scalar = velocity.get().d().h * breeze.fp();
        return velocity.map((vec3) -> vec3.b(0.0, scalar, 0.0));
      }

      if (velocity.isPresent()) {
        return velocity;
      }
    }

    return Optional.empty();
  }

  // Route the base behaviour's entity-typed callbacks to the breeze-typed handlers above.
  @Override
  protected boolean a(final auo level, final cbl entity) {
    return canStart(level, (Breeze) entity);
  }

  @Override
  protected boolean a(final auo level, final cbl entity, final long gameTime) {
    return shouldKeepJumping(level, (Breeze) entity, gameTime);
  }

  @Override
  protected void b(final auo level, final cbl entity, final long gameTime) {
    stopLongJump(level, (Breeze) entity, gameTime);
  }

  @Override
  protected void c(final auo level, final cbl entity, final long gameTime) {
    performLongJump(level, (Breeze) entity, gameTime);
  }

  @Override
  protected void d(final auo level, final cbl entity, final long gameTime) {
    startInhaling(level, (Breeze) entity, gameTime);
  }

  private static final float JUMP_SEARCH_RANGE = 24.0F;
  private static final float JUMP_HEIGHT_SCALE = 1.4F;
  private static final float RANGE_SCALE = 0.058333334F;
  private static final ObjectArrayList<Integer> JUMP_ANGLES;

  static {
    JUMP_ANGLES = new ObjectArrayList<>(Lists.newArrayList(40, 55, 60, 75, 80));
  }
}
