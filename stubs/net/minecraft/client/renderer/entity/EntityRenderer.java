// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Draws the entity into the consumer that buffers gives for a texture; the base draws nothing. */
    public void render(T entity, float partialTick, PoseStack poseStack, Function<ResourceLocation, VertexConsumer> buffers) {
    }
}
