// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }
}
