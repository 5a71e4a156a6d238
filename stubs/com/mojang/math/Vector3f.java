// Stand-in for the host (Minecraft client): written from the mod's callers.
package com.mojang.math;

/**
 * No equals override here, unlike Minecraft's Vector3f: equal components still compare unequal.
 */
public class Vector3f {
    public static final Vector3f XP = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f ZP = new Vector3f(0.0F, 0.0F, 1.0F);
    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        set(x, y, z);
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public float z() {
        return z;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }
}
