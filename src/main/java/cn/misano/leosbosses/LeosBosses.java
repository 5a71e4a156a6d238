/*
 * Wires the mod into Forge at construction. The entity, item and sound registers join the mod bus,
 * and this instance subscribes so entityAttributes runs when attributes are collected. Client
 * handlers are added only when running as a client.
 */
package cn.misano.leosbosses;

import cn.misano.leosbosses.client.CameraShakeHandler;
import cn.misano.leosbosses.client.ClientEvents;
import cn.misano.leosbosses.entites.AncientSorcererEntity;
import cn.misano.leosbosses.entites.BlazeKingEntity;
import cn.misano.leosbosses.entites.EnderEyeEntity;
import cn.misano.leosbosses.entites.EnderLordEntity;
import cn.misano.leosbosses.entites.EnderTrapEntity;
import cn.misano.leosbosses.init.EntityInit;
import cn.misano.leosbosses.init.ItemInit;
import cn.misano.leosbosses.init.SoundEventInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The class Forge constructs. It hands the three registers to the mod bus, gives the living types
 * their attributes and, on the client alone, registers renderers, model layers and the camera
 * shake.
 */
@Mod("leosbosses")
public class LeosBosses {
    public LeosBosses() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        EntityInit.ENTITIES.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        SoundEventInit.SOUND_EVENTS.register(modEventBus);
        // Registering the instance, not the class, is what lets the instance method
        // entityAttributes receive its event.
        modEventBus.register(this);
        // Keeps client classes unloaded on a dedicated server, as in the Example run, which loads
        // with DEDICATED_SERVER.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.register(ClientEvents.class);
            // This goes on the game bus, not the mod bus, since the camera angle event is fired
            // there each frame.
            MinecraftForge.EVENT_BUS.register(CameraShakeHandler.class);
        }
    }

    @SubscribeEvent
    public void entityAttributes(EntityAttributeCreationEvent event) {
        // Only the five living types get attributes; each builder comes from that entity's static
        // setAttributes.
        event.put(EntityInit.ANCIENT_SORCERER.get(), AncientSorcererEntity.setAttributes().build());
        event.put(EntityInit.BLAZE_KING.get(), BlazeKingEntity.setAttributes().build());
        event.put(EntityInit.ENDER_LORD.get(), EnderLordEntity.setAttributes().build());
        event.put(EntityInit.ENDER_EYE.get(), EnderEyeEntity.setAttributes().build());
        event.put(EntityInit.ENDER_TRAP.get(), EnderTrapEntity.setAttributes().build());
    }
}
