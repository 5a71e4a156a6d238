// Stand-in for the host (Minecraft client): written from the mod's callers.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of 4x4 affine matrices (row-major); each operation multiplies the top one on the right. */
public class PoseStack {
    /**
     * Each entry holds only the position matrix; Minecraft's PoseStack entries also carry a normal
     * matrix that scale and rotation update.
     */
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        if (poses.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        mul(new float[]{1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
    }

    public void m_85841_(float x, float y, float z) {
        mul(new float[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    public void m_85845_(Quaternion q) {
        float i = q.i(), j = q.j(), k = q.k(), r = q.r();
        mul(new float[]{
                1 - 2 * (j * j + k * k), 2 * (i * j - k * r), 2 * (i * k + j * r), 0,
                2 * (i * j + k * r), 1 - 2 * (i * i + k * k), 2 * (j * k - i * r), 0,
                2 * (i * k - j * r), 2 * (j * k + i * r), 1 - 2 * (i * i + j * j), 0,
                0, 0, 0, 1});
    }

    /** The point (x, y, z) carried through the top pose. */
    public Vector3f transform(float x, float y, float z) {
        float[] m = poses.peek();
        return new Vector3f(m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]);
    }

    private void mul(float[] b) {
        float[] a = poses.peek();
        float[] out = new float[16];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                out[r * 4 + c] = a[r * 4] * b[c] + a[r * 4 + 1] * b[4 + c] + a[r * 4 + 2] * b[8 + c] + a[r * 4 + 3] * b[12 + c];
            }
        }
        System.arraycopy(out, 0, a, 0, 16);
    }
}
