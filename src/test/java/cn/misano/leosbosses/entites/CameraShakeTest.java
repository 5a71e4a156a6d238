/*
 * Checks the camera shake entity that the Blaze King spawns: its settings, which players feel it,
 * how its strength falls with distance and age, that it survives save and load, and when it is
 * removed. shake reads the client renderer's computed camera angles and takes the largest
 * magnitude, so any nonzero value means some shake is applied. The first test joins the client to
 * the server level as each player in turn and ticks server and client together. The second test
 * works only on the server entity.
 */
package cn.misano.leosbosses.entites;

import static org.junit.jupiter.api.Assertions.*;

import cn.misano.leosbosses.TestHost;
import cn.misano.leosbosses.init.EntityInit;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import org.junit.jupiter.api.Test;

class CameraShakeTest {
    // Largest of yaw, pitch and roll offsets; the player's own angles are all 0.
    private static float shake() {
        ViewportEvent.ComputeCameraAngles e = Minecraft.m_91087_().gameRenderer.computeCameraAngles(0);
        return Math.max(Math.abs(e.getYaw()), Math.max(Math.abs(e.getPitch()), Math.abs(e.getRoll())));
    }

    // The Blaze King's first bomb shakes cameras within 45 blocks, on the client copy made
    // from its add packet, until the shake goes.
    @Test
    void blazeKingAttackShakesCamerasInsideRadius() {
        ServerLevel level = TestHost.level();
        ServerPlayer near = TestHost.player(level, 10, 0, 0), far = TestHost.player(level, -50, 0, 0);
        near.setCreative(true);
        far.setCreative(true);
        BlazeKingEntity king = new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level);
        level.m_7967_(king);
        king.m_6710_(near);
        // No shake exists for 19 ticks; it appears on tick 20 with radius 45, magnitude 0.1,
        // duration 10 and fade 10.
        TestHost.tick(level, 19);
        assertTrue(TestHost.all(level, CameraShakeEntity.class).isEmpty());
        level.tick();
        CameraShakeEntity s = TestHost.all(level, CameraShakeEntity.class).get(0);
        assertEquals(45, s.getRadius());
        assertEquals(0.1f, s.getMagnitude());
        assertEquals(10, s.getDuration());
        assertEquals(10, s.getFadeDuration());
        king.m_146870_();
        // near is moved 40 from the shake, inside the radius of 45; far is moved 50 away, outside
        // it.
        near.m_6034_(s.m_20185_() + 40, s.m_20186_(), s.m_20189_());
        far.m_6034_(s.m_20185_() - 50, s.m_20186_(), s.m_20189_());
        Minecraft mc = Minecraft.m_91087_();
        mc.join(level, far);
        assertEquals(0, shake());
        ClientLevel client = mc.join(level, near);
        float full = shake();
        assertTrue(full > 0 && full <= 3.0001f, "" + full);
        // Ticking server and client together keeps both copies the same age; after 14 ticks the
        // shake is in its fade and bounded by 1.5, and 10 + 10 = 20 ticks after it appeared it is
        // removed and the angles return to 0.
        TestHost.tick(level, 14);
        TestHost.tick(client, 14);
        float fading = shake();
        assertTrue(fading > 0 && fading <= 1.5001f, "" + fading);
        TestHost.tick(level, 5);
        TestHost.tick(client, 5);
        assertFalse(s.m_213877_());
        level.tick();
        client.tick();
        assertTrue(s.m_213877_());
        assertEquals(0, shake());
    }

    // Felt shake by distance and age, save and load with the age, and no shake from a client level.
    @Test
    void intensityFadesAndIsSaved() {
        ServerLevel level = TestHost.level();
        // Called with a client level, cameraShake adds nothing to the server level.
        CameraShakeEntity.cameraShake(new ClientLevel(level), Vec3.f_82478_, 45, 0.2f, 10, 20);
        assertTrue(level.getEntities().isEmpty());
        CameraShakeEntity.cameraShake(level, Vec3.f_82478_, 45, 0.2f, 10, 20);
        CameraShakeEntity s = TestHost.all(level, CameraShakeEntity.class).get(0);
        // Five ticks in, still within the duration: the full 0.2 at exactly 45 away and 0 just
        // past it.
        TestHost.tick(level, 5);
        assertEquals(0.2f, s.getShakeIntensity(new Vec3(0, 45, 0), 0.5f));
        assertEquals(0, s.getShakeIntensity(new Vec3(0, 45.1, 0), 0.5f));
        // Fifteen ticks in, 5 into a 20 tick fade: 0.2 × (1 − 5/20) = 0.15.
        TestHost.tick(level, 10);
        assertEquals(0.15f, s.getShakeIntensity(Vec3.f_82478_, 0), 1e-6);
        CameraShakeEntity copy = new CameraShakeEntity(EntityInit.CAMERA_SHAKE.get(), level);
        // The copy keeps radius, fade and age, so it gives the same 0.15.
        copy.load(s.save());
        assertEquals(45, copy.getRadius());
        assertEquals(20, copy.getFadeDuration());
        assertEquals(0.15f, copy.getShakeIntensity(Vec3.f_82478_, 0), 1e-6);
        // A lifetime of 10 + 20 = 30 ticks: present after 29 ticks, removed on the 30th.
        TestHost.tick(level, 14);
        assertFalse(s.m_213877_());
        level.tick();
        assertTrue(s.m_213877_());
    }
}
