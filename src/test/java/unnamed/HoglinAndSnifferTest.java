/*
 * Runs Hoglin and the cqm entity held as sniffer in a test level ticked by hand. tick raises the
 * time, then server-ticks every entity in the order added. The Hoglin tests cover anger spreading
 * to a near neighbour, speed, sound, baby size and equipment, and spawn checks. The sniffer tests
 * follow its state chain over a dirt floor, its reaction to being hurt, and the static
 * SnifferBrain helpers.
 */
package unnamed;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HoglinAndSnifferTest {
    private final auo level = new auo();
    /**
     * One type sized 1.4 by 1.4 is shared; an adult's STANDING size must equal this type's n().
     */
    private final cat<Hoglin> type = new cat<>(1.4F, 1.4F);

    private Hoglin hoglin(int x) {
        Hoglin hoglin = new Hoglin(this.type, this.level);
        hoglin.attributes(Hoglin.createAttributes());
        // Hoglins are placed only along x, so the distance between two of them is the difference
        // of their x.
        hoglin.pos = new jb(x, 0, 0);
        this.level.entities.add(hoglin);
        return hoglin;
    }

    private void tick() {
        ++this.level.time;
        this.level.entities.forEach(e -> e.serverTick(this.level));
    }

    @Test
    void angerTargetSpeedsUpSoundsAndAlertsNeighbour() {
        // Placed at x 0, 5 and 40. Once the first is angered at the player, the one 5 away takes
        // the same target within 10 ticks, while the one at 40 keeps none.
        Hoglin hoglin = hoglin(0), near = hoglin(5), far = hoglin(40);
        cvz player = new cvz(this.level);
        player.pos = new jb(3, 0, 0);
        this.level.entities.add(player);
        // Five goals and target goals in all; adding or removing one breaks this count.
        assertEquals(5, hoglin.goals().goals.size() + hoglin.targets().goals.size());
        hoglin.a(player.uuid);
        for (int t = 0; t < 10; ++t) {
            tick();
        }
        assertEquals(player, hoglin.e());
        assertEquals(player, near.e());
        assertNull(far.e());
        // While angry, speed is the base 0.23 plus 0.05.
        assertEquals(0.23F + 0.05, hoglin.i(ccr.w), 1e-6);
        // Each new anger target sounds once after a delay of 0 or 1 ticks, or not at all.
        for (int angers = 1; angers < 40 && hoglin.sounds.isEmpty(); ++angers) {
            // The cast selects the cbl overload of g for the null argument.
            hoglin.g((cbl) null);
            tick();
            tick();
        }
        // The loop stops at the first sound, so exactly one FT must be recorded.
        assertEquals(List.of(azs.FT), hoglin.sounds);
        hoglin.g((cbl) null);
        tick();
        // One tick after the target is cleared, the speed is back to 0.23.
        assertEquals(0.23F, hoglin.i(ccr.w), 1e-6);
    }

    @Test
    void babySpeedAngerSpawnAndEquipmentRules() {
        Hoglin baby = hoglin(0);
        // A baby given a target keeps speed 0.23 after a server tick, and its STANDING size is
        // can(0.7, 0.7, 0.97) instead of the type's size.
        baby.setBaby(true);
        baby.g(new cvz(this.level));
        baby.serverTick(this.level);
        assertEquals(0.23F, baby.i(ccr.w), 1e-6);
        assertEquals(new can(0.7F, 0.7F, 0.97F), baby.e(cbx.STANDING));
        assertEquals(this.type.n(), hoglin(2).e(cbx.STANDING));
        // After finalizeSpawn, the baby holds def.qC in its main hand.
        baby.finalizeSpawn(new bye());
        assertEquals(def.qC, baby.equipment.get(cau.MAINHAND).item);
        jb pos = new jb(0, 0, 0);
        // The spawn check passes on an empty level, fails once drj.lG is at pos.e(), and fails
        // again on a cleared level set to PEACEFUL.
        assertTrue(Hoglin.canSpawn(this.type, this.level, cas.NATURAL, pos, new bdd()));
        this.level.blocks.put(pos.e(), drj.lG);
        assertFalse(Hoglin.canSpawn(this.type, this.level, cas.NATURAL, pos, new bdd()));
        this.level.blocks.clear();
        this.level.difficulty = byd.PEACEFUL;
        assertFalse(Hoglin.canSpawn(this.type, this.level, cas.NATURAL, pos, new bdd()));
    }

    @Test
    void snifferRunsTheDigChainOverLevelBlocks() {
        // Dirt from -30 to 30 on x and z at y -1 lies under the whole area the sniffer is tested
        // in.
        for (int x = -30; x <= 30; ++x) {
            for (int z = -30; z <= 30; ++z) {
                this.level.blocks.put(new jb(x, -1, z), drj.DIRT);
            }
        }
        cqm sniffer = new cqm(cat.bn, this.level);
        this.level.entities.add(sniffer);
        List<cqm.a> states = new ArrayList<>();
        jb sniffed = null;
        // Runs up to 20000 ticks, until FEELING_HAPPY appears. A state is added only when it
        // differs from the last one, so the chain lists changes only.
        for (int t = 0; t < 20000 && !states.contains(cqm.a.FEELING_HAPPY); ++t) {
            tick();
            // Keeps the last aU value seen, so it survives later clearing of that entry.
            sniffed = sniffer.ej().c(cko.aU).orElse(sniffed);
            if (states.isEmpty() || states.get(states.size() - 1) != sniffer.state) {
                states.add(sniffer.state);
            }
            if (sniffer.state == cqm.a.DIGGING) {
                assertTrue(sniffer.gK());
                assertTrue(sniffer.ej().c(cko.aV).isPresent());
            }
        }
        assertTrue(this.level.a_(sniffed.e()).b());
        String chain = states.toString();
        assertTrue(chain.contains("SNIFFING, IDLING, SEARCHING, DIGGING, RISING, IDLING, FEELING_HAPPY"), chain);
        // Exactly one drop after the full chain, with aJ and aW set and aV cleared.
        assertEquals(1, sniffer.drops);
        assertTrue(sniffer.ej().c(cko.aJ).isPresent());
        assertFalse(sniffer.ej().c(cko.aV).isPresent());
        assertTrue(sniffer.ej().c(cko.aW).isPresent());
        // Keeps ticking, up to 20000 more ticks, until SCENTING returns.
        for (int t = 0; t < 20000 && sniffer.state != cqm.a.SCENTING; ++t) {
            tick();
        }
        assertEquals(cqm.a.SCENTING, sniffer.state);
    }

    @Test
    void snifferPanicsWhenHurtAndForgetsWhatItSniffed() {
        cqm sniffer = new cqm(cat.bn, this.level);
        cvz player = new cvz(this.level);
        this.level.entities.add(sniffer);
        // In water, SNIFFING, with a position under aU and a hit from the player stored with 3L.
        // After one tick, cko.h holds the player and aU is still set.
        sniffer.inWater = true;
        sniffer.a(cqm.a.SNIFFING);
        sniffer.brain().a(cko.aU, new jb(1, 0, 0));
        sniffer.brain().a(cko.y, new byy(player), 3L);
        tick();
        assertEquals(player, sniffer.brain().c(cko.h).orElse(null));
        assertTrue(sniffer.brain().a(cko.aU));
        // After three more ticks, both h and aU are gone and the state is IDLING.
        for (int t = 0; t < 3; ++t) {
            tick();
        }
        assertFalse(sniffer.brain().a(cko.h) || sniffer.brain().a(cko.aU));
        assertEquals(cqm.a.IDLING, sniffer.state);
    }

    @Test
    void resetActivityUpdateAndFoodPredicate() {
        cqm sniffer = new cqm(cat.bn, this.level);
        sniffer.a(cqm.a.DIGGING);
        ccl<cqm> brain = sniffer.brain();
        brain.a(cko.aV, true);
        brain.a(cko.aU, new jb(1, 0, 0));
        brain.a(cko.aW, true);
        // resetToIdle sets IDLING and clears aV and aU but keeps aW.
        SnifferBrain.resetToIdle(sniffer);
        assertEquals(cqm.a.IDLING, sniffer.state);
        assertFalse(brain.c(cko.aV).isPresent() || brain.c(cko.aU).isPresent());
        assertTrue(brain.c(cko.aW).isPresent());
        brain.a(cko.aV, true);
        brain.a(cko.aU, new jb(1, 0, 0));
        // With aV and aU set, cxt.z is active and cxt.b is not; adding a cko.n entry then switches
        // the active set to cxt.v.
        SnifferBrain.updateActivity(sniffer);
        assertTrue(brain.active.contains(cxt.z) && !brain.active.contains(cxt.b));
        brain.a(cko.n, new ckr(new jb(1, 0, 0), 1.0F, 0));
        SnifferBrain.updateActivity(sniffer);
        assertTrue(brain.active.contains(cxt.v) && !brain.active.contains(cxt.z));
        // TORCHFLOWER_SEEDS pass the food predicate; def.qC does not.
        assertTrue(SnifferBrain.hasSnifferFoodPredicate().test(new deb(def.TORCHFLOWER_SEEDS)));
        assertFalse(SnifferBrain.hasSnifferFoodPredicate().test(new deb(def.qC)));
    }
}
