// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    /** The texture size only scales texture coordinates, which this host does not draw. */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh);
    }

    /** A new ModelPart tree, each part at its initial pose. */
    public ModelPart bakeRoot() {
        return mesh.m_171576_().bake();
    }
}
