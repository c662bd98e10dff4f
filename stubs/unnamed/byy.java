/* Stand-in for the host game: damage source. */
package unnamed;

public class byy {
    private final cak entity;
    public byy() { this(null); }
    public byy(cak entity) { this.entity = entity; }
    public cak d() { return this.entity; }
}
