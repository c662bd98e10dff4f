/* Stand-in for the host game: the context a predicate is tested in, here the entity it is about. */
package unnamed;

public record LootContext(Entity thisEntity) {
}
