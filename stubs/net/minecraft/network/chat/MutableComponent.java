// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.network.chat;

public record MutableComponent(String getKey) implements Component {
}
