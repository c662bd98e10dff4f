/* Stand-in for the host game: the registered criterion triggers, under the name some files use. */
package unnamed;

public final class CriteriaTriggers extends Criteria {
    private CriteriaTriggers() {
    }
}
