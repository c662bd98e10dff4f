/* Stand-in for the host game: the attribute values an entity type starts with. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AttributeSupplier {
    private AttributeSupplier() {
    }

    public static class Builder {
        final Map<Attribute, Double> values = new HashMap<>();

        public Builder add(Attribute attribute, double value) {
            this.values.put(attribute, value);
            return this;
        }
    }
}
