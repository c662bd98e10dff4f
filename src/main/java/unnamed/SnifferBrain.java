/*
 * Builds a cqm brain setup by passing four behavior groups, keyed by cxt.a, cxt.b, cxt.v and
 * cxt.z, to the given ccl. It also declares nested cdc behaviors whose requirement maps pair cko
 * keys with ckp.VALUE_PRESENT or VALUE_ABSENT. The behaviors chain through those keys:
 * SniffingBehavior hands cko.aU and cko.n to ej().a, and SearchingBehavior requires both present;
 * SearchingBehavior may hand cko.aV with true, which DiggingBehavior and RisingBehavior require
 * present. DiggingBehavior hands cko.aJ, which RisingBehavior requires present and DiggingBehavior
 * absent; RisingBehavior hands cko.aW, which FeelingHappyBehavior requires. resetToIdle is the
 * shared exit, passing cko.aV and cko.aU to ej().b.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import org.slf4j.Logger;

public class SnifferBrain{
   private static final Logger LOGGER = LogUtils.getLogger();
   private static final int SNIFFER_DIG_DURATION_TICKS = 6;
   static final List<clw<? extends clv<? super cqm>>> SENSOR_TYPES = ImmutableList.of(clw.c, clw.f, clw.d, clw.A);
   static final List<cko<?>> MEMORY_TYPES = ImmutableList.of(cko.o, cko.n, cko.F, cko.u, cko.aa, cko.aU, cko.aV, cko.aW, cko.aJ, cko.aT, cko.h, cko.s, cko.P, cko.Q, cko.S);
   private static final int DIG_COOLDOWN_TICKS = 9600;
   private static final float SLOW_SPEED = 1.0F;
   private static final float WALK_SPEED = 2.0F;
   private static final float TEMPT_SPEED = 1.25F;
   private static final float FEEL_HAPPY_SPEED = 1.25F;

   /**
    * The returned test calls each stack's a method with baq.aB and checks nothing else.
    */
   public static Predicate<deb> hasSnifferFoodPredicate() {
      return stack -> stack.a(baq.aB);
   }

   /**
    * Runs the four add methods before the calls with cxt.a and cxt.b, then returns the same ccl
    * instance it was given, typed as ccl<?>.
    */
   protected static ccl<?> makeBrain(ccl<cqm> brain) {
      addCoreActivities(brain);
      addIdleActivities(brain);
      addSniffingActivities(brain);
      addDiggingActivities(brain);
      brain.a(Set.of(cxt.a));
      brain.b(cxt.b);
      brain.f();
      return brain;
   }

   /**
    * Passes cko.aV and then cko.aU to ej().b, and returns what sniffer.a gives for IDLING. The
    * cxt.a override, both sniffing-group overrides and DiggingBehavior all call it, so every one
    * of those paths ends with the same two keys handed to ej().b.
    */
   static cqm resetToIdle(cqm sniffer) {
      sniffer.ej().b(cko.aV);
      sniffer.ej().b(cko.aU);
      return sniffer.a(cqm.a.IDLING);
   }

   private static void addCoreActivities(ccl<cqm> brain) {
      brain.a(
      	 cxt.a,
      	 0,
      	 ImmutableList.of(new cfw(0.8F), new ccx<cqm>(2.0F) {
         	 // Panicking interrupts any sniffing or digging in progress
         	 @Override
         	 protected void b(auo level, cqm entity, long gameTime) {
            	SnifferBrain.resetToIdle(entity);
            	super.b(level, entity, gameTime);
         	 }
      	 }, new cem(500, 700), new cdi(cko.Q))
      );
   }

   private static void addSniffingActivities(ccl<cqm> brain) {
      // The requirement set equals SearchingBehavior's own map: cko.aa absent, cko.aU and cko.n
      // present. The group and its only behavior therefore agree on when they apply.
      brain.a(
      	 cxt.v,
      	 ImmutableList.of(Pair.of(0, new SearchingBehavior())),
      	 Set.of(Pair.of(cko.aa, ckp.VALUE_ABSENT), Pair.of(cko.aU, ckp.VALUE_PRESENT), Pair.of(cko.n, ckp.VALUE_PRESENT))
      );
   }

   /**
    * Both behaviors sit at priority 0 and share the requirement that cko.aV is present. They
    * differ only on cko.aJ: DiggingBehavior (160 to 180) needs it absent and RisingBehavior (40)
    * needs it present, so cko.aJ decides which one matches.
    */
   private static void addDiggingActivities(ccl<cqm> brain) {
      brain.a(
      	 cxt.z,
      	 ImmutableList.of(Pair.of(0, new DiggingBehavior(160, 180)), Pair.of(0, new RisingBehavior(40))),
      	 Set.of(Pair.of(cko.aa, ckp.VALUE_ABSENT), Pair.of(cko.n, ckp.VALUE_ABSENT), Pair.of(cko.aV, ckp.VALUE_PRESENT))
      );
   }

   /**
    * The whole group requires cko.aV absent. Once SearchingBehavior hands cko.aV with true, none
    * of these entries matches until cko.aV is passed to ej().b again.
    */
   private static void addIdleActivities(ccl<cqm> brain) {
      brain.a(
      	 cxt.b,
      	 ImmutableList.of(
             Pair.of(
                0, 
                new ccw(cat.bn) {
                   @Override
                   protected void a(auo level, cnd entity, long gameTime) {
                      SnifferBrain.resetToIdle((cqm)entity);
                      super.a(level, entity, gameTime);
                   }
                }
             ),
             Pair.of(
                1,
                new cdp(mob -> TEMPT_SPEED, mob -> mob.g_() ? 2.5 : 3.5) {
                   @Override
                   protected void b(auo level, cbt entity, long gameTime) {
                      SnifferBrain.resetToIdle((cqm)entity);
                      super.b(level, entity, gameTime);
                   }
                }
            ),
            Pair.of(2, new cei(45, 90)),
            Pair.of(3, new FeelingHappyBehavior(40, 100)),
            Pair.of(
               4,
               new cez<>(
                  ImmutableList.of(
                     Pair.of(cfj.a(1.0F, 3), 2),
                     Pair.of(new ScentingBehavior(40, 80), 1),
                     Pair.of(new SniffingBehavior(40, 80), 1),
                     Pair.of(cfb.a(cat.bW, 6.0F), 1),
                     Pair.of(ceu.a(1.0F), 1),
                     Pair.of(new cdm(5, 20), 2)
                  )
               )
            )
      	 ),
      	 Set.of(Pair.of(cko.aV, ckp.VALUE_ABSENT))
      );
   }

   /**
    * Passes the three keys cxt.z, cxt.v and cxt.b to ej().a together in a single list.
    */
   static void updateActivity(cqm sniffer) {
      sniffer.ej().a(ImmutableList.of(cxt.z, cxt.v, cxt.b));
   }

   /**
    * Its map requires cko.aa and cko.n absent, cko.aV present and cko.aJ absent.
    */
   static class DiggingBehavior extends cdc<cqm> {
      DiggingBehavior(int minDuration, int maxDuration) {
         super(
            Map.of(
               cko.aa,
               ckp.VALUE_ABSENT,
               cko.n,
               ckp.VALUE_ABSENT,
               cko.aV,
               ckp.VALUE_PRESENT,
               cko.aJ,
               ckp.VALUE_ABSENT
            ),
            minDuration,
            maxDuration
         );
      }

      @Override
      protected boolean a(auo level, cqm sniffer) {
         return sniffer.gH();
      }

      @Override
      protected boolean a(auo level, cqm sniffer, long gameTime) {
         // All three must hold: cko.aV present, gK() true and gR() false. When resetToIdle passes
         // cko.aV to ej().b, this check fails on its next call.
         return sniffer.ej().c(cko.aV).isPresent() && sniffer.gK() && !sniffer.gR();
      }

      @Override
      protected void d(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.DIGGING);
      }

      @Override
      protected void b(auo level, cqm sniffer, long gameTime) {
         // When this.a(gameTime) is true, cko.aJ is handed with DIG_COOLDOWN_TICKS. cko.aV is left alone, so
         // RisingBehavior's map (cko.aV and cko.aJ both present) now matches. Otherwise
         // resetToIdle passes cko.aV to ej().b, and neither digging-group behavior keeps matching.
         boolean timedOut = this.a(gameTime);
         if (timedOut) {
            // Finished digging: start the cooldown before the next dig
            sniffer.ej().a(cko.aJ, bed.INSTANCE, DIG_COOLDOWN_TICKS);
         } else {
            SnifferBrain.resetToIdle(sniffer);
         }
      }
   }

   /**
    * Requires only cko.aW present. Its continuation check returns true without any test.
    */
   static class FeelingHappyBehavior extends cdc<cqm> {
      FeelingHappyBehavior(int minDuration, int maxDuration) {
         super(Map.of(cko.aW, ckp.VALUE_PRESENT), minDuration, maxDuration);
      }

      @Override
      protected boolean a(auo level, cqm sniffer, long gameTime) {
         return true;
      }

      @Override
      protected void d(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.FEELING_HAPPY);
      }

      @Override
      protected void b(auo level, cqm sniffer, long gameTime) {
         // Passing cko.aW to ej().b undoes what RisingBehavior handed over, so this behavior's
         // requirement no longer holds.
         sniffer.a(cqm.a.IDLING);
         sniffer.ej().b(cko.aW);
      }
   }

   /**
    * Takes the same value for both bounds: 40 from addDiggingActivities. It needs cko.aJ present,
    * the key DiggingBehavior hands over.
    */
   static class RisingBehavior extends cdc<cqm> {
      RisingBehavior(int duration) {
         super(
            Map.of(
               cko.aa,
               ckp.VALUE_ABSENT,
               cko.n,
               ckp.VALUE_ABSENT,
               cko.aV,
               ckp.VALUE_PRESENT,
               cko.aJ,
               ckp.VALUE_PRESENT
            ),
            duration,
            duration
         );
      }

      @Override
      protected boolean a(auo level, cqm sniffer) {
         return true;
      }

      @Override
      protected boolean a(auo level, cqm sniffer, long gameTime) {
         return sniffer.ej().c(cko.aV).isPresent();
      }

      @Override
      protected void d(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.RISING);
      }

      @Override
      protected void b(auo level, cqm sniffer, long gameTime) {
         // The value of this.a(gameTime) goes to x on the result of sniffer.a(IDLING). Then cko.aV
         // is passed to ej().b and cko.aW is handed with true, which satisfies
         // FeelingHappyBehavior.
         boolean timedOut = this.a(gameTime);
         sniffer.a(cqm.a.IDLING).x(timedOut);
         sniffer.ej().b(cko.aV);
         sniffer.ej().a(cko.aW, true);
      }
   }

   /**
    * Requires five keys absent: cko.aa, cko.aV, cko.aU, cko.aW and cko.s. Its start check is
    * !sniffer.t(), and its continuation check always returns true.
    */
   static class ScentingBehavior extends cdc<cqm> {
      ScentingBehavior(int minDuration, int maxDuration) {
         super(
            Map.of(
               cko.aa,
               ckp.VALUE_ABSENT,
               cko.aV,
               ckp.VALUE_ABSENT,
               cko.aU,
               ckp.VALUE_ABSENT,
               cko.aW,
               ckp.VALUE_ABSENT,
               cko.s,
               ckp.VALUE_ABSENT
            ),
            minDuration,
            maxDuration
         );
      }

      @Override
      protected boolean a(auo level, cqm sniffer) {
         return !sniffer.t();
      }

      @Override
      protected boolean a(auo level, cqm sniffer, long gameTime) {
         return true;
      }

      @Override
      protected void d(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.SCENTING);
      }

      @Override
      protected void b(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.IDLING);
      }
   }

   /**
    * Passes a single int, 600, to super instead of a min and max pair.
    */
   static class SearchingBehavior extends cdc<cqm> {
      SearchingBehavior() {
         super(Map.of(cko.n, ckp.VALUE_PRESENT, cko.aa, ckp.VALUE_ABSENT, cko.aU, ckp.VALUE_PRESENT), 600);
      }

      @Override
      protected boolean a(auo level, cqm sniffer) {
         return sniffer.gH();
      }

      @Override
      protected boolean a(auo level, cqm sniffer, long gameTime) {
         // If gH() fails, IDLING is passed to sniffer.a before returning false.
         if (!sniffer.gH()) {
            sniffer.a(cqm.a.IDLING);
            return false;
         } else {
            // Keep searching only while the walk target still points at the sniffed position
            Optional<jb> walkTargetPos = sniffer.ej().c(cko.n).map(ckr::a).map(ceq::b);
            Optional<jb> sniffTargetPos = sniffer.ej().c(cko.aU);
            // Returns false if either Optional is empty. If cko.n now maps to a position other
            // than cko.aU, equals is false and searching stops.
            if (!walkTargetPos.isEmpty() && !sniffTargetPos.isEmpty()) {
               return sniffTargetPos.get().equals(walkTargetPos.get());
            } else {
               return false;
            }
         }
      }

      @Override
      protected void d(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.SEARCHING);
      }

      @Override
      protected void b(auo level, cqm sniffer, long gameTime) {
         // cko.aV is handed with true only when gK() and gH() both hold. cko.n and cko.aU are
         // passed to ej().b on every path, which restores the "absent" state that SniffingBehavior
         // requires.
         if (sniffer.gK() && sniffer.gH()) {
            sniffer.ej().a(cko.aV, true);
         }

         sniffer.ej().b(cko.n);
         sniffer.ej().b(cko.aU);
      }
   }

   /**
    * Requires cko.n, cko.aU and cko.aJ absent. Its start check needs !g_() and gH(); its
    * continuation check needs gH() alone.
    */
   static class SniffingBehavior extends cdc<cqm> {
      SniffingBehavior(int minDuration, int maxDuration) {
         super(
            Map.of(
               cko.n,
               ckp.VALUE_ABSENT,
               cko.aU,
               ckp.VALUE_ABSENT,
               cko.aJ,
               ckp.VALUE_ABSENT
            ),
            minDuration,
            maxDuration
         );
      }

      @Override
      protected boolean a(auo level, cqm sniffer) {
         return !sniffer.g_() && sniffer.gH();
      }

      @Override
      protected boolean a(auo level, cqm sniffer, long gameTime) {
         return sniffer.gH();
      }

      @Override
      protected void d(auo level, cqm sniffer, long gameTime) {
         sniffer.a(cqm.a.SNIFFING);
      }

      @Override
      protected void b(auo level, cqm sniffer, long gameTime) {
         // cko.aU and cko.n are handed over only when this.a(gameTime) is true and gJ() is
         // non-empty. The ckr is built from the same pos with 1.25F and 0.
         boolean timedOut = this.a(gameTime);
         sniffer.a(cqm.a.IDLING);
         if (timedOut) {
            // Remember the found position and walk towards it
            sniffer.gJ().ifPresent(pos -> {
               sniffer.ej().a(cko.aU, pos);
               sniffer.ej().a(cko.n, new ckr(pos, 1.25F, 0));
            });
         }
      }
   }
}
