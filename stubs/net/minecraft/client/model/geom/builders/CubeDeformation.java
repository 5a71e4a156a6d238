// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.model.geom.builders;

/** Grows a cube by this much on every side (shrinks it when negative). */
public class CubeDeformation {
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
