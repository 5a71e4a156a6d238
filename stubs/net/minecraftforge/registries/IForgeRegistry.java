// Stand-in for the host (Forge): written from the mod's callers.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation key, T value) {
        if (entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
    }

    public T getValue(ResourceLocation key) {
        return entries.get(key);
    }

    /**
     * Returns the live map keyed by ResourceLocation, where Forge returns a set of entries.
     */
    public Map<ResourceLocation, T> getEntries() {
        return entries;
    }
}
