/* Stand-in for the host game: particle types. */
package unnamed;

public final class mf {
    public static final mf b = new mf();
    private mf() { }
}
