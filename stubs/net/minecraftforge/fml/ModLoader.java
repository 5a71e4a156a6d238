// Stand-in for the host (Forge mod loader): written from the mod's callers.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads a mod as the game does at start-up, once per run: checks that META-INF/mods.toml declares
 * the @Mod id, constructs the class, then fires registration (sounds, entity types, items), the
 * attribute creation and, on the client, the renderer and layer registration on its mod bus.
 */
public class ModLoader {
    private static Object loaded;

    public static synchronized Object load(Class<?> modClass, Dist dist) throws ReflectiveOperationException, IOException {
        if (loaded != null) {
            return loaded;
        }
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        }
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null || !new String(in.readAllBytes(), StandardCharsets.UTF_8).matches("(?s).*modId\\s*=\\s*\"" + mod.value() + "\".*")) {
                throw new IllegalStateException("META-INF/mods.toml does not declare mod " + mod.value());
            }
        }
        FMLEnvironment.dist = dist;
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        loaded = modClass.getConstructor().newInstance();
        bus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) {
            Minecraft.m_91087_().entityRenderDispatcher = new EntityRenderDispatcher(bus);
        }
        return loaded;
    }
}
