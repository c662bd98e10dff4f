/* Stand-in for the host game: sound events. */
package unnamed;

public final class azs {
    public static final azr FS = new azr("ambient");
    public static final azr FT = new azr("angry");
    public static final azr FU = new azr("death");
    public static final azr FV = new azr("hurt");
    private azs() { }
}
