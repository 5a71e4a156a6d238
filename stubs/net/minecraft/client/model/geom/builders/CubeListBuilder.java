// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** Each cube's 8 corners in blocks, as ModelPart draws them. */
    final List<float[]> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** UV origin of the following cubes: this host draws no texture coordinates, so it is not kept. */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        float g = deformation.grow;
        float[] lo = {x - g, y - g, z - g};
        float[] hi = {x + w + g, y + h + g, z + d + g};
        float[] corners = new float[24];
        for (int i = 0; i < 8; i++) {
            corners[i * 3] = ((i & 1) == 0 ? lo[0] : hi[0]) / 16.0F;
            corners[i * 3 + 1] = ((i & 2) == 0 ? lo[1] : hi[1]) / 16.0F;
            corners[i * 3 + 2] = ((i & 4) == 0 ? lo[2] : hi[2]) / 16.0F;
        }
        cubes.add(corners);
        return this;
    }
}
