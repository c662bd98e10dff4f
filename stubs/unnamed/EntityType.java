/* Stand-in for the host game: an entity type, its size and factory. */
package unnamed;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", Player::new);
    public static final EntityType<Entity> PIG = new EntityType<>("pig", Entity::new);
    private final String name;
    private final EntityFactory<T> factory;
    final AttributeSupplier.Builder attributes;

    public EntityType(String name, EntityFactory<T> factory) {
        this(name, factory, new AttributeSupplier.Builder());
    }

    /** A type whose entities start with the given attribute values. */
    public EntityType(String name, EntityFactory<T> factory, AttributeSupplier.Builder attributes) {
        this.name = name;
        this.factory = factory;
        this.attributes = attributes;
    }

    public T create(Level level, EntitySpawnReason reason) {
        return this.factory.create(this, level);
    }

    public String getId() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final EntityType<Villager> VILLAGER = new EntityType<>("villager", null);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", Zombie::new);
    public static final EntityType<Entity> ZOMBIE_HORSE = new EntityType<>("zombie_horse", Entity::new);
    public static final EntityType<ZombieJockey> CHICKEN_JOCKEY = new EntityType<>("chicken_jockey", ZombieJockey::new);

    /** The box an entity of this type fills standing at x, y, z: every type here is as wide and tall as an entity. */
    public AABB getSpawnBox(double x, double y, double z) {
        return new AABB(x - Entity.WIDTH / 2, y, z - Entity.WIDTH / 2, x + Entity.WIDTH / 2, y + Entity.HEIGHT, z + Entity.WIDTH / 2);
    }
}
