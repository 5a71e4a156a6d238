// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/** Shadows are not drawn by this host, so the shadow radius is not kept. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public void render(T entity, float partialTick, PoseStack poseStack, Function<ResourceLocation, VertexConsumer> buffers) {
        poseStack.pushPose();
        float bodyYaw = rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
        float headYaw = rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot);
        float headPitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
        float ageInTicks = entity.f_19797_ + partialTick;
        m_7523_(entity, poseStack, ageInTicks, bodyYaw, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.translate(0.0D, -1.501D, 0.0D);
        // Limb swing and speed are not blended by partialTick as the host does, and baby, riding
        // and sleeping poses are skipped.
        model.m_6973_(entity, entity.animationPosition, Math.min(entity.animationSpeed, 1.0F), ageInTicks, Mth.wrapDegrees(headYaw - bodyYaw), headPitch);
        // Light is always full-bright and overlay 0, with no render layers, unlike the host's
        // world light and hurt tint.
        model.m_7695_(poseStack, buffers.apply(m_5478_(entity)), 0xF000F0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.popPose();
    }

    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyYaw, float partialTicks) {
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - bodyYaw));
        if (entity.f_20919_ > 0) {
            // Tips over across the first dozen ticks of death.
            float f = (float) Math.sqrt(Math.max(0.0F, (entity.f_20919_ + partialTicks - 1.0F) / 12.0F));
            poseStack.m_85845_(new Quaternion(Vector3f.ZP, Math.min(f, 1.0F) * m_6441_(entity), true));
        }
    }

    protected float m_6441_(T entity) {
        return 90.0F;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    private static float rotLerp(float delta, float from, float to) {
        return from + delta * Mth.wrapDegrees(to - from);
    }
}
