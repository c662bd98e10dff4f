/* Stand-in for the host game: an activity. */
package unnamed;

public class cxt {
    public static final cxt a = new cxt("core");
    public static final cxt b = new cxt("idle");
    public static final cxt v = new cxt("sniff");
    public static final cxt z = new cxt("dig");
    public final String name;
    public cxt(String name) { this.name = name; }
    @Override public String toString() { return this.name; }
    public static final cxt k = new cxt("fight");
}
