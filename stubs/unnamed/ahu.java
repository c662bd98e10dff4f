/* Stand-in for the host game: debug info sent to clients (none here). */
package unnamed;

public final class ahu {
    private ahu() { }
    public static void a(cbl entity) { }
}
