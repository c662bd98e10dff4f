/* Stand-in for the host game: water vegetation feature keys. */
package unnamed;

public enum sc { a, b, c, d, e, f, g, h, i, l }
