/*
 * Stand-in for the host game: a raider that casts spells. A spell goal warms up, casts, and may
 * cast again after its interval; while a spell is being cast the spell attack goal holds the mob
 * still facing its target. The spell being cast is synced to clients.
 */
package unnamed;

import java.util.EnumSet;
import org.jspecify.annotations.Nullable;

public abstract class AbstractSpellcaster extends Raider {
    private static final EntityDataAccessor<Integer> DATA_SPELL = SynchedEntityData.defineId(AbstractSpellcaster.class, EntityDataSerializers.INT);
    private int spellCastingTickCount;

    public AbstractSpellcaster(EntityType<? extends AbstractSpellcaster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SPELL, SpellType.NONE.ordinal());
    }

    public boolean isCastingSpell() {
        return this.entityData.get(DATA_SPELL) != SpellType.NONE.ordinal();
    }

    protected void setIsCastingSpell(SpellType spell) {
        this.entityData.set(DATA_SPELL, spell.ordinal());
    }

    protected abstract SoundEvent getCastSound();

    /** A second ambient sound. */
    public @Nullable SoundEvent getAmbientSound2() {
        return null;
    }

    /** On the server, the spell being cast ends once its casting time has run out. */
    @Override
    public void tickLivingEntity() {
        super.tickLivingEntity();
        if (!this.level().isClientSide() && this.spellCastingTickCount > 0 && --this.spellCastingTickCount == 0) {
            this.setIsCastingSpell(SpellType.NONE);
        }
    }

    public enum SpellType {
        NONE, DISAPPEAR, BLINDNESS
    }

    /** Holds the mob still, facing its target, while a spell is being cast. */
    public class SpellAttackGoal extends Goal {
        public SpellAttackGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return AbstractSpellcaster.this.isCastingSpell();
        }

        @Override
        public void start() {
            AbstractSpellcaster.this.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (AbstractSpellcaster.this.getTarget() != null) {
                AbstractSpellcaster.this.getLookControl().setLookAt(AbstractSpellcaster.this.getTarget(), 10.0F, 10.0F);
            }
        }
    }

    /**
     * Casts a spell at a living target: the casting takes getCastingInterval() ticks, after which
     * the spell is performed, and the spell may be cast again getMaxCastInterval() ticks after it
     * began, when no other spell is being cast.
     */
    public abstract class SpellGoal extends Goal {
        private int warmup;
        private int nextCastTickCount;

        @Override
        public boolean canUse() {
            LivingEntity target = AbstractSpellcaster.this.getTarget();
            return target != null && target.isAlive() && !AbstractSpellcaster.this.isCastingSpell() && AbstractSpellcaster.this.tickCount >= this.nextCastTickCount;
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = AbstractSpellcaster.this.getTarget();
            return target != null && target.isAlive() && this.warmup > 0;
        }

        @Override
        public void start() {
            this.warmup = this.getCastingInterval();
            AbstractSpellcaster.this.spellCastingTickCount = this.getCastingInterval();
            this.nextCastTickCount = AbstractSpellcaster.this.tickCount + this.getMaxCastInterval();
            AbstractSpellcaster.this.playSound(this.getSpellPrepareSound(), 1.0F, 1.0F);
            AbstractSpellcaster.this.setIsCastingSpell(this.getSpell());
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            if (--this.warmup == 0) {
                this.performSpellCasting();
                AbstractSpellcaster.this.playSound(AbstractSpellcaster.this.getCastSound(), 1.0F, 1.0F);
            }
        }

        protected abstract void performSpellCasting();

        protected abstract int getCastingInterval();

        protected abstract int getMaxCastInterval();

        protected abstract @Nullable SoundEvent getSpellPrepareSound();

        protected abstract SpellType getSpell();
    }
}
