/*
 * Renders the ender lord with one fixed texture and returns zero from the overridden float hook.
 * After the inherited pose setup, it applies an extra rotation built from 180 on the
 * Vector3f.f_122225_ axis.
 */
package cn.misano.leosbosses.client.renderer;

import cn.misano.leosbosses.client.model.EnderLordModel;
import cn.misano.leosbosses.entites.EnderLordEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EnderLordRenderer<T extends EnderLordEntity> extends MobRenderer<T, EnderLordModel<T>> {
    ResourceLocation ENTITY_TEXTURE = new ResourceLocation("leosbosses","textures/entity/ender_lord.png");
    public EnderLordRenderer(EntityRendererProvider.Context context) {
        super(context, new EnderLordModel<>(context.m_174023_(EnderLordModel.LAYER_LOCATION)), 0.5f);
    }
    @Override
    protected float m_6441_(T entity) {
        return 0f;
    }
    @Override
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // The inherited transforms run first, so the extra rotation is stacked on top of them
        // rather than replacing them.
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // The rotation is applied on every frame for every entity, regardless of state.
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180));
    }
    public ResourceLocation m_5478_(T entity) {
        return ENTITY_TEXTURE;
    }
}
