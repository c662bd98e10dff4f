/* Stand-in for the host game: a source of damage, its type name and the entities behind it. */
package unnamed;

import org.jspecify.annotations.Nullable;

public record DamageSource(String type, @Nullable Entity getDirectEntity, @Nullable Entity getEntity) {
    public boolean is(TagKey tag) {
        return tag.members().contains(this.type);
    }
}
