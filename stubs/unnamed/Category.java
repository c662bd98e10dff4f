/* Stand-in for the host game: entity categories. */
package unnamed;

public enum Category {
    MISC, EVENTS
}
