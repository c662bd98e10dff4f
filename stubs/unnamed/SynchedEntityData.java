/* Stand-in for the host game: an entity's values synced to clients; a change tells the entity. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Unlike the host game's class, this one keeps no dirty flags for sending values to clients, and
 * ids come from one counter shared by all classes.
 */
public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> values) {
        this.entity = entity;
        this.values = values;
    }

    /**
     * The owner class is ignored here, while the host game numbers ids separately for each entity
     * class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializers.Serializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return accessor.serializer().type().cast(this.values.get(accessor));
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        if (!Objects.equals(this.values.put(accessor, accessor.serializer().type().cast(value)), value)) {
            this.entity.onSyncedDataUpdated(accessor);
        }
    }

    /** Takes on every value of another entity's data, as a client copy does from its server entity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void assignValues(SynchedEntityData from) {
        from.values.forEach((accessor, value) -> this.set((EntityDataAccessor)accessor, value));
    }

    public static class Builder {
        private final Entity entity;
        private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

        public Builder(Entity entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            this.values.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(this.entity, this.values);
        }
    }
}
