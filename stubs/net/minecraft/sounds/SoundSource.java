// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, HOSTILE
}
