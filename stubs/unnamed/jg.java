/* Stand-in for the host game: a registry lookup, known by its name. */
package unnamed;

public record jg<T>(String name) { }
