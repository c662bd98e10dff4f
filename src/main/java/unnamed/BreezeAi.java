/*
 * Assembles the Breeze brain from three activities: a core set, an idle cxt.b and a fight cxt.k.
 * Idle tries, by priority, cfo.a steps over cko.C and getAttackTarget, then SlideBehavior, then a
 * weighted choice. Fight applies only while cko.p is present and cko.n absent, and includes
 * BreezeLongJump. updateActivity passes cxt.k ahead of cxt.b to the brain.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Set;

public class BreezeAi {

  public static final float SHORT_SPEED = 0.6F;
  public static final float MIN_DISTANCE = 4.0F;
  public static final float MEDIUM_DISTANCE = 8.0F;
  public static final float MAX_DISTANCE = 24.0F;

  static final List<clw<? extends clv<? super Breeze>>> SENSORS = ImmutableList.of(clw.c, clw.f, clw.d, clw.B);
  /**
   * Includes every cko key that BreezeLongJump and SlideBehavior read or write: p, n, y, aX, aY,
   * bc, bd and be.
   */
  static final List<cko<?>> MEMORY_MODULES = ImmutableList.of(cko.o, cko.h, cko.C, cko.F, cko.p, cko.n, cko.aX, cko.bc, cko.aY, cko.aZ, cko.ba, cko.bb, cko.bd, cko.be, cko.y, cko.z, cko.u);

  private static final int MAX_SEARCH_TICKS = 100;

  protected static ccl<?> makeBrain(Breeze breeze, ccl<Breeze> brain) {
    addCoreActivities(brain);
    addIdleActivities(brain);
    addFightActivities(breeze, brain);
    // cxt.a goes in as a one-element set and cxt.k goes to b before f() finalises the brain.
    brain.a(Set.of(cxt.a));
    brain.b(cxt.k);
    brain.f();
    return brain;
  }

  private static void addCoreActivities(ccl<Breeze> brain) {
    brain.a(cxt.a, 0, ImmutableList.of(
        new cfw(0.8F),
        new cei(45, 90)
    ));
  }

  private static void addIdleActivities(ccl<Breeze> brain) {
    brain.a(cxt.b, ImmutableList.of(
        Pair.of(0, cfo.a((level, breeze) -> {
          return breeze.ej().c(cko.C);
        })),
        Pair.of(1, cfo.a((level, breeze) -> {
          return breeze.getAttackTarget();
        })),
        Pair.of(2, new SlideBehavior(20, 40)),
        Pair.of(3, new cez<>(ImmutableList.of(Pair.of(new cdm(20, 100), 1), Pair.of(ceu.a(0.6F), 2))))
    ));
  }

  private static void addFightActivities(Breeze breeze, ccl<Breeze> brain) {
    brain.a(cxt.k, ImmutableList.of(
        Pair.of(0, cfr.a(clv.a(breeze, MAX_SEARCH_TICKS).negate()::test)),
        Pair.of(1, new cub()),
        Pair.of(2, new BreezeLongJump()),
        Pair.of(3, new cuc()),
        Pair.of(4, new cud())
    ), ImmutableSet.of(Pair.of(cko.p, ckp.VALUE_PRESENT), Pair.of(cko.n, ckp.VALUE_ABSENT)));
  }

  static void updateActivity(Breeze breeze) {
    breeze.ej().a(ImmutableList.of(cxt.k, cxt.b));
  }

  public static class SlideBehavior extends cem {

    @VisibleForTesting
    public SlideBehavior(int minDuration, int maxDuration) {
      super(minDuration, maxDuration);
    }

    @Override
    protected void d(auo level, cbn mob, long gameTime) {
      super.d(level, mob, gameTime);
      mob.a(azs.cN);
      // The slide sound and the SLIDING pose are set after the base start logic.
      mob.b(cbx.SLIDING);
    }

    @Override
    protected void b(auo level, cbn mob, long gameTime) {
      super.b(level, mob, gameTime);
      // On stop, the pose returns to STANDING. If cko.p is set, cko.aY is written with 60;
      // BreezeLongJump requires aY to be absent, so this blocks a long jump until the entry is
      // gone.
      mob.b(cbx.STANDING);
      if (mob.ej().a(cko.p)) {
        mob.ej().a(cko.aY, bed.INSTANCE, 60L);
      }

    }

    // Routes the base behaviour's entity-typed callback to the mob-typed start handler.
    @Override
    protected void d(final auo level, final cbl entity, final long gameTime) {
      d(level, (cbn) entity, gameTime);
    }
  }

}
