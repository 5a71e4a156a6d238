package cn.misano.leosbosses.client;

import cn.misano.leosbosses.entites.CameraShakeEntity;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client only, registered on MinecraftForge.EVENT_BUS. Sums the shake of every CameraShakeEntity
 * near the local player and turns the camera by random offsets of up to DEGREES_PER_MAGNITUDE
 * times that sum, so magnitude 0.1 moves yaw, pitch and roll by up to 3 degrees.
 */
public class CameraShakeHandler {
    private static final float DEGREES_PER_MAGNITUDE = 30.0F;
    // Larger than any radius the bosses use (45).
    private static final double SEARCH_RANGE = 64.0D;
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft minecraft = Minecraft.m_91087_();
        Entity player = minecraft.f_91074_;
        if (player == null || minecraft.f_91073_ == null)
            return;
        float partialTick = (float) event.getPartialTick();
        float shake = 0.0F;
        for (CameraShakeEntity entity : minecraft.f_91073_.m_45976_(CameraShakeEntity.class, player.m_20191_().m_82400_(SEARCH_RANGE)))
            shake += entity.getShakeIntensity(player, partialTick);
        if (shake > 0.0F) {
            float degrees = shake * DEGREES_PER_MAGNITUDE;
            event.setYaw(event.getYaw() + (RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
            event.setPitch(event.getPitch() + (RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
            event.setRoll(event.getRoll() + (RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
        }
    }
}
