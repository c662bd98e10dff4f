/* Stand-in for the host game: sound events. */
package unnamed;

/**
 * Sound events here are bare name records made when the class loads, with no registry behind them,
 * unlike the host game's registered ones.
 */
public final class SoundEvents {
    public static final SoundEvent BLAZE_AMBIENT = new SoundEvent("blaze_ambient");
    public static final SoundEvent BLAZE_AMBIENT2 = new SoundEvent("blaze_ambient2");
    public static final SoundEvent BLAZE_HURT = new SoundEvent("blaze_hurt");
    public static final SoundEvent BLAZE_HURT2 = new SoundEvent("blaze_hurt2");
    public static final SoundEvent BLAZE_DEATH = new SoundEvent("blaze_death");
    public static final SoundEvent BLAZE_DEATH2 = new SoundEvent("blaze_death2");
    public static final SoundEvent BLAZE_SHOOT = new SoundEvent("blaze_shoot");
    public static final SoundEvent ILLUSIONER_AMBIENT = new SoundEvent("illusioner_ambient");
    public static final SoundEvent ILLUSIONER_DEATH = new SoundEvent("illusioner_death");
    public static final SoundEvent ILLUSIONER_HURT = new SoundEvent("illusioner_hurt");
    public static final SoundEvent ILLUSIONER_CAST_SPELL = new SoundEvent("illusioner_cast_spell");
    public static final SoundEvent ILLUSIONER_MIRROR_MOVE = new SoundEvent("illusioner_mirror_move");
    public static final SoundEvent ILLUSIONER_PREPARE_MIRROR = new SoundEvent("illusioner_prepare_mirror");
    public static final SoundEvent ILLUSIONER_PREPARE_BLINDNESS = new SoundEvent("illusioner_prepare_blindness");
    public static final SoundEvent ILLUSIONER_SHOOT = new SoundEvent("illusioner_shoot");
    public static final SoundEvent ZOMBIE_AMBIENT = new SoundEvent("zombie_ambient");
    public static final SoundEvent ZOMBIE_HURT = new SoundEvent("zombie_hurt");
    public static final SoundEvent ZOMBIE_DEATH = new SoundEvent("zombie_death");
    public static final SoundEvent ZOMBIE_STEP = new SoundEvent("zombie_step");

    private SoundEvents() {
    }

    public static final SoundEvent ITEM_THROWN = new SoundEvent("item_thrown");
    public static final SoundEvent CROP_PLANTED = new SoundEvent("crop_planted");
}
