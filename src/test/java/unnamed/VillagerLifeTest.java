/*
 * Drives villager and mob brain behaviours one call at a time against an in-memory ServerLevel,
 * then checks what they did to blocks, entities, inventories and memories. Each test places one
 * villager at block (0, 0, 0), sets the memories, activity, game rules or blocks a behaviour
 * needs, and then calls tryStart. After a true start it calls tickOrStop or doStop, passing a
 * rising game time by hand. JUnit makes a new instance for each test, so the level, villager and
 * brain fields start fresh every time and no state leaks between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

class VillagerLifeTest {
    /**
     * Every memory the tests set or read on a villager's brain is in this list, which each
     * villager built by villager(x, z) receives.
     */
    private static final List<MemoryModuleType<?>> MEMORIES = List.of(MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET, MemoryModuleType.PATH, MemoryModuleType.INTERACTION_TARGET,
            MemoryModuleType.INTERACTION_COOLDOWN, MemoryModuleType.HOME, MemoryModuleType.LAST_WOKEN, MemoryModuleType.DOORS_TO_CLOSE, MemoryModuleType.NEAREST_LIVING_ENTITIES,
            MemoryModuleType.POTENTIAL_JOB_SITE, MemoryModuleType.SECONDARY_JOB_SITE, MemoryModuleType.MEETING_POINT, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES);

    /**
     * Field order matters: villager(0, 0) reads this.level and the brain is read from the
     * villager, so level must come first and brain last.
     */
    private final ServerLevel level = new ServerLevel();
    private final Villager villager = villager(0, 0);
    private final Brain<Villager> brain = this.villager.getBrain();

    /**
     * Places the mob at the centre of block (x, z) and adds it to the level's entity list, so
     * searches over level entities can find it; villager(5, 0) stands at (5.5, 0, 0.5) in block
     * (5, 0, 0).
     */
    private Villager villager(double x, double z) {
        Villager mob = new Villager(EntityType.VILLAGER, this.level, MEMORIES);
        mob.setPos(x + 0.5D, 0, z + 0.5D);
        this.level.entities.add(mob);
        return mob;
    }

    private GlobalPos here(BlockPos pos) {
        // Uses the level's own dimension; tests build a "the_nether" GlobalPos to get one that
        // does not match.
        return GlobalPos.of(this.level.dimension(), pos);
    }

    @Test
    void sleepsInTheHomeBedUntilRestEndsAndNotAgainSoonAfter() {
        BlockPos bed = new BlockPos(1, 0, 0);
        this.level.setBlockAndUpdate(bed, new BedBlock("red_bed").defaultBlockState());
        FleeTask sleep = new FleeTask();
        // With no HOME memory the start is refused even though a free bed exists.
        assertFalse(sleep.tryStart(this.level, this.villager, 1));
        this.brain.setMemory(MemoryModuleType.HOME, here(bed));
        this.brain.setActiveActivity(Activity.REST);
        assertTrue(sleep.tryStart(this.level, this.villager, 1));
        assertTrue(this.villager.isSleeping());
        // Starting puts the villager to sleep and marks the home bed occupied.
        assertEquals(true, this.level.getBlockState(bed).getValue(BedBlock.OCCUPIED));
        sleep.tickOrStop(this.level, this.villager, 2);
        assertTrue(this.villager.isSleeping());
        // Leaving the REST activity makes the next tick wake the villager and free the bed.
        this.brain.setActiveActivity(Activity.WORK);
        sleep.tickOrStop(this.level, this.villager, 3);
        assertFalse(this.villager.isSleeping());
        assertEquals(false, this.level.getBlockState(bed).getValue(BedBlock.OCCUPIED));
        this.brain.setActiveActivity(Activity.REST);
        assertTrue(sleep.tryStart(this.level, this.villager, 43));
        assertFalse(this.villager.isSleeping());
        // Woken at time 3: at time 50 (47 ticks later) a new start is refused, and at time 103
        // (100 ticks later) it is accepted, so the wait after waking is longer than 47 ticks and
        // at most 100.
        this.brain.setMemory(MemoryModuleType.LAST_WOKEN, 3L);
        this.level.setGameTime(50);
        assertFalse(sleep.tryStart(this.level, this.villager, 50));
        this.level.setGameTime(103);
        assertTrue(sleep.tryStart(this.level, this.villager, 103));
        assertTrue(this.villager.isSleeping());
    }

    @Test
    void sleepNeedsAFreeBedInThisDimensionAndNoMount() {
        BlockPos bed = new BlockPos(1, 0, 0);
        this.level.setBlockAndUpdate(bed, new BedBlock("red_bed").defaultBlockState().setValue(BedBlock.OCCUPIED, true));
        this.brain.setMemory(MemoryModuleType.HOME, here(bed));
        FleeTask sleep = new FleeTask();
        // Each check below removes the previous blocker first, so every refusal comes from a
        // single cause: an occupied bed, a vehicle, then a home in another dimension.
        assertFalse(sleep.tryStart(this.level, this.villager, 1));
        this.level.setBlockAndUpdate(bed, new BedBlock("red_bed").defaultBlockState());
        this.villager.vehicle = villager(0, 0);
        assertFalse(sleep.tryStart(this.level, this.villager, 1));
        this.villager.vehicle = null;
        this.brain.setMemory(MemoryModuleType.HOME, GlobalPos.of(ResourceKey.create("the_nether"), bed));
        assertFalse(sleep.tryStart(this.level, this.villager, 1));
    }

    @Test
    void walksToTheJobSiteAndReleasesItOnStop() {
        BlockPos site = new BlockPos(5, 0, 0);
        // The site is registered and claimed up front, so the releasing doStop has a claim to
        // drop.
        this.level.getWalkNodeEvaluator().add(site);
        this.level.getWalkNodeEvaluator().claim(site);
        this.brain.setMemory(MemoryModuleType.POTENTIAL_JOB_SITE, here(site));
        JobSiteClaimBehavior claim = new JobSiteClaimBehavior(0.5F);
        this.brain.setActiveActivity(Activity.REST);
        // The start is refused under REST and accepted only once WORK is active.
        assertFalse(claim.tryStart(this.level, this.villager, 0));
        this.brain.setActiveActivity(Activity.WORK);
        assertTrue(claim.tryStart(this.level, this.villager, 0));
        claim.tickOrStop(this.level, this.villager, 1);
        // One tick is enough to point WALK_TARGET at the site.
        assertEquals(site, this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().target().currentBlockPosition());
        // Stopping drops the claim, reports the site as an updated POI and erases
        // POTENTIAL_JOB_SITE.
        claim.doStop(this.level, this.villager, 2);
        assertFalse(this.level.getWalkNodeEvaluator().isClaimed(site));
        assertEquals(List.of(site), this.level.getDebugInfo().updatedPois());
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.POTENTIAL_JOB_SITE));
        this.level.getWalkNodeEvaluator().claim(site);
        // When the memory names another dimension, doStop leaves the claim in place but still
        // erases the memory.
        this.brain.setMemory(MemoryModuleType.POTENTIAL_JOB_SITE, GlobalPos.of(ResourceKey.create("the_nether"), site));
        claim.doStop(this.level, this.villager, 3);
        assertTrue(this.level.getWalkNodeEvaluator().isClaimed(site));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.POTENTIAL_JOB_SITE));
    }

    @Test
    void farmerHarvestsRipeCropsAndPlantsSeedsOnlyWithMobGriefing() {
        BlockPos crop = new BlockPos(0, 0, 0);
        CropBlock wheat = (CropBlock) Items.WHEAT_SEEDS.getBlock();
        // A ripe crop at its maximum age on farmland, with the villager holding one matching seed.
        this.level.setBlockAndUpdate(crop, wheat.defaultBlockState().setValue(CropBlock.AGE, CropBlock.MAX_AGE));
        this.level.setBlockAndUpdate(crop.below(), new FarmBlock("farmland").defaultBlockState());
        this.brain.setMemory(MemoryModuleType.SECONDARY_JOB_SITE, List.of(here(crop)));
        this.villager.getInventory().setItem(0, new ItemStack(Items.WHEAT_SEEDS, 1));
        SeekOccupiedBedBehavior farm = new SeekOccupiedBedBehavior();
        // Refused first because the villager is not a FARMER, then because mobGriefing is false.
        assertFalse(farm.tryStart(this.level, this.villager, 100));
        this.villager.villagerData = new VillagerData(new VillagerData.Profession(VillagerProfession.FARMER));
        this.level.getGameRules().set("mobGriefing", "false");
        assertFalse(farm.tryStart(this.level, this.villager, 100));
        this.level.getGameRules().set("mobGriefing", "true");
        assertTrue(farm.tryStart(this.level, this.villager, 100));
        // The first tick breaks the ripe crop and drops it as an item entity; the second tick
        // replants from the single seed, which empties the inventory and plays "crop_planted".
        farm.tickOrStop(this.level, this.villager, 101);
        assertTrue(this.level.getBlockState(crop).isAir());
        assertTrue(this.level.entities.stream().anyMatch(e -> e instanceof ItemEntity));
        farm.tickOrStop(this.level, this.villager, 102);
        assertEquals(wheat.defaultBlockState(), this.level.getBlockState(crop));
        assertTrue(this.villager.getInventory().isEmpty());
        assertTrue(this.level.sounds.contains("crop_planted"));
        farm.doStop(this.level, this.villager, 103);
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.WALK_TARGET));
    }

    @Test
    void showsTheTradeResultsForTheHeldItemInTurnAndEmptiesTheHandOnStop() {
        Player player = new Player(EntityType.PLAYER, this.level);
        player.setPos(2.5D, 0, 0.5D);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.EMERALD, 5));
        // The bow costs an emerald as its first cost and the arrow takes it as its second cost, so
        // both match the player's emeralds; the third offer, built with 0 as its last argument, is
        // never shown in the loop.
        this.villager.offers.add(new MerchantOffer(new ItemStack(Items.EMERALD), ItemStack.EMPTY, new ItemStack(Items.BOW), 1));
        this.villager.offers.add(new MerchantOffer(ItemStack.EMPTY, new ItemStack(Items.EMERALD), new ItemStack(Items.ARROW), 1));
        this.villager.offers.add(new MerchantOffer(new ItemStack(Items.EMERALD), ItemStack.EMPTY, new ItemStack(Items.IRON_SWORD), 0));
        this.brain.setMemory(MemoryModuleType.INTERACTION_TARGET, player);
        CycleItemsTask show = new CycleItemsTask(100, 100);
        this.villager.baby = true;
        // A baby villager is refused.
        assertFalse(show.tryStart(this.level, this.villager, 0));
        this.villager.baby = false;
        assertTrue(show.tryStart(this.level, this.villager, 0));
        // Each result stays in hand for 40 ticks and then the cycle wraps: bow for ticks 1–39,
        // arrow for 40–79, bow again at 80.
        for (int t = 1; t <= 80; t++) {
            show.tickOrStop(this.level, this.villager, t);
            assertTrue(this.villager.getMainHandItem().is(t < 40 || t == 80 ? Items.BOW : Items.ARROW));
        }
        // With the player moved nine blocks off, the next tick empties the hand and forgets
        // INTERACTION_TARGET.
        player.setPos(9.5D, 0, 0.5D);
        show.tickOrStop(this.level, this.villager, 81);
        assertTrue(this.villager.getMainHandItem().isEmpty());
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.INTERACTION_TARGET));
    }

    @Test
    void throwsOneItemToATargetWithinThreeBlocks() {
        Cow cow = new Cow(new EntityType<>("cow", null), this.level);
        cow.setPos(0.5D, 0, 0.5D);
        cow.likedPlayer = new ServerPlayer(java.util.UUID.randomUUID(), "Alex");
        Villager target = villager(5, 0);
        FollowTargetBehavior<Cow> give = new FollowTargetBehavior<>(m -> Optional.of(new EntityTracker(target, false)), 1.0F, 100);
        // With an empty inventory there is nothing to throw, so the start is refused.
        assertFalse(give.tryStart(this.level, cow, 0));
        cow.getInventory().setItem(0, new ItemStack(Items.EMERALD, 2));
        assertTrue(give.tryStart(this.level, cow, 0));
        assertEquals(target.blockPosition(), cow.getBrain().getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().target().currentBlockPosition());
        // At five blocks from the target nothing is thrown; after the move to 3.5 the gap is two
        // blocks and one tick throws a single emerald.
        give.tickOrStop(this.level, cow, 1);
        assertEquals(2, cow.getInventory().getItem(0).getCount());
        cow.setPos(3.5D, 0, 0.5D);
        int before = CriteriaTriggers.ITEM_DROPPED_ON_BLOCK.triggered.size();
        give.tickOrStop(this.level, cow, 2);
        assertEquals(1, cow.getInventory().getItem(0).getCount());
        assertTrue(cow.getBrain().hasMemoryValue(MemoryModuleType.INTERACTION_COOLDOWN));
        // The thrown item moves in +x, toward the target, and the throw sets an interaction
        // cooldown.
        assertTrue(this.level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.EMERALD) && item.getDeltaMovement().x > 0));
        assertEquals(before + 1, CriteriaTriggers.ITEM_DROPPED_ON_BLOCK.triggered.size());
        // The trigger records the liked player's name, the count and the block under the target,
        // (5, 0, 0).below().
        assertEquals("Alex: 1 emerald on (5, -1, 0)", CriteriaTriggers.ITEM_DROPPED_ON_BLOCK.triggered.get(before));
    }

    @Test
    void opensDoorsOnThePathAndClosesThemWhenNoOtherMobOfTheTypeNeedsThem() {
        BlockPos door = new BlockPos(1, 0, 0);
        this.level.setBlockAndUpdate(door, new DoorBlock("oak_door").defaultBlockState());
        // The path from (0, 0, 0) to (3, 0, 0) runs through the door at (1, 0, 0) and is advanced
        // twice before the behaviour reads it.
        Path path = Path.find(this.level, this.villager, new BlockPos(3, 0, 0), 1);
        path.advance();
        path.advance();
        this.brain.setMemory(MemoryModuleType.PATH, path);
        // Starting opens the door and records it in DOORS_TO_CLOSE.
        assertTrue(SharePathBehavior.createShareBehavior().tryStart(this.level, this.villager, 0));
        assertEquals(true, this.level.getBlockState(door).getValue(DoorBlock.OPEN));
        Set<GlobalPos> doors = this.brain.getMemory(MemoryModuleType.DOORS_TO_CLOSE).orElseThrow();
        assertEquals(Set.of(here(door)), doors);
        // The second villager stands in the doorway with its own path through it.
        Villager other = villager(1, 0);
        Path through = Path.find(this.level, other, new BlockPos(3, 0, 0), 1);
        through.advance();
        other.getBrain().setMemory(MemoryModuleType.PATH, through);
        // A copy is passed because closeUnusedDoors removes entries from the set it is given, as
        // the empty set after the second call shows; the original set is kept for that call.
        SharePathBehavior.closeUnusedDoors(this.level, this.villager, null, null, new HashSet<>(doors), Optional.of(List.of(other)));
        // While a listed mob of the same type still has the door on its path, it stays open.
        assertEquals(true, this.level.getBlockState(door).getValue(DoorBlock.OPEN));
        // With no such mobs the door is closed and dropped from the set.
        SharePathBehavior.closeUnusedDoors(this.level, this.villager, null, null, doors, Optional.empty());
        assertEquals(false, this.level.getBlockState(door).getValue(DoorBlock.OPEN));
        assertTrue(doors.isEmpty());
    }

    @Test
    void jumpsInLavaOrWaterOnly() {
        CooldownCheckTask<Mob> swim = new CooldownCheckTask<>(1.0F);
        // On dry ground the start is refused; water or lava in the mob's block lets it start, and
        // one tick makes it jump.
        assertFalse(swim.tryStart(this.level, this.villager, 0));
        this.level.setBlockAndUpdate(this.villager.blockPosition(), BlockState.WATER);
        assertTrue(swim.tryStart(this.level, this.villager, 0));
        swim.tickOrStop(this.level, this.villager, 1);
        assertTrue(this.villager.getJumpControl().jumping);
        this.level.setBlockAndUpdate(this.villager.blockPosition(), new BlockState("lava"));
        assertTrue(swim.tryStart(this.level, this.villager, 2));
    }

    @Test
    void nearTheMeetingPointSometimesWalksToTheClosestVillager() {
        // The closer villager at three blocks must be chosen over the one at five.
        Villager near = villager(3, 0);
        villager(5, 0);
        // The meeting point is one block from the villager, near enough for the behaviour to run.
        this.brain.setMemory(MemoryModuleType.MEETING_POINT, here(new BlockPos(1, 0, 0)));
        this.brain.setMemory(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, new NearestVisibleLivingEntities(this.villager, this.level.entities));
        BehaviorControl<LivingEntity> meet = MateTask.create();
        int tries = 0;
        // Starting succeeds only some of the time, so the call is retried for up to 5000 game
        // times; if none succeeds, the orElseThrow below fails the test.
        while (!meet.tryStart(this.level, this.villager, tries) && tries < 5000) {
            tries++;
        }
        assertEquals(near, this.brain.getMemory(MemoryModuleType.INTERACTION_TARGET).orElseThrow());
        assertEquals(near.blockPosition(), this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().target().currentBlockPosition());
        this.brain.eraseMemory(MemoryModuleType.INTERACTION_TARGET);
        // With the meeting point nine blocks away, 2000 attempts in a row must all be refused.
        this.brain.setMemory(MemoryModuleType.MEETING_POINT, here(new BlockPos(9, 0, 0)));
        for (int t = 0; t < 2000; t++) {
            assertFalse(meet.tryStart(this.level, this.villager, t));
        }
    }
}
