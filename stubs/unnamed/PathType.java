/* Stand-in for the host game: path node types. */
package unnamed;

public enum PathType {
    WATER
}
