/*
 * Tests target-selection behaviors on a villager brain, both wired together through addBehavior
 * and ticked, and started one at a time with tryStart. The level holds the entities, and see()
 * stores the level's entities in the nearest-visible-entities memory that target pickers read.
 * Attack, anger, walk, celebration and unreachable-time memories are read back after each step.
 * run uses the level's game time as the tick, so the tests that move the clock call setGameTime
 * before each run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class TargetBehaviorsTest {
    private static final EntityType<LivingEntity> SHEEP = new EntityType<>("sheep", LivingEntity::new);
    private final ServerLevel level = new ServerLevel();
    /**
     * Only the memory types listed here are registered on the mob, and the behaviors under test
     * read and write only these.
     */
    private final Villager mob = new Villager(null, this.level, List.of(MemoryModuleType.INTERACTION_TARGET, MemoryModuleType.ATTACK_TARGET, MemoryModuleType.ANGRY_AT,
            MemoryModuleType.CELEBRATE_LOCATION, MemoryModuleType.DANCING, MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET,
            MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES));
    private final Brain<Villager> brain = this.mob.getBrain();

    /**
     * Entities are placed on the x axis with y and z at 0, so the x value given is the distance
     * from the mob as well.
     */
    private <T extends LivingEntity> T add(T entity, double x) {
        entity.setPos(x, 0, 0);
        this.level.entities.add(entity);
        return entity;
    }

    private void see() {
        // Each test calls this again after adding entities, so that the memory covers the new
        // ones.
        this.brain.setMemory(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, new NearestVisibleLivingEntities(this.mob, this.level.entities));
    }

    private boolean run(BehaviorControl<? super Villager> behavior) {
        // The result is whether the behavior started, not whether it found anything.
        return behavior.tryStart(this.level, this.mob, this.level.getGameTime());
    }

    @Test
    void mobPicksTheNearSheepAttacksItAndCelebratesOnceItDies() {
        LivingEntity sheep = add(new LivingEntity(SHEEP, this.level), 3);
        // The player stands nearer, at 1 block, but only entities of the sheep type are
        // candidates.
        add(new Player(EntityType.PLAYER, this.level), 1);
        // Behaviors run in the order added: pick a sheep as the interaction target, turn it into
        // the attack target, clear targets, attack, then follow.
        this.brain.addBehavior(NearbyEntityBehaviors.makeNearbyTarget(SHEEP, 8, MemoryModuleType.INTERACTION_TARGET, 1.0F, 1));
        this.brain.addBehavior(TargetedMoveTask.create((level, mob) -> mob.getBrain().getMemory(MemoryModuleType.INTERACTION_TARGET)));
        this.brain.addBehavior(ClearTargetTask.create());
        this.brain.addBehavior(ConditionalAttackTask.create(20, (mob, target) -> true));
        this.brain.addBehavior(FollowMemoryTask.create());
        see();
        this.brain.tick(this.level, this.mob);
        assertEquals(Optional.of(sheep), this.brain.getMemory(MemoryModuleType.ATTACK_TARGET));
        assertEquals(new BlockPos(3, 0, 0), this.brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().target().currentBlockPosition());
        this.brain.setMemory(MemoryModuleType.ANGRY_AT, sheep.getId());
        this.brain.tick(this.level, this.mob);
        assertEquals(Optional.of(sheep), this.brain.getMemory(MemoryModuleType.ATTACK_TARGET));
        // Killing the sheep must clear both attack and anger on the next tick, mark its position
        // as the place to celebrate, and set dancing.
        sheep.hurt(this.level, new DamageSources().mobAttack(this.mob), 20.0F);
        this.brain.tick(this.level, this.mob);
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.ATTACK_TARGET));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.ANGRY_AT));
        assertEquals(Optional.of(new BlockPos(3, 0, 0)), this.brain.getMemory(MemoryModuleType.CELEBRATE_LOCATION));
        assertEquals(Optional.of(true), this.brain.getMemory(MemoryModuleType.DANCING));
    }

    @Test
    void nearbyTargetTakesTheClosestOfItsTypeWithinTheDistanceOnly() {
        add(new LivingEntity(SHEEP, this.level), 12);
        see();
        // The only sheep is 12 blocks away, beyond 8: the behavior still starts but stores no
        // target.
        assertTrue(run(NearbyEntityBehaviors.makeNearbyTarget(SHEEP, 8, MemoryModuleType.INTERACTION_TARGET, 1.0F, 1)));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.INTERACTION_TARGET));
        LivingEntity near = add(new LivingEntity(SHEEP, this.level), 5);
        add(new LivingEntity(SHEEP, this.level), 6);
        see();
        // Of the sheep at 5 and 6 blocks, the nearer one is stored.
        assertTrue(run(NearbyEntityBehaviors.makeFilteredTarget(SHEEP, 8, mob -> true, sheep -> true, MemoryModuleType.INTERACTION_TARGET, 1.0F, 1)));
        assertEquals(Optional.of(near), this.brain.getMemory(MemoryModuleType.INTERACTION_TARGET));
        this.brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        // A mob predicate that rejects stops the behavior from starting.
        assertFalse(run(NearbyEntityBehaviors.makeFilteredTarget(SHEEP, 8, mob -> false, sheep -> true, MemoryModuleType.INTERACTION_TARGET, 1.0F, 1)));
    }

    @Test
    void targetIsTakenPastTheGateWhenAttackableAndClearsTheUnreachableTime() {
        LivingEntity sheep = add(new LivingEntity(SHEEP, this.level), 3);
        this.brain.setMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, 5L);
        // The gate returning false blocks the move even though a target is supplied.
        assertFalse(run(TargetedMoveTask.create((level, mob) -> false, (level, mob) -> Optional.of(sheep))));
        // Supplying the mob itself or nothing does not start the move.
        assertFalse(run(TargetedMoveTask.create((level, mob) -> Optional.of(this.mob))));
        assertFalse(run(TargetedMoveTask.create((level, mob) -> Optional.empty())));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.ATTACK_TARGET));
        // A valid target becomes the attack target and erases the unreachable time.
        assertTrue(run(TargetedMoveTask.create((level, mob) -> Optional.of(sheep))));
        assertEquals(Optional.of(sheep), this.brain.getMemory(MemoryModuleType.ATTACK_TARGET));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE));
    }

    @Test
    void followDropsATargetUnreachableTooLongOrFlaggedAndCallsBack() {
        LivingEntity sheep = add(new LivingEntity(SHEEP, this.level), 3);
        LivingEntity[] dropped = new LivingEntity[1];
        this.brain.setMemory(MemoryModuleType.ATTACK_TARGET, sheep);
        this.brain.setMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, 1000L);
        // The target has been unreachable for 200 ticks at tick 1200, and it is kept.
        this.level.setGameTime(1200L);
        assertTrue(run(FollowMemoryTask.create((level, mob, target) -> dropped[0] = target)));
        assertEquals(Optional.of(sheep), this.brain.getMemory(MemoryModuleType.ATTACK_TARGET));
        // At tick 1201 it has been unreachable longer than 200 ticks: the target is dropped and
        // handed to the callback.
        this.level.setGameTime(1201L);
        assertTrue(run(FollowMemoryTask.create((level, mob, target) -> dropped[0] = target)));
        assertEquals(sheep, dropped[0]);
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.ATTACK_TARGET));
        this.brain.setMemory(MemoryModuleType.ATTACK_TARGET, sheep);
        this.brain.eraseMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE);
        // A predicate that flags the target drops it even with no unreachable time stored.
        assertTrue(run(FollowMemoryTask.create((level, target) -> target == sheep)));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.ATTACK_TARGET));
    }

    @Test
    void deadPlayerIsForgivenOnlyUnderTheRule() {
        Player player = add(new Player(EntityType.PLAYER, this.level), 2);
        // The 30-point hit kills the player before anger is set.
        player.hurt(this.level, new DamageSources().mobAttack(this.mob), 30.0F);
        // With the forgive rule off, anger at the dead player stays, the attack target stays, and
        // a celebrate location is set while dancing is not.
        this.level.getGameRules().set(GameRules.FORGIVE_DEAD_PLAYERS.name(), "false");
        this.brain.setMemory(MemoryModuleType.ATTACK_TARGET, player);
        this.brain.setMemory(MemoryModuleType.ANGRY_AT, player.getId());
        assertTrue(run(ClearTargetTask.create()));
        assertTrue(run(ConditionalAttackTask.create(20, (mob, target) -> false)));
        assertTrue(this.brain.hasMemoryValue(MemoryModuleType.ANGRY_AT));
        assertEquals(Optional.of(player), this.brain.getMemory(MemoryModuleType.ATTACK_TARGET));
        assertTrue(this.brain.hasMemoryValue(MemoryModuleType.CELEBRATE_LOCATION));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.DANCING));
        // Turning the rule on lets the next clear run erase anger at the dead player.
        this.level.getGameRules().set(GameRules.FORGIVE_DEAD_PLAYERS.name(), "true");
        assertTrue(run(ClearTargetTask.create()));
        assertFalse(this.brain.hasMemoryValue(MemoryModuleType.ANGRY_AT));
    }

    @Test
    void angerAndTargetStayWhileTheyLive() {
        LivingEntity sheep = add(new LivingEntity(SHEEP, this.level), 3);
        this.brain.setMemory(MemoryModuleType.ATTACK_TARGET, sheep);
        this.brain.setMemory(MemoryModuleType.ANGRY_AT, sheep.getId());
        assertTrue(run(ClearTargetTask.create()));
        // The attack task does not start while the target is alive.
        assertFalse(run(ConditionalAttackTask.create(20, (mob, target) -> true)));
        assertTrue(this.brain.hasMemoryValue(MemoryModuleType.ANGRY_AT));
        assertEquals(Optional.of(sheep), this.brain.getMemory(MemoryModuleType.ATTACK_TARGET));
        // Anger is kept when it holds an id not taken from any entity here.
        this.brain.setMemory(MemoryModuleType.ANGRY_AT, 99999);
        assertTrue(run(ClearTargetTask.create()));
        assertTrue(this.brain.hasMemoryValue(MemoryModuleType.ANGRY_AT));
    }
}
