// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
