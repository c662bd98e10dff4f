/* Stand-in for the host game: an animal. */
package unnamed;

public class cnd extends cbt {
    public boolean inLove;
    public cnd(cat<?> type, doc level) { super(type, level); }
}
