/* Stand-in for the host game: a monster. */
package unnamed;

public class ctb extends cbn {
    public ctb(cat<? extends ctb> type, doc level) { super(type, level); }
}
