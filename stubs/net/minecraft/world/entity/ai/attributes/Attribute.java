// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
