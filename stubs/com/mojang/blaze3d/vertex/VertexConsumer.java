// Stand-in for the host (Minecraft client): written from the mod's callers.
package com.mojang.blaze3d.vertex;

/** Receives the transformed corners of every cube a model draws, in the pose's space. */
public interface VertexConsumer {
    void vertex(float x, float y, float z);
}
