// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Arrow;

/** The arrow renderer for Arrow and its subclasses; this host draws no arrow shape. */
public class TippableArrowRenderer extends EntityRenderer<Arrow> {
    public TippableArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Arrow entity) {
        return new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png");
    }
}
