/* Stand-in for the host game: the profiler in use. */
package unnamed;

public final class bup {
    private static final buq PROFILER = new buq();
    private bup() { }
    public static buq a() { return PROFILER; }
}
