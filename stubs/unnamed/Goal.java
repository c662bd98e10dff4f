/* Stand-in for the host game: a goal base. */
package unnamed;

public class Goal {
    protected final cbl mob;
    public Goal(cbl mob) { this.mob = mob; }
}
