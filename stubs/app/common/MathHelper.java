package app.common;

/** Stand-in for the shrinker's outlined helper of linear interpolation. */
public final class MathHelper {
    /** (a - b) * t + c; called as interpolate(next, start, fraction, start). */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
