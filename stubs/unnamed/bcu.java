/* Stand-in for the host game: math helpers. */
package unnamed;

public final class bcu {
    private bcu() { }
    public static float h(float delta, float from, float to) { return from + delta * (to - from); }
}
