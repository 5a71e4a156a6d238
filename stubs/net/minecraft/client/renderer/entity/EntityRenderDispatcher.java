// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The client's renderers: built at start-up from the layer definitions and renderer providers
 * registered on the mod bus, then run one entity at a time.
 */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher(IEventBus modBus) {
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions((layer, definition) -> layers.put(layer, definition.get())));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers::put));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    /** The renderer built for the type, or null if none was registered. */
    public EntityRenderer<?> getRenderer(EntityType<?> type) {
        return renderers.get(type);
    }

    /**
     * Runs the entity's renderer; each texture it asks for must exist as the classpath resource
     * assets/namespace/path.
     */
    @SuppressWarnings("unchecked")
    public void render(Entity entity, float partialTick, PoseStack poseStack, Function<ResourceLocation, VertexConsumer> buffers) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.m_6095_());
        if (renderer == null) {
            throw new IllegalStateException("No renderer registered for " + entity.m_6095_());
        }
        renderer.render(entity, partialTick, poseStack, texture -> {
            String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
            if (EntityRenderDispatcher.class.getClassLoader().getResource(path) == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
            return buffers.apply(texture);
        });
    }
}
