package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MobsTest {
    private final ServerLevel level = new ServerLevel();
    private final Player player = add(new Player(EntityType.PLAYER, this.level), 1.5D);

    private <T extends Entity> T add(T entity, double x) {
        entity.setPos(x, 0, 0.5D);
        this.level.entities.add(entity);
        return entity;
    }

    private ZombieVariant zombie() {
        return add(new ZombieVariant(new EntityType<>("zombie_variant", ZombieVariant::new), this.level), 0.5D);
    }

    private List<String> types() {
        return this.level.entities.stream().map(e -> e.getType().toString()).toList();
    }

    @Test
    void zombieVariantHungersBareHandedHitsStaysUnlitInSunHurtsInWaterAndLeavesAHorse() {
        this.level.setDifficulty(Difficulty.HARD);
        ZombieVariant zombie = zombie();
        assertTrue(zombie.doHurtTarget(this.level, this.player));
        assertTrue(this.player.hasEffect(MobEffects.HUNGER));
        this.level.setBlockAndUpdate(zombie.blockPosition(), new BlockState("water"));
        for (int t = 0; t < 20; t++) {
            zombie.tick();
        }
        assertFalse(zombie.isOnFire());
        assertEquals(19.0F, zombie.getHealth());
        zombie.hurt(this.level, zombie.damageSources().mobAttack(this.player), 30.0F);
        assertEquals(List.of("player", "zombie_variant", "zombie_horse"), types());
        assertEquals(List.of("level 1041"), this.level.events);
        assertEquals(List.of("zombie_hurt", "zombie_death"), this.level.sounds);
    }

    @Test
    void zombieVariantHoldingAnItemAddsNoHungerAndASilentOneSendsNoEvent() {
        ZombieVariant zombie = zombie();
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        zombie.doHurtTarget(this.level, this.player);
        assertFalse(this.player.hasEffect(MobEffects.HUNGER));
        zombie.setSilent(true);
        zombie.hurt(this.level, zombie.damageSources().mobAttack(this.player), 30.0F);
        assertTrue(types().contains("zombie_horse"));
        assertEquals(List.of(), this.level.events);
    }

    @Test
    void zombieSpawnDataIsConvertedOffNaturalSpawnsOrOnAValidSpawnBox() {
        DifficultyInstance difficulty = this.level.getCurrentDifficultyAt(new BlockPos(0, 0, 0));
        ZombieVariant.ZombieSpawnData spawner = (ZombieVariant.ZombieSpawnData) zombie().finalizeSpawn(this.level, difficulty, EntitySpawnReason.SPAWNER, null);
        assertTrue(spawner.converted);
        ZombieVariant.ZombieSpawnData natural = (ZombieVariant.ZombieSpawnData) zombie().finalizeSpawn(this.level, difficulty, EntitySpawnReason.NATURAL, spawner);
        assertTrue(natural.converted);
        assertEquals(spawner.speedBonus, natural.speedBonus);
        this.level.setSolid(new BlockPos(0, 1, 0), true);
        assertFalse(((ZombieVariant.ZombieSpawnData) zombie().finalizeSpawn(this.level, difficulty, EntitySpawnReason.NATURAL, null)).converted);
    }

    @Test
    void aNaturalZombieVariantSometimesGetsASwordAndRidesAZombieWithAJockey() {
        DifficultyInstance difficulty = this.level.getCurrentDifficultyAt(new BlockPos(0, 0, 0));
        ZombieVariant zombie;
        do {
            this.level.entities.clear();
            zombie = zombie();
            zombie.finalizeSpawn(this.level, difficulty, EntitySpawnReason.NATURAL, null);
        } while (zombie.getMainHandItem().isEmpty());
        assertTrue(zombie.getMainHandItem().is(Items.IRON_SWORD));
        Zombie mount = assertInstanceOf(Zombie.class, zombie.vehicle);
        assertEquals(List.of("zombie_variant", "zombie", "chicken_jockey"), types());
        assertEquals(mount, this.level.entities.get(2).vehicle);
    }
}
