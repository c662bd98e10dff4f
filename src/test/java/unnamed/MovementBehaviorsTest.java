/*
 * Exercises movement behaviors that write walk and look targets into a villager's Brain, each
 * started directly through tryStart with a chosen game time. One villager at block (0, 0, 0) and
 * its brain are shared by each test method, and custom memory types stand in as the anchors the
 * behaviors read. Every assertion checks the brain's memories after a start: whether a walk target
 * was set, where it points and with what distance or speed, and which memories were erased. The
 * walk-node evaluator held by the level provides the village and point-of-interest positions that
 * some behaviors consult.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class MovementBehaviorsTest {
    /**
     * Custom memory types passed as anchors: a plain block, a dimension-qualified position and a
     * list of such positions.
     */
    private static final MemoryModuleType<BlockPos> ANCHOR = new MemoryModuleType<>("anchor");
    private static final MemoryModuleType<GlobalPos> SITE = new MemoryModuleType<>("site");
    private static final MemoryModuleType<List<GlobalPos>> SITES = new MemoryModuleType<>("sites");
    private static final ResourceKey<Level> NETHER = ResourceKey.create("the_nether");

    private final ServerLevel level = new ServerLevel();
    private final Villager villager = villager(0, 0, 0);
    private final Brain<Villager> brain = this.villager.getBrain();

    private Villager villager(int x, int y, int z) {
        // Only the memory types listed here are registered on the villager, and the behaviors
        // under test read and write only these.
        Villager mob = new Villager(null, this.level, List.of(MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET, MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE,
                MemoryModuleType.INTERACTION_TARGET, MemoryModuleType.INTERACTION_COOLDOWN, ANCHOR, SITE, SITES));
        mob.setPos(x + 0.5D, y, z + 0.5D);
        return mob;
    }

    private BlockPos walkTo() {
        // Fails with NoSuchElementException when no walk target is set, so tests that expect none
        // check hasMemoryValue instead.
        return this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().target().currentBlockPosition();
    }

    private GlobalPos site(int x, int z) {
        return GlobalPos.of(this.level.dimension(), new BlockPos(x, 0, z));
    }

    @Test
    void strollWalksBackAroundTheRememberedPositionOnlyWhenFar() {
        OneShot<Villager> stroll = RandomStrollBehaviors.makeStroll(ANCHOR, 5, 0.6F);
        this.brain.setMemory(ANCHOR, new BlockPos(3, 0, 0));
        // An anchor 3 blocks away is within 5, so the stroll starts but sets no walk target.
        assertTrue(stroll.tryStart(this.level, this.villager, 0));
        assertTrue(this.brain.getMemory(MemoryModuleType.WALK_TARGET).isEmpty());
        this.brain.setMemory(ANCHOR, new BlockPos(20, 0, 0));
        assertTrue(stroll.tryStart(this.level, this.villager, 0));
        // With the anchor 20 blocks away the stroll picks a spot within Manhattan distance 2 of
        // it, and looks at that same spot.
        assertTrue(walkTo().distManhattan(new BlockPos(20, 0, 0)) <= 2);
        assertEquals(walkTo(), this.brain.getMemory(MemoryModuleType.LOOK_TARGET).orElseThrow().currentBlockPosition());
        this.brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new BlockPos(9, 0, 9), 1.0F, 0));
        // An existing walk target keeps the stroll from starting.
        assertFalse(stroll.tryStart(this.level, this.villager, 0));
    }

    @Test
    void randomSpotWalksOneBlockAsideOnlyUnderCover() {
        BehaviorControl<PathfinderMob> spot = RandomSpotBehaviors.createRandomSpot(0.5F);
        // In the open no spot qualifies, so the behavior does not start.
        assertFalse(spot.tryStart(this.level, this.villager, 0));
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // A 3 by 3 roof at y 3 over the villager gives the cover the behavior needs.
                this.level.setSolid(new BlockPos(x, 3, z), true);
            }
        }
        assertTrue(spot.tryStart(this.level, this.villager, 0));
        assertTrue(walkTo().distManhattan(this.villager.blockPosition()) <= 2);
        assertEquals(0, walkTo().getY());
    }

    @Test
    void safeSpotHeadsTowardTheVillageFromOutsideOnly() {
        BehaviorControl<PathfinderMob> safe = SafeSpotBehaviors.createFindSafeSpot(0.5F, 2);
        // The node added at (40, 0, 0) is the village point that the villager outside must move
        // toward.
        this.level.getWalkNodeEvaluator().add(new BlockPos(40, 0, 0));
        assertTrue(safe.tryStart(this.level, this.villager, 0));
        assertTrue(walkTo().getX() >= 0);
        assertEquals(2, this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().closeEnoughDist());
        // A villager at (41, 0, 1) is 2 blocks from the village point by Manhattan distance and
        // counts as inside, so nothing starts.
        Villager inside = villager(41, 0, 1);
        assertFalse(safe.tryStart(this.level, inside, 0));
    }

    @Test
    void timedPositionWalksTowardNearAndFarTargets() {
        // The arguments are speed 0.5, close-enough distance 1, 10, and a give-up time of 100
        // ticks.
        BehaviorControl<Villager> task = TimedPositionTask.create(SITE, 0.5F, 1, 10, 100);
        this.brain.setMemory(SITE, site(1, 0));
        // A site 1 block away is already close enough: the task starts but leaves no walk target.
        assertTrue(task.tryStart(this.level, this.villager, 0));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.WALK_TARGET));
        this.brain.setMemory(SITE, site(6, 0));
        assertTrue(task.tryStart(this.level, this.villager, 0));
        assertEquals(new BlockPos(6, 0, 0), walkTo());
        this.brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        // A site 60 blocks away is not walked to directly; the walk target lands within 10 blocks
        // of the villager on the positive x side.
        this.brain.setMemory(SITE, site(60, 0));
        assertTrue(task.tryStart(this.level, this.villager, 0));
        assertTrue(walkTo().distManhattan(this.villager.blockPosition()) <= 10);
        assertTrue(walkTo().getX() > 0);
    }

    @Test
    void timedPositionGivesUpOtherDimensionsAndLongUnreachableTargets() {
        BehaviorControl<Villager> task = TimedPositionTask.create(SITE, 0.5F, 1, 10, 100);
        BlockPos poi = new BlockPos(5, 0, 0);
        this.level.getWalkNodeEvaluator().add(poi);
        // The site is a claimed point of interest, and giving it up must release the claim.
        this.level.getWalkNodeEvaluator().claim(poi);
        this.brain.setMemory(SITE, site(5, 0));
        // Unreachable since tick 0: at tick 100 that is 100 ticks, not yet over the limit, so the
        // site is kept.
        this.brain.setMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, 0L);
        this.level.setGameTime(100);
        assertTrue(task.tryStart(this.level, this.villager, 100));
        assertTrue(this.brain.hasMemoryValue(SITE));
        this.brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        this.level.setGameTime(101);
        // At tick 101 the 101 ticks exceed the limit: the site is erased, unclaimed and left
        // without a walk target, and the unreachable time is reset to the current tick.
        assertTrue(task.tryStart(this.level, this.villager, 101));
        assertFalse(this.brain.hasMemoryValue(SITE));
        assertFalse(this.level.getWalkNodeEvaluator().isClaimed(poi));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.WALK_TARGET));
        assertEquals(Optional.of(101L), this.brain.getMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE));
        // A site in another dimension is dropped immediately, however close its coordinates are.
        this.brain.setMemory(SITE, GlobalPos.of(NETHER, poi));
        assertTrue(task.tryStart(this.level, this.villager, 102));
        assertFalse(this.brain.hasMemoryValue(SITE));
    }

    @Test
    void sequencedAndCooldownTasksWalkNearTheirAnchorOncePerCooldown() {
        OneShot<Villager> sequenced = SequencedTargetTask.create(SITES, 0.5F, 1, 8, SITE);
        // SITE holds the anchor at (0, 4), and SITES lists the candidate points.
        this.brain.setMemory(SITE, site(0, 4));
        this.brain.setMemory(SITES, List.of(site(7, 7)));
        assertTrue(sequenced.tryStart(this.level, this.villager, 1));
        assertEquals(new BlockPos(7, 0, 7), walkTo());
        this.brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        // One hundred ticks after the first start the task still starts but sets no walk target.
        assertTrue(sequenced.tryStart(this.level, this.villager, 101));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.WALK_TARGET));
        // When the only candidate is in another dimension the task does not start at all.
        this.brain.setMemory(SITES, List.of(GlobalPos.of(NETHER, new BlockPos(7, 0, 7))));
        assertFalse(sequenced.tryStart(this.level, this.villager, 200));

        BehaviorControl<PathfinderMob> cooldown = TimedCooldownTask.create(SITE, 0.5F, 6);
        assertTrue(cooldown.tryStart(this.level, this.villager, 1));
        // The cooldown task sends the villager somewhere within Manhattan distance 16.
        assertTrue(walkTo().distManhattan(this.villager.blockPosition()) <= 16);
        this.brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        // At tick 181 it starts again but adds no walk target.
        assertTrue(cooldown.tryStart(this.level, this.villager, 181));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.WALK_TARGET));
        this.brain.setMemory(SITE, site(0, 9));
        // Moving the anchor to (0, 9) stops the task from starting.
        assertFalse(cooldown.tryStart(this.level, this.villager, 400));
    }

    @Test
    void approachAndWeightedPickFollowTheLookTarget() {
        Villager other = villager(6, 0, 0);
        // The look target always comes back as a tracker on the other villager, and the entity
        // predicate always accepts.
        OneShot<LivingEntity> approach = ApproachTargetTask.create(entity -> Optional.of(new EntityTracker(other, true)), entity -> true, 2, 3, 0.7F);
        assertTrue(approach.tryStart(this.level, this.villager, 0));
        assertEquals(new EntityTracker(other, true), this.brain.getMemory(MemoryModuleType.LOOK_TARGET).orElseThrow());
        // The walk target follows the same tracker at speed 0.7 and stops at distance 2.
        assertEquals(new WalkTarget(new EntityTracker(other, true), 0.7F, 2), this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow());
        other.setPos(2.5D, 0, 0.5D);
        // With the other villager moved to 2 blocks away, the task does not start.
        assertFalse(approach.tryStart(this.level, this.villager, 0));

        BehaviorControl<LivingEntity> pick = WeightedPickTask.create(0.4F, 1);
        // The walk target left by approach blocks the weighted pick; once it is erased the pick
        // reuses the look target still stored in memory.
        assertFalse(pick.tryStart(this.level, this.villager, 0));
        this.brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        assertTrue(pick.tryStart(this.level, this.villager, 0));
        assertEquals(new WalkTarget(new EntityTracker(other, true), 0.4F, 1), this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow());
    }

    @Test
    void targetBehaviorFollowsTheInteractionTargetUnlessCoolingDownOrOutOfReach() {
        Villager other = villager(3, 0, 0);
        this.brain.setMemory(MemoryModuleType.INTERACTION_TARGET, other);
        this.brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new BlockPos(9, 0, 9), 1.0F, 0));
        // A walk target is already set, so the variant built with false does not start.
        assertFalse(TargetBehaviorFactory.makeAnyTarget(0.5F, false, 8).tryStart(this.level, this.villager, 0));
        BehaviorControl<LivingEntity> required = TargetBehaviorFactory.makeAnyTarget(0.5F, true, 8);
        // A cooldown that expires after 1 tick blocks the task until a brain tick clears it.
        this.brain.setMemoryWithExpiry(MemoryModuleType.INTERACTION_COOLDOWN, 1, 1);
        assertFalse(required.tryStart(this.level, this.villager, 0));
        this.brain.tick(this.level, this.villager);
        assertTrue(required.tryStart(this.level, this.villager, 1));
        // The walk tracker is built with false while the look tracker uses true.
        assertEquals(new WalkTarget(new EntityTracker(other, false), 0.5F, 0), this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow());
        assertEquals(new EntityTracker(other, true), this.brain.getMemory(MemoryModuleType.LOOK_TARGET).orElseThrow());
        // A world border of size 4 leaves the target out of reach, so the task refuses.
        this.level.getWorldBorder().setSize(4);
        assertFalse(required.tryStart(this.level, this.villager, 2));
        this.level.getWorldBorder().setSize(100);
        other.setPos(9.5D, 0, 0.5D);
        // At 9 blocks the target is beyond the distance of 8, so the task refuses.
        assertFalse(required.tryStart(this.level, this.villager, 2));
    }
}
