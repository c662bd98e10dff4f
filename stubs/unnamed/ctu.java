/* Stand-in for the host game: a hostile mob base. */
package unnamed;

public class ctu extends cbt {
    public ctu(cat<?> type, doc level) { super(type, level); }
    public static ccq.a gJ() { return new ccq.a().a(ccr.n, 16.0D).a(ccr.c, 2.0D).a(ccr.w, 0.25D); }
}
