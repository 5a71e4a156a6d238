// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.model.geom;

/** Offset in model units (1/16 block) and rotation in radians. */
public class PartPose {
    public static final PartPose ZERO = m_171419_(0.0F, 0.0F, 0.0F);
    final float x;
    final float y;
    final float z;
    final float xRot;
    final float yRot;
    final float zRot;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public static PartPose m_171419_(float x, float y, float z) {
        return m_171423_(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
