/*
 * Runs a Breeze on a stone floor in a test level, ticking it by hand and checking its active set,
 * its ax() state, its sounds and its health. The constructor builds the floor and places the
 * breeze and a player 12 blocks apart on x. Each test then sets entries in ej(), hurts the breeze
 * or drives its jump, and ticks. The helper tick raises level time before each breeze tick, so
 * anything that reads the time sees one step per call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BreezeTest {
    private final auo level = new auo();
    private final Breeze breeze = new Breeze(cat.BREEZE, this.level);
    private final cvz player = new cvz(this.level);

    BreezeTest() {
        // x and z each run from -20 to 20, giving 41 by 41 blocks at y 0, so both entities and the
        // spots tested below stand over stone.
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                this.level.blocks.put(new jb(x, 0, z), drj.STONE);
            }
        }
        this.breeze.attributes(Breeze.createAttributes());
        // The breeze is centered on block (0, 0) one block up, and the player is 12 blocks further
        // along x on the same row.
        this.breeze.pos = new fkq(0.5, 1, 0.5);
        this.player.pos = new fkq(12.5, 1, 0.5);
    }

    private void tick(int n) {
        for (int t = 0; t < n; t++) {
            this.level.time++;
            this.breeze.g();
        }
    }

    @Test
    void idlesThenFightsAndTheSlideStopSetsTheCooldown() {
        // After three ticks cxt.b is active. Placing a ckr aimed at (-8, 1, 0) and ticking twice
        // must give SLIDING with exactly one cN sound.
        tick(3);
        assertTrue(this.breeze.ej().active.contains(cxt.b));
        this.breeze.ej().a(cko.n, new ckr(new jb(-8, 1, 0), 0.6F, 1));
        tick(2);
        assertEquals(cbx.SLIDING, this.breeze.ax());
        assertEquals(1, this.breeze.sounds.stream().filter(azs.cN::equals).count());
        // A 2-point hit from the player followed by 45 ticks: health drops from 30 to 28, cxt.k
        // becomes active, and aY is set.
        this.breeze.hurt(this.level, new byy(this.player), 2.0F);
        tick(45);
        assertTrue(this.breeze.ej().active.contains(cxt.k));
        assertEquals(28.0F, this.breeze.health());
        assertTrue(this.breeze.ej().a(cko.aY));
    }

    @Test
    void fightsAPlayerItSensesWithoutAHitFirst() {
        this.level.entities.add(this.player);
        tick(1);
        // Polls for up to 60 more ticks, since noticing the player can take several ticks, and
        // stops as soon as cxt.k is active.
        for (int t = 0; t < 60 && !this.breeze.ej().active.contains(cxt.k); t++) {
            tick(1);
        }
        assertTrue(this.breeze.ej().active.contains(cxt.k));
        assertEquals(this.player, this.breeze.U());
    }

    @Test
    void longJumpInhalesLaunchesAndLands() {
        this.breeze.ej().a(cko.p, this.player);
        this.breeze.onGround = true;
        // onGround is set first, and the test then expects canStartLongJump to pass.
        assertTrue(BreezeLongJump.canStartLongJump(this.level, this.breeze));
        BreezeLongJump jump = new BreezeLongJump();
        assertTrue(jump.tryStart(this.level, this.breeze, this.level.time));
        assertEquals(cbx.INHALING, this.breeze.ax());
        boolean jumped = false;
        // Each step ticks ej().a, then the jump, then the breeze, for up to 150 steps while
        // running. jumped records whether LONG_JUMPING was ever seen, and the run must end in
        // STANDING with bd cleared.
        for (int t = 0; t < 150 && jump.running(); t++) {
            this.level.time++;
            this.breeze.ej().a(this.level, this.breeze);
            jump.tickOrStop(this.level, this.breeze, this.level.time);
            jumped |= this.breeze.ax() == cbx.LONG_JUMPING;
            this.breeze.g();
        }
        assertTrue(jumped);
        assertEquals(cbx.STANDING, this.breeze.ax());
        assertFalse(this.breeze.ej().a(cko.bd));
    }

    @Test
    void strafeTargetsLieAroundTheTargetAndBlocksHideThem() {
        fkq spot = BreezeTargeting.findStrafeTarget(this.player, new bdd());
        // The spot's distance from the player's dw() must lie between 4 and 8 inclusive.
        double d = spot.f(this.player.dw());
        assertTrue(d >= 4.0 && d <= 8.0);
        assertTrue(BreezeTargeting.canSeePosition(this.breeze, new fkq(10.5, 1.5, 0.5)));
        // A stone block at x 5, y 1 sits between the breeze at x 0.5 and the point at x 10.5, so
        // the same check now fails.
        this.level.blocks.put(new jb(5, 1, 0), drj.STONE);
        assertFalse(BreezeTargeting.canSeePosition(this.breeze, new fkq(10.5, 1.5, 0.5)));
    }

    @Test
    void poseDamageDeflectionFallAndShootHeight() {
        doc client = new doc();
        client.clientSide = true;
        Breeze seen = new Breeze(cat.BREEZE, client);
        // A client-side breeze is used: setting SHOOTING starts shootAnimationState, and setting
        // INHALING stops it and starts inhaleAnimationState.
        seen.b(cbx.SHOOTING);
        assertTrue(seen.shootAnimationState.b());
        seen.b(cbx.INHALING);
        assertFalse(seen.shootAnimationState.b());
        assertTrue(seen.inhaleAnimationState.b());
        // Damage from a source built on another breeze returns false, and health stays at its
        // starting 30.
        assertFalse(this.breeze.hurt(this.level, new byy(seen), 5.0F));
        assertEquals(30.0F, this.breeze.health());
        cwu arrow = new cwu(cat.bW, new fkq(-1, 0, 0));
        // An arrow moving at -1 on x is deflected; afterwards its velocity's g reads 1.0 and the
        // level has the cG sound. Any other projectile type gets cwv.a.
        this.breeze.a(arrow).deflect(arrow, this.breeze, this.breeze.ed());
        assertEquals(1.0, arrow.velocity.g);
        assertTrue(this.level.sounds.contains(azs.cG));
        assertEquals(cwv.a, this.breeze.a(new cwu(cat.u, arrow.velocity)));
        // A first argument of 3.0 gives no cM sound but 4.0 does, so the cutoff lies above 3.0 and
        // at or below 4.0.
        this.breeze.a(3.0, 1.0F, new byy());
        assertFalse(this.breeze.sounds.contains(azs.cM));
        this.breeze.a(4.0, 1.0F, new byy());
        assertTrue(this.breeze.sounds.contains(azs.cM));
        // Expected value: y 1.0, plus half of 1.77 (0.885), plus 0.3, giving 2.185.
        assertEquals(1.0 + 1.77 / 2 + 0.3, this.breeze.getShootOriginY(), 1.0E-6);
    }
}
