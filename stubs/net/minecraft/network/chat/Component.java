// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.network.chat;

public interface Component {
    String getKey();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
