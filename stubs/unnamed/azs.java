/* Stand-in for the host game: sound events. */
package unnamed;

/**
 * Sound events built from plain names, with no registry behind them.
 */
public final class azs {
    public static final azr FS = new azr("ambient");
    public static final azr FT = new azr("angry");
    public static final azr FU = new azr("death");
    public static final azr FV = new azr("hurt");
    private azs() { }
    public static final azr cF = new azr("inhale");
    public static final azr cG = new azr("deflect");
    public static final azr cI = new azr("idle_ground");
    public static final azr cJ = new azr("idle_air");
    public static final azr cL = new azr("jump");
    public static final azr cM = new azr("land");
    public static final azr cN = new azr("slide");
    public static final azr cO = new azr("death");
    public static final azr cP = new azr("hurt");
    public static final azr cQ = new azr("whirl");
    public static final azr SHOOT = new azr("shoot");
}
