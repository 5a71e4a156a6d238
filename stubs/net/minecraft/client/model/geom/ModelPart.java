// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Unlike the host class, this stub has no visible or skip-draw flags, so every part that has cubes
 * or children is drawn.
 */
public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    private final PartPose initialPose;
    /** Each cube is its 8 corners, in blocks: x, y, z for each. */
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = pose;
        m_233569_();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** The first part named so at any depth below this one, or null. */
    public ModelPart findDescendant(String name) {
        if (children.containsKey(name)) {
            return children.get(name);
        }
        for (ModelPart child : children.values()) {
            ModelPart found = child.findDescendant(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void m_233569_() {
        x = initialPose.x;
        y = initialPose.y;
        z = initialPose.z;
        f_104203_ = initialPose.xRot;
        f_104204_ = initialPose.yRot;
        f_104205_ = initialPose.zRot;
        xScale = yScale = zScale = 1.0F;
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (f_104205_ != 0.0F) {
            poseStack.m_85845_(new Quaternion(Vector3f.ZP, f_104205_, false));
        }
        if (f_104204_ != 0.0F) {
            poseStack.m_85845_(new Quaternion(Vector3f.f_122225_, f_104204_, false));
        }
        if (f_104203_ != 0.0F) {
            poseStack.m_85845_(new Quaternion(Vector3f.XP, f_104203_, false));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            poseStack.m_85841_(xScale, yScale, zScale);
        }
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (cubes.isEmpty() && children.isEmpty()) {
            return;
        }
        poseStack.pushPose();
        m_104299_(poseStack);
        for (float[] corners : cubes) {
            for (int i = 0; i < 24; i += 3) {
                Vector3f p = poseStack.transform(corners[i], corners[i + 1], corners[i + 2]);
                // Only each cube's 8 corner positions are emitted, not the faces, colour, texture
                // coordinates, light, overlay or normals the host writes per vertex; light,
                // overlay and colour are only passed on to children.
                consumer.vertex(p.x(), p.y(), p.z());
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.popPose();
    }
}
