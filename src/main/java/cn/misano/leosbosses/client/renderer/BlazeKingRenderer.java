/*
 * Renders the blaze king with one fixed texture through the stock mob renderer. The float hook
 * returns zero for every entity.
 */
package cn.misano.leosbosses.client.renderer;

import cn.misano.leosbosses.client.model.BlazeKingModel;
import cn.misano.leosbosses.entites.BlazeKingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlazeKingRenderer<T extends BlazeKingEntity> extends MobRenderer<T, BlazeKingModel<T>> {
    ResourceLocation ENTITY_TEXTURE = new ResourceLocation("leosbosses","textures/entity/blaze_king.png");

    public BlazeKingRenderer(EntityRendererProvider.Context context) {
        super(context, new BlazeKingModel<>(context.m_174023_(BlazeKingModel.LAYER_LOCATION)), 0.5f);
    }
    @Override
    protected float m_6441_(T entity) {
        return 0f;
    }
    /**
     * No state is checked, so every blaze king looks the same whatever it is doing.
     */
    public ResourceLocation m_5478_(T entity) {
        return ENTITY_TEXTURE;
    }
}
