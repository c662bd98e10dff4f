/* Stand-in for the host game: an entity attribute with its default value. */
package unnamed;

public record Attribute(String name, double defaultValue) {
}
