// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Ticks left before each item may be used again; counted down by the player's tick. */
public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    public boolean isOnCooldown(Item item) {
        return cooldowns.containsKey(item);
    }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
