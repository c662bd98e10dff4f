/* Stand-in for the host game: math helpers. */
package unnamed;

public final class Mth {
    private Mth() {
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Turns from one angle toward another by at most step degrees. */
    public static float approachDegrees(float from, float to, float step) {
        return from + Math.max(-step, Math.min(step, wrapDegrees(to - from)));
    }

    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }
}
