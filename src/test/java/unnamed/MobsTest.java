/*
 * Drives the zombie variant, fire elemental and illusioner mobs tick by tick in a ServerLevel that
 * every test shares through one field. Each test then reads back entity lists, health, status
 * effects and the recorded events, sounds and particles. A player is added at x 1.5 when the test
 * object is built, so it is always entity 0 and the mob under test usually comes next. Client-side
 * views are separate Level(true) instances fed through entityData.assignValues, which lets the
 * tests check synced fields and rendering state. Random outcomes are handled either by retrying in
 * a bounded loop or by using fixed seeds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MobsTest {
    /**
     * Each test gets a fresh level, because JUnit creates a new test instance for every test
     * method.
     */
    private final ServerLevel level = new ServerLevel();
    private final Player player = add(new Player(EntityType.PLAYER, this.level), 1.5D);

    /**
     * Places the entity on the z = 0.5 line and appends it to the level, so list order matches
     * insertion order, which the index-based assertions rely on.
     */
    private <T extends Entity> T add(T entity, double x) {
        entity.setPos(x, 0, 0.5D);
        this.level.entities.add(entity);
        return entity;
    }

    private ZombieVariant zombie() {
        return add(new ZombieVariant(new EntityType<>("zombie_variant", ZombieVariant::new), this.level), 0.5D);
    }

    private List<String> types() {
        // Maps each entity to its type string in list order, so comparisons check both which mobs
        // exist and the order in which they were added.
        return this.level.entities.stream().map(e -> e.getType().toString()).toList();
    }

    @Test
    void zombieVariantHungersBareHandedHitsStaysUnlitInSunHurtsInWaterAndLeavesAHorse() {
        this.level.setDifficulty(Difficulty.HARD);
        ZombieVariant zombie = zombie();
        // On hard difficulty a bare-handed hit must report success and leave the player with
        // hunger.
        assertTrue(zombie.doHurtTarget(this.level, this.player));
        assertTrue(this.player.hasEffect(MobEffects.HUNGER));
        this.level.setBlockAndUpdate(zombie.blockPosition(), new BlockState("water"));
        // Twenty ticks standing in water: the zombie stays unlit, and its health drops from 20 to
        // the 19 checked below.
        for (int t = 0; t < 20; t++) {
            zombie.tick();
        }
        assertFalse(zombie.isOnFire());
        assertEquals(19.0F, zombie.getHealth());
        // A 30-point hit kills the zombie. It must leave a zombie horse at the end of the list and
        // record exactly one level event and the hurt and death sounds, in that order.
        zombie.hurt(this.level, zombie.damageSources().mobAttack(this.player), 30.0F);
        assertEquals(List.of("player", "zombie_variant", "zombie_horse"), types());
        assertEquals(List.of("level 1041"), this.level.events);
        assertEquals(List.of("zombie_hurt", "zombie_death"), this.level.sounds);
    }

    @Test
    void zombieVariantHoldingAnItemAddsNoHungerAndASilentOneSendsNoEvent() {
        ZombieVariant zombie = zombie();
        // An item in the main hand turns off the hunger effect on hit.
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        zombie.doHurtTarget(this.level, this.player);
        assertFalse(this.player.hasEffect(MobEffects.HUNGER));
        zombie.setSilent(true);
        // A silent zombie still drops its horse but records no level event at all.
        zombie.hurt(this.level, zombie.damageSources().mobAttack(this.player), 30.0F);
        assertTrue(types().contains("zombie_horse"));
        assertEquals(List.of(), this.level.events);
    }

    @Test
    void zombieSpawnDataIsConvertedOffNaturalSpawnsOrOnAValidSpawnBox() {
        // The same difficulty instance is reused for every finalizeSpawn call in this test.
        DifficultyInstance difficulty = this.level.getCurrentDifficultyAt(new BlockPos(0, 0, 0));
        // The solid block at (0, 1, 0) sits above the spawn column and decides whether a natural
        // spawn is marked converted.
        this.level.setSolid(new BlockPos(0, 1, 0), true);
        ZombieVariant.ZombieSpawnData spawner = (ZombieVariant.ZombieSpawnData) zombie().finalizeSpawn(this.level, difficulty, EntitySpawnReason.SPAWNER, null);
        assertTrue(spawner.converted);
        // Passing the spawner's data back in must keep its speed bonus, yet a natural spawn under
        // the block is not converted.
        ZombieVariant.ZombieSpawnData natural = (ZombieVariant.ZombieSpawnData) zombie().finalizeSpawn(this.level, difficulty, EntitySpawnReason.NATURAL, spawner);
        assertFalse(natural.converted);
        assertEquals(spawner.speedBonus, natural.speedBonus);
        this.level.setSolid(new BlockPos(0, 1, 0), false);
        // With the block removed, a natural spawn with no prior data comes out converted.
        assertTrue(((ZombieVariant.ZombieSpawnData) zombie().finalizeSpawn(this.level, difficulty, EntitySpawnReason.NATURAL, null)).converted);
    }

    @Test
    void aNaturalZombieVariantSometimesGetsASwordAndRidesAZombieWithAJockey() {
        DifficultyInstance difficulty = this.level.getCurrentDifficultyAt(new BlockPos(0, 0, 0));
        ZombieVariant zombie = null;
        // The sword is random, so this retries up to 300 fresh spawns. Clearing the entity list
        // each time, which also removes the player, leaves only the last attempt's mobs for the
        // order check below.
        for (int tries = 0; tries < 300 && (zombie == null || zombie.getMainHandItem().isEmpty()); tries++) {
            this.level.entities.clear();
            zombie = zombie();
            zombie.finalizeSpawn(this.level, difficulty, EntitySpawnReason.NATURAL, null);
        }
        assertTrue(zombie.getMainHandItem().is(Items.IRON_SWORD));
        Zombie mount = assertInstanceOf(Zombie.class, zombie.vehicle);
        // The mount and its rider are added after the variant, and the chicken jockey at index 2
        // must be riding that mount.
        assertEquals(List.of("zombie_variant", "zombie", "chicken_jockey"), types());
        assertEquals(mount, this.level.entities.get(2).vehicle);
    }

    private <T extends FireElemental> T fire(EntityType.EntityFactory<T> factory, double x) {
        // The type's factory is the same one used to create the mob, so EntityType.create and the
        // tests produce the same class, FireElemental or FireSpecial.
        return add(factory.create(new EntityType<>("fire", factory, FireElemental.createAttributes()), this.level), x);
    }

    private void tick(int ticks, Entity... entities) {
        for (int t = 0; t < ticks; t++) {
            // Ticks every given entity once per round, in the order given, for the given number of
            // rounds.
            List.of(entities).forEach(Entity::tick);
        }
    }

    @Test
    void fireElementalTargetsAPlayerChargesPublishesItsIdAndHitsForOneAndTwoOnHard() {
        this.level.setDifficulty(Difficulty.HARD);
        FireElemental fire = fire(FireElemental::new, 6.5D);
        Level client = new Level(true);
        client.entities.add(this.player);
        // A second mob in a client level acts only as a view: it is fed the server mob's synced
        // data and checked for head rotation, charge progress and particles.
        FireElemental view = new FireElemental(new EntityType<>("fire", FireElemental::new), client);
        // Ticks until a target is found or 300 ticks pass; the assertion below fails if nothing
        // was picked.
        for (int t = 0; t < 300 && fire.getTarget() == null; t++) {
            fire.tick();
        }
        assertEquals(this.player, fire.getTarget());
        // After acquiring the player, the mob has no synced target for 8 ticks and publishes one
        // on the ninth, together with a single entity event.
        tick(8, fire);
        assertFalse(fire.hasTarget());
        fire.tick();
        assertTrue(fire.hasTarget());
        assertEquals(List.of("entity " + fire.getId() + " 21"), this.level.events);
        view.entityData.assignValues(fire.entityData);
        // The view is set on fire for 300 ticks before its 80 ticks of client-side updates.
        view.setRemainingFireTicks(300);
        tick(80, view);
        assertEquals(this.player, view.getChargeTarget());
        assertEquals(-71.57F, view.yHeadRot, 0.01F);
        assertEquals(1.0F, view.getChargeProgress(0.0F));
        assertTrue(client.particles.contains("small_flame"));
        // 79 more ticks do no damage; the next tick takes the player from 20 to 11 health and
        // clears the target.
        tick(79, fire);
        assertEquals(20.0F, this.player.getHealth());
        fire.tick();
        assertEquals(20.0F - 3.0F - 6.0F, this.player.getHealth());
        assertEquals(null, fire.getTarget());
        // Once the target is discarded, the next tick must reset the synced charge time to 0.
        this.player.discard();
        fire.tick();
        view.entityData.assignValues(fire.entityData);
        assertEquals(0.0F, view.getChargeTime());
    }

    @Test
    void fireSpecialKeepsChargingUpCloseAndHitsForTwoMoreWhileAPlainOneGivesUp() {
        FireElemental plain = fire(FireElemental::new, 3.5D);
        FireSpecial special = fire(FireSpecial::new, -0.5D);
        plain.setTarget(this.player);
        special.setTarget(this.player);
        // The plain mob starts 2 blocks from the player, too close, and drops the target within 2
        // ticks. The special one, 2 blocks away on the other side, keeps charging and hits for 9
        // in total over 90 ticks.
        tick(2, plain);
        assertEquals(null, plain.getTarget());
        tick(90, special);
        assertEquals(20.0F - 1.0F - 2.0F - 6.0F, this.player.getHealth());
    }

    @Test
    void fireElementalIsChargingOnlyWhileItsMoveControlSteers() {
        FireElemental fire = fire(FireElemental::new, 0.5D);
        // Giving the navigation a destination makes the move control steer, and that alone must
        // set the charging flag after one tick. Stopping the navigation clears it again.
        fire.getNavigation().moveTo(0.5D, 0.0D, 10.5D, 1.0D);
        fire.tick();
        assertTrue(fire.isCharging());
        fire.getNavigation().stop();
        fire.tick();
        assertFalse(fire.isCharging());
    }

    @Test
    void fireElementalThornsHitLivingAttackersOnlyWhenNotChargingAndNotForFire() {
        FireElemental fire = fire(FireElemental::new, 3.5D);
        // A fire-type source with the player as attacker must not reflect damage.
        fire.hurt(this.level, new DamageSource("in_fire", this.player, this.player), 1.0F);
        assertEquals(20.0F, this.player.getHealth());
        // A melee source reflects 2 damage onto the player, from 20 to 18, but only while the mob
        // is not charging.
        fire.hurt(this.level, fire.damageSources().mobAttack(this.player), 1.0F);
        assertEquals(18.0F, this.player.getHealth());
        fire.getNavigation().moveTo(0.5D, 0.0D, 10.5D, 1.0D);
        fire.tick();
        fire.hurt(this.level, fire.damageSources().mobAttack(this.player), 1.0F);
        assertEquals(18.0F, this.player.getHealth());
    }

    @Test
    void fireElementalTargetsOnlyPlayersSquidsAndAxolotlsBeyondThreeBlocksAndDropsThemOutOfSight() {
        FireElemental fire = fire(FireElemental::new, 10.5D);
        FireElemental.FireTargetFilter filter = new FireElemental.FireTargetFilter(fire);
        // The squid is not added to the level and gets no type, yet the filter still accepts it.
        assertTrue(filter.test(new Squid(null, this.level), this.level));
        assertFalse(filter.test(this.zombie(), this.level));
        // An axolotl at x 8.5 is only 2 blocks from the fire elemental at 10.5, inside the minimum
        // range, so it is refused.
        assertFalse(filter.test(add(new Axolotl(null, this.level), 8.5D), this.level));
        fire.setTarget(this.player);
        // A solid block at x 5 stands between the mob at 10.5 and the player at 1.5 and blocks
        // sight, so one tick drops the target.
        this.level.setSolid(new BlockPos(5, 1, 0), true);
        fire.tick();
        assertEquals(null, fire.getTarget());
    }

    @Test
    void fireElementalSpawnsUnderCoverAboveFireTilesOffPeaceful() {
        BlockPos pos = new BlockPos(0, 0, 0);
        RandomSource never = RandomSource.create(1); // draws no 0 in its first four nextInt(20)
        // The solid block 5 above the spawn position is the cover.
        this.level.setSolid(new BlockPos(0, 5, 0), true);
        assertFalse(FireElemental.checkSpawnRules(null, this.level, EntitySpawnReason.SPAWNER, pos, never));
        this.level.setBlockAndUpdate(pos.below(), new BlockState("netherrack"));
        assertTrue(FireElemental.checkSpawnRules(null, this.level, EntitySpawnReason.SPAWNER, pos, never));
        // Cover and a netherrack floor are not enough when the spawn reason is NATURAL.
        assertFalse(FireElemental.checkSpawnRules(null, this.level, EntitySpawnReason.NATURAL, pos, never));
        this.level.setSolid(new BlockPos(0, 5, 0), false);
        assertFalse(FireElemental.checkSpawnRules(null, this.level, EntitySpawnReason.SPAWNER, pos, never));
        // A random seeded 0 draws 0 first: the one time in 20 that an open spot passes.
        assertTrue(FireElemental.checkSpawnRules(null, this.level, EntitySpawnReason.SPAWNER, pos, RandomSource.create(0)));
        this.level.setDifficulty(Difficulty.PEACEFUL);
        // Peaceful difficulty blocks even the seed that passes on an open spot.
        assertFalse(FireElemental.checkSpawnRules(null, this.level, EntitySpawnReason.SPAWNER, pos, RandomSource.create(0)));
    }

    private IllusionerMob illusioner(Level level) {
        // Sets the position and runs the natural finalizeSpawn against the server level even when
        // the mob is built for a client level, so both copies come out equipped the same way.
        IllusionerMob illusioner = new IllusionerMob(new EntityType<>("illusioner", IllusionerMob::new, IllusionerMob.createAttributes()), level);
        illusioner.setPos(-8.5D, 0, 0.5D);
        illusioner.finalizeSpawn(this.level, null, EntitySpawnReason.NATURAL, null);
        return illusioner;
    }

    @Test
    void illusionerTurnsInvisibleAndBlindsItsTargetOnlyAboveNormal() {
        // On normal and hard, 60 ticks with a target must make the illusioner invisible, but only
        // on hard is the player blinded.
        for (Difficulty difficulty : List.of(Difficulty.NORMAL, Difficulty.HARD)) {
            this.level.setDifficulty(difficulty);
            IllusionerMob illusioner = add(illusioner(this.level), -8.5D);
            illusioner.setTarget(this.player);
            tick(60, illusioner);
            assertTrue(illusioner.isInvisible());
            assertEquals(difficulty == Difficulty.HARD, this.player.hasEffect(MobEffects.BLINDNESS));
        }
        assertTrue(this.level.sounds.containsAll(List.of("illusioner_prepare_mirror", "illusioner_prepare_blindness", "illusioner_cast_spell")));
    }

    @Test
    void invisibleIllusionerTrailBlendsToANewLayoutOverThreeTicksOnClients() {
        IllusionerMob illusioner = illusioner(this.level);
        // Invisibility must be active for one server tick before the synced data is copied, so the
        // view receives the invisible state.
        illusioner.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 100));
        illusioner.tick();
        Level client = new Level(true);
        IllusionerMob view = illusioner(client);
        view.entityData.assignValues(illusioner.entityData);
        // A hurt time of 2 at the client makes the view re-roll its trail layout, which then
        // blends in over 3 ticks.
        view.hurtTime = 2;
        tick(3, view);
        Vec3[] blended = view.getTrailPositions(0.0F);
        view.tick();
        Vec3[] current = view.getTrailPositions(0.0F);
        // After three of the blend ticks each offset equals the new layout scaled by 1 -
        // (1/3)^0.25, about 0.24. For example, a new x offset of 3 reads as roughly 0.72 in the
        // blended frame.
        double p = Math.pow(1.0D / 3.0D, 0.25D);
        for (int i = 0; i < 4; i++) {
            assertEquals(current[i].scale(1.0D - p).toString(), blended[i].toString());
            // Every new offset keeps x within 3 blocks, y at exactly 0 or 1, and z on a multiple
            // of 0.5.
            assertTrue(Math.abs(current[i].x) <= 3.0D && current[i].y * (current[i].y - 1.0D) == 0.0D && current[i].z * 2.0D % 1.0D == 0.0D);
        }
        assertEquals(List.of("illusioner_mirror_move"), client.sounds);
        assertTrue(client.particles.contains("cloud"));
    }

    @Test
    void illusionerShootsAnArrowFromItsBowAimedAboveItsTargetAndStrollsWithoutOne() {
        this.level.setDifficulty(Difficulty.HARD);
        IllusionerMob illusioner = add(illusioner(this.level), -8.5D);
        assertTrue(illusioner.getMainHandItem().is(Items.BOW));
        // The mean of 16 shots keeps the aim's random spread far inside the bounds below.
        Vec3 motion = Vec3.ZERO;
        for (int shot = 0; shot < 16; shot++) {
            illusioner.performRangedAttack(this.player, 1.0F);
            // The player and the illusioner are entities 0 and 1, so the arrow from shot n is
            // appended at index 2 + n.
            AbstractArrow arrow = (AbstractArrow) this.level.entities.get(2 + shot);
            assertEquals(illusioner, arrow.getOwner());
            motion = motion.add(arrow.getDeltaMovement().scale(1.0D / 16.0D));
        }
        assertEquals(1.6D, motion.length(), 0.1D);
        // The horizontal gap from x -8.5 to the player at 1.5 is 10, which is why the expected
        // vertical offset is divided by 10 to give the slope.
        assertEquals((0.6D - 1.52D + 2.0D) / 10.0D, motion.y / motion.x, 0.07D);
        assertTrue(this.level.sounds.contains("illusioner_shoot"));
        // With the player removed the illusioner has no target and falls back to wandering.
        this.level.entities.remove(this.player);
        tick(70, illusioner); // three tries of the 20-tick stroll, each of which may pick its own spot
        assertTrue(illusioner.getX() != -8.5D || illusioner.getZ() != 0.5D);
    }
}
