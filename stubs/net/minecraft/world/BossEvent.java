// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { YELLOW, PURPLE }

    public enum BossBarOverlay { PROGRESS }

    protected float progress = 1.0F;

    protected BossEvent(Component name) {
    }

    public float getProgress() {
        return progress;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }
}
