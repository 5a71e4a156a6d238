// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.util;

public class Mth {
    /**
     * This uses exact Math.sin here, and Math.cos below; Minecraft's Mth reads both from a
     * precomputed table, so its values differ slightly.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14156_(float t, float period) {
        return (Math.abs(t % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The same angle in degrees, within [-180, 180). */
    public static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
