// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
