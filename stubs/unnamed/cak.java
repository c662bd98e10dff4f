/* Stand-in for the host game: an entity, placed by its position. */
package unnamed;

public abstract class cak {
    public enum d { EVENTS, ALL }
    public abstract fkq dw();
}
