// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

/** The view point: follows one entity, set by the renderer each frame. */
public class Camera {
    private Entity entity;

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
