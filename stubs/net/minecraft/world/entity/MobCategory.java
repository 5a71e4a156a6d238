// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
