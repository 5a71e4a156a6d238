// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps only numbers, booleans and UUIDs, as plain Java values rather than tags; the host also
 * holds strings, lists and nested compounds and can be written out.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public void m_128350_(String key, float value) {
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits();
        long l = id.getLeastSignificantBits();
        tags.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public double m_128459_(String key) {
        return tags.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public float m_128457_(String key) {
        return tags.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof int[] a && a.length == 4;
    }

    public UUID m_128342_(String key) {
        int[] a = (int[]) tags.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
