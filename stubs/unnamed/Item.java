/* Stand-in for the host game: an item, by name. */
package unnamed;

public record Item(String name) {
}
