/*
 * Renders the ender eye with one texture and a uniform size factor chosen by attack type. Type 0
 * pulses on a 20-tick cycle of f_19797_. Type 1 is held at 0.8. Any other type stays at 1.
 */
package cn.misano.leosbosses.client.renderer;

import cn.misano.leosbosses.client.model.EnderEyeModel;
import cn.misano.leosbosses.entites.EnderEyeEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EnderEyeRenderer<T extends EnderEyeEntity> extends MobRenderer<T, EnderEyeModel<T>> {
    ResourceLocation ENTITY_TEXTURE = new ResourceLocation("leosbosses","textures/entity/ender_eye.png");

    public EnderEyeRenderer(EntityRendererProvider.Context context) {
        super(context, new EnderEyeModel<>(context.m_174023_(EnderEyeModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
        float scale = 1.0f;
        if (entity.getAttackType() == 0) {
            // With phase p = f_19797_ % 20, the first half gives (40 - p)/20. This shrinks from
            // 2.0 at p=0 to 1.55 at p=9.
            if(entity.f_19797_ % 20 < 10)
                scale = (20-entity.f_19797_ % 20 + 20)/20f;
            // The second half gives (p + 20)/20, growing from 1.5 at p=10 to 1.95 at p=19. Type 0
            // therefore always stays between 1.5 and 2.0.
            if(entity.f_19797_ % 20 >= 10)
                scale = (entity.f_19797_ % 20 + 20)/20f;
        } else if (entity.getAttackType() == 1) {
            scale = 0.8f;
        }
        // The same factor goes to all three axes, so the model keeps its proportions.
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    protected float m_6441_(T entity) {
        return 0f;
    }
    public ResourceLocation m_5478_(T entity) {
        return ENTITY_TEXTURE;
    }
}
