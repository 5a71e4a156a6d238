// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.effect;

public record MobEffect(String name, boolean beneficial) {
    public boolean m_19486_() {
        return beneficial;
    }
}
