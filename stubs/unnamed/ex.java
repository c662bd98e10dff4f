/* Stand-in for the host game: look anchors. */
package unnamed;

public final class ex {
    public enum a { FEET, EYES }
    private ex() { }
}
