/* Stand-in for the host game: a player. */
package unnamed;

public class cvz extends cbl {
    public cvz(doc level) { super(cat.PLAYER, level); }
}
