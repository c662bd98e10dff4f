/* Stand-in for the host game: the local difficulty, growing from 75% to 100% of the world difficulty over the first 100 game days. */
package unnamed;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty difficulty, long gameTime) {
        this.effectiveDifficulty = difficulty.getId() * (0.75F + 0.25F * Math.min(1.0F, gameTime / 2400000.0F));
    }

    public float getEffectiveDifficulty() {
        return this.effectiveDifficulty;
    }

    public boolean isHarderThan(float value) {
        return this.effectiveDifficulty > value;
    }

    /** 0 up to effective difficulty 2, rising to 1 at 4. */
    public float getSpecialMultiplier() {
        return Math.max(0.0F, Math.min(1.0F, (this.effectiveDifficulty - 2.0F) / 2.0F));
    }
}
