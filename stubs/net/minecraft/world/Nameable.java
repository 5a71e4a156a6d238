// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component m_5446_();
}
