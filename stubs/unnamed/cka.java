/* Stand-in for the host game: hurt-by target goal. */
package unnamed;

public class cka extends cjj {
    public Class<?>[] ignored = new Class<?>[0];
    public cka(cbl mob) { super(mob); }
    public cka a(Class<?>... ignored) { this.ignored = ignored; return this; }
}
