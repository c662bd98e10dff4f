/* Stand-in for the host game: a named key, one shared instance per name, so keys compare by identity. */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    private final String location;

    private ResourceKey(String location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(String location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(location, ResourceKey::new);
    }

    @Override
    public String toString() {
        return this.location;
    }
}
