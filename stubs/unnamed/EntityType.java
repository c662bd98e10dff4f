/* Stand-in for the host game: an entity type, its size and factory. */
package unnamed;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", Player::new);
    public static final EntityType<Entity> PIG = new EntityType<>("pig", Entity::new);
    private final String name;
    private final EntityFactory<T> factory;

    public EntityType(String name, EntityFactory<T> factory) {
        this.name = name;
        this.factory = factory;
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
}
