/* Stand-in for the host game: the value types synced entity data carries. */
package unnamed;

public final class EntityDataSerializers {
    public static final Serializer<Boolean> BOOLEAN = new Serializer<>(Boolean.class);
    public static final Serializer<Integer> INT = new Serializer<>(Integer.class);

    private EntityDataSerializers() {
    }

    public record Serializer<T>(Class<T> type) {
    }
}
