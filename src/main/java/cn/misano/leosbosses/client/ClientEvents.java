/*
 * Both handlers are static because the class itself, not an instance, is registered on the mod
 * bus. Forge calls registerRenderers to pair each entity type with a renderer factory. It calls
 * registerLayerDefinitions to supply the mesh that each of the four custom models is baked from,
 * keyed by the model's LAYER_LOCATION.
 */
package cn.misano.leosbosses.client;

import cn.misano.leosbosses.client.model.AncientSorcererModel;
import cn.misano.leosbosses.client.model.BlazeKingModel;
import cn.misano.leosbosses.client.model.EnderEyeModel;
import cn.misano.leosbosses.client.model.EnderLordModel;
import cn.misano.leosbosses.client.renderer.AncientSorcererRenderer;
import cn.misano.leosbosses.client.renderer.BlazeKingRenderer;
import cn.misano.leosbosses.client.renderer.EnderEyeRenderer;
import cn.misano.leosbosses.client.renderer.EnderLordRenderer;
import cn.misano.leosbosses.init.EntityInit;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.TippableArrowRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client-only registration on the mod event bus: a renderer for each of the 9 entity types and the
 * layer of each of the 4 models.
 */
public class ClientEvents {
    /**
     * The constructor references are factories, called later with the renderer context, not at
     * registration.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityInit.ANCIENT_SORCERER.get(), AncientSorcererRenderer::new);
        event.registerEntityRenderer(EntityInit.BLAZE_KING.get(), BlazeKingRenderer::new);
        event.registerEntityRenderer(EntityInit.ENDER_LORD.get(), EnderLordRenderer::new);
        event.registerEntityRenderer(EntityInit.ENDER_EYE.get(), EnderEyeRenderer::new);
        // The charging arrow reuses the vanilla tippable arrow renderer, so it draws as an
        // ordinary arrow.
        event.registerEntityRenderer(EntityInit.CHARGING_ARROW.get(), TippableArrowRenderer::new);
        // These four show themselves only through their particles.
        event.registerEntityRenderer(EntityInit.FLAME_BOMB.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityInit.ENDER_BOMB.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityInit.ENDER_TRAP.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityInit.CAMERA_SHAKE.get(), NoopRenderer::new);
    }

    /**
     * Each LAYER_LOCATION is paired with its model's static createBodyLayer, so EnderEyeModel
     * bakes its single 14-unit cube on a 64x32 texture.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(AncientSorcererModel.LAYER_LOCATION, AncientSorcererModel::createBodyLayer);
        event.registerLayerDefinition(BlazeKingModel.LAYER_LOCATION, BlazeKingModel::createBodyLayer);
        event.registerLayerDefinition(EnderLordModel.LAYER_LOCATION, EnderLordModel::createBodyLayer);
        event.registerLayerDefinition(EnderEyeModel.LAYER_LOCATION, EnderEyeModel::createBodyLayer);
    }
}
