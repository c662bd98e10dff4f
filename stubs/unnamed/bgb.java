/* Stand-in for the host game: math helpers. */
package unnamed;

import java.awt.Color;

public final class bgb {
    private bgb() { }
    public static float a(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    public static int g(float hue, float saturation, float brightness) { return Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF; }
}
