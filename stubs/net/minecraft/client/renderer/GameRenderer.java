// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    /**
     * One frame's camera angles: the local player's yaw and pitch interpolated at partialTick,
     * roll 0, posted on the Forge bus; returns the event with the listeners' changes. Null when
     * no player is loaded.
     */
    public ViewportEvent.ComputeCameraAngles computeCameraAngles(float partialTick) {
        mainCamera.setEntity(Minecraft.m_91087_().f_91074_);
        Entity entity = mainCamera.getEntity();
        if (entity == null)
            return null;
        float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(this, mainCamera, partialTick, yaw, pitch, 0.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
