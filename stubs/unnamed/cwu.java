/* Stand-in for the host game: a projectile of an entity type, flying with a velocity. */
package unnamed;

public class cwu {
    private final cat<?> type;
    public fkq velocity;
    public cwu(cat<?> type, fkq velocity) { this.type = type; this.velocity = velocity; }
    public cat<?> aq() { return this.type; }
}
