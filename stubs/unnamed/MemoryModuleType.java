/* Stand-in for the host game: the key of one brain memory, holding a value of type U. */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Plain named keys compared by identity, neither registered nor given a codec the way the game's
 * memory types are.
 */
public class MemoryModuleType<U> {
    public static final MemoryModuleType<Long> CANT_REACH_WALK_TARGET_SINCE = new MemoryModuleType<>("cant_reach_walk_target_since");
    public static final MemoryModuleType<Long> LAST_WOKEN = new MemoryModuleType<>("last_woken");
    public static final MemoryModuleType<Integer> INTERACTION_COOLDOWN = new MemoryModuleType<>("interaction_cooldown");
    public static final MemoryModuleType<Boolean> DANCING = new MemoryModuleType<>("dancing");
    public static final MemoryModuleType<WalkTarget> WALK_TARGET = new MemoryModuleType<>("walk_target");
    public static final MemoryModuleType<PositionTracker> LOOK_TARGET = new MemoryModuleType<>("look_target");
    public static final MemoryModuleType<LivingEntity> INTERACTION_TARGET = new MemoryModuleType<>("interaction_target");
    public static final MemoryModuleType<Path> PATH = new MemoryModuleType<>("path");

    private final String name;

    public MemoryModuleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>("attack_target");
    /**
     * Holds an Integer here, where the game stores anger as the UUID of the entity it is angry at.
     */
    public static final MemoryModuleType<Integer> ANGRY_AT = new MemoryModuleType<>("angry_at");
    public static final MemoryModuleType<BlockPos> CELEBRATE_LOCATION = new MemoryModuleType<>("celebrate_location");
    public static final MemoryModuleType<NearestVisibleLivingEntities> NEAREST_VISIBLE_LIVING_ENTITIES = new MemoryModuleType<>("nearest_visible_living_entities");

    public static final MemoryModuleType<GlobalPos> POTENTIAL_JOB_SITE = new MemoryModuleType<>("potential_job_site");
    public static final MemoryModuleType<GlobalPos> HOME = new MemoryModuleType<>("home");
    public static final MemoryModuleType<GlobalPos> MEETING_POINT = new MemoryModuleType<>("meeting_point");
    public static final MemoryModuleType<List<GlobalPos>> SECONDARY_JOB_SITE = new MemoryModuleType<>("secondary_job_site");
    public static final MemoryModuleType<Set<GlobalPos>> DOORS_TO_CLOSE = new MemoryModuleType<>("doors_to_close");
    public static final MemoryModuleType<List<LivingEntity>> NEAREST_LIVING_ENTITIES = new MemoryModuleType<>("nearest_living_entities");
}
