/* Stand-in for the host game: movement causes. */
package unnamed;

public enum MoverType {
    SELF
}
