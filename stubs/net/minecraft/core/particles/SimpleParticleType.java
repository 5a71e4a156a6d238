// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
