// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.network.protocol;

/** A message the server sends to its clients. */
public interface Packet<T> {
}
