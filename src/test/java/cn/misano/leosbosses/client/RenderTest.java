/*
 * Renders entities through the client's render dispatcher into a recording buffer, then checks
 * vertex counts, vertex positions and the requested texture. draw stores each vertex in call order
 * and keeps the most recent texture in the static tex. Because of this, two draws of the same
 * model compare index by index, and texture() checks only the draw that ran just before it. Server
 * entities are copied into a client level through client, so state set on the server copy shows up
 * in renders after the client level ticks.
 */
package cn.misano.leosbosses.client;

import static org.junit.jupiter.api.Assertions.*;

import cn.misano.leosbosses.TestHost;
import cn.misano.leosbosses.client.model.AncientSorcererModel;
import cn.misano.leosbosses.entites.AncientSorcererEntity;
import cn.misano.leosbosses.entites.BlazeKingEntity;
import cn.misano.leosbosses.entites.EnderEyeEntity;
import cn.misano.leosbosses.entites.EnderLordEntity;
import cn.misano.leosbosses.init.EntityInit;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.TippableArrowRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * Overwritten on every buffer request, so after a draw it holds the last texture the render
     * asked for.
     */
    private static ResourceLocation tex;

    private static float[][] draw(Entity e) {
        List<float[]> pts = new ArrayList<>();
        // For every texture the render requests, the returned consumer appends each x, y, z to
        // pts; vertices from all textures share one list in call order.
        Minecraft.m_91087_().entityRenderDispatcher.render(e, 0, new PoseStack(), rl -> {
            tex = rl;
            return (x, y, z) -> pts.add(new float[]{x, y, z});
        });
        return pts.toArray(new float[0][]);
    }

    private static void texture(String name) {
        assertEquals(new ResourceLocation("leosbosses", "textures/entity/" + name + ".png"), tex);
    }

    private static ClientLevel client(ServerLevel level) {
        // Joins the given server level with a player at the origin and returns the client level
        // the entities are made in or copied into.
        return Minecraft.m_91087_().join(level, TestHost.player(level, 0, 0, 0));
    }

    /**
     * Negating the values, taking the maximum and negating back turns sign −1 into a minimum. For
     * z values 5.5/16 and −3.5/16, sign 1 gives 5.5/16 and sign −1 gives −3.5/16.
     */
    private static float max(float[][] p, int axis, float sign) {
        float m = -Float.MAX_VALUE;
        for (float[] v : p) m = Math.max(m, sign * v[axis]);
        return sign * m;
    }

    /**
     * b must match a with y scaled by fy and x and z unchanged, each within 1e-4; the loop runs
     * over a's length, so b needs at least as many points.
     */
    private static void squashed(float[][] a, float[][] b, float fy) {
        for (int i = 0; i < a.length; i++) {
            assertEquals(a[i][0], b[i][0], 1e-4);
            assertEquals(a[i][1] * fy, b[i][1], 1e-4);
            assertEquals(a[i][2], b[i][2], 1e-4);
        }
    }

    @Test // melee texture for fakes and spell 4; fakes squash in y as their timer goes from 150 to 170; a hand hangs from the body
    void sorcererTextureAndFakeSquash() {
        ClientLevel c = client(TestHost.level());
        AncientSorcererEntity s = EntityInit.ANCIENT_SORCERER.get().m_20615_(c);
        assertEquals(64, draw(s).length);
        texture("ancient_sorcerer");
        s.setSpell(4);
        draw(s);
        texture("ancient_sorcerer_melee");
        s.setSpell(2);
        draw(s);
        texture("ancient_sorcerer");
        AncientSorcererEntity f = EntityInit.ANCIENT_SORCERER.get().m_20615_(c);
        f.setFake(true);
        f.setTimer(100);
        float[][] a = draw(f);
        texture("ancient_sorcerer_melee");
        f.setTimer(150);
        // Timers 150, 160 and 170 must give factors 1, 0.5 and 0: the height falls evenly over
        // those 20 ticks, measured against the unsquashed draw at timer 100.
        squashed(a, draw(f), 1);
        f.setTimer(160);
        squashed(a, draw(f), 0.5f);
        f.setTimer(170);
        squashed(a, draw(f), 0);
        PoseStack hand = new PoseStack();
        // Applies the left-arm transform to an empty pose; the origin must then lie 2/16 up, where
        // the arm joins the body.
        new AncientSorcererModel<>(AncientSorcererModel.createBodyLayer().bakeRoot()).m_6002_(HumanoidArm.LEFT, hand);
        assertEquals(2 / 16f, hand.transform(0, 0, 0).y(), 1e-4);
    }

    @Test // shields turn by the spin speed each frame (wrapping at 6.28), another king's frame aside; at 1.0 s flame bomb has moved each shield 3 units out
    void blazeKingSpinAndFlameBomb() {
        ServerLevel l = TestHost.level();
        BlazeKingEntity b = EntityInit.BLAZE_KING.get().m_20615_(l);
        l.m_7967_(b);
        ClientLevel c = client(l);
        // k is the client copy of b, so the timer and attack type set on b later reach k once the
        // client level ticks.
        BlazeKingEntity k = (BlazeKingEntity) c.copyOf(b);
        k.setSpinSpeed(0.5f);
        BlazeKingEntity other = EntityInit.BLAZE_KING.get().m_20615_(c);
        other.setSpinSpeed(0.5f);
        float[][] p = draw(k);
        draw(other);
        // Drawing another king between two draws of k must not move k further, so q is exactly one
        // of k's own frames after p.
        float[][] q = draw(k);
        texture("blaze_king");
        assertEquals(48, p.length);
        int spun = 0;
        for (int i = 0; i < p.length; i++) {
            assertEquals(p[i][1], q[i][1], 1e-4);
            // The signed angle in the xz plane between p and q, taken from their cross and dot
            // products, measures how far each vertex turned about the vertical axis.
            double ang = Math.atan2(p[i][0] * q[i][2] - p[i][2] * q[i][0], p[i][0] * q[i][0] + p[i][2] * q[i][2]);
            if (Math.abs(ang) > 1e-4) {
                assertEquals(0.5, Math.abs(ang), 5e-3);
                spun++;
            }
        }
        // 32 of the 48 vertices (the shields) turn by 0.5 rad; the other 16 stay put.
        assertEquals(32, spun);
        // With the spin set to 0, the only difference between p and q below comes from the flame
        // bomb attack.
        k.setSpinSpeed(0);
        p = draw(k);
        b.setTimer(1);
        b.setAttackType(1);
        // 20 ticks is 1.0 s. Each counted vertex must have moved exactly 3/16 sideways at the same
        // height and ended farther from the axis, meaning straight outward.
        TestHost.tick(c, 20);
        k.setSpinSpeed(0);
        q = draw(k);
        int out = 0;
        for (int i = 0; i < p.length; i++) {
            double d = Math.hypot(q[i][0] - p[i][0], q[i][2] - p[i][2]);
            if (Math.abs(d - 3 / 16.0) < 1e-4 && Math.abs(q[i][1] - p[i][1]) < 1e-4
                    && Math.hypot(q[i][0], q[i][2]) > Math.hypot(p[i][0], p[i][2])) out++;
        }
        assertEquals(32, out);
    }

    @Test // the half turn puts the head's deep side (z 5.5) in front; ENDER_EYE moves only head and arms
    void enderLordHalfTurnAndEnderEyeAnimation() {
        ServerLevel l = TestHost.level();
        EnderLordEntity e = EntityInit.ENDER_LORD.get().m_20615_(l);
        l.m_7967_(e);
        ClientLevel c = client(l);
        Entity copy = c.copyOf(e);
        float[][] p = draw(copy);
        texture("ender_lord");
        assertEquals(56, p.length);
        // The model's z extent runs from −3.5/16 to 5.5/16, so the deeper side of the head faces
        // front after the half turn.
        assertEquals(5.5 / 16, max(p, 2, 1), 1e-4);
        assertEquals(-3.5 / 16, max(p, 2, -1), 1e-4);
        e.setTimer(1);
        e.setAttackType(1);
        TestHost.tick(c, 40);
        float[][] q = draw(copy);
        int same = 0;
        for (int i = 0; i < p.length; i++) {
            if (Math.abs(p[i][0] - q[i][0]) + Math.abs(p[i][1] - q[i][1]) + Math.abs(p[i][2] - q[i][2]) < 1e-4) same++;
        }
        // 24 of 56 vertices stay where they were after 40 ticks of the attack, so the other 32
        // (head and arms) moved.
        assertEquals(24, same);
    }

    @Test // type 0 scales by tickCount % 20 (0: 2.0, 9: 1.55, 10: 1.5, 19: 1.95), type 1 by 0.8
    void enderEyePulseAndType1() {
        ClientLevel c = client(TestHost.level());
        EnderEyeEntity e = EntityInit.ENDER_EYE.get().m_20615_(c);
        int[] ticks = {0, 9, 10, 19, 25, 5};
        // Tick 25 is checked as 25 % 20 = 5, giving 1.75. The last case sets type 1 and expects
        // 0.8 whatever the tick is.
        float[] scale = {2, 1.55f, 1.5f, 1.95f, 1.75f, 0.8f};
        for (int i = 0; i < ticks.length; i++) {
            if (i == 5) e.setAttackType(1);
            e.f_19797_ = ticks[i];
            float[][] p = draw(e);
            texture("ender_eye");
            assertEquals(8, p.length);
            // The expected extents are fixed base values multiplied by the scale, so the pulse
            // must scale x and y by the same factor.
            assertEquals(scale[i] * 7 / 16, max(p, 0, 1), 1e-4);
            assertEquals(scale[i] * (1.501 - 10 / 16.0), max(p, 1, 1), 1e-4);
        }
    }

    @Test
    void otherTypesHaveRenderers() {
        TestHost.load();
        EntityRenderDispatcher d = Minecraft.m_91087_().entityRenderDispatcher;
        // The charging arrow gets the tippable arrow renderer, and the four others a NoopRenderer,
        // which draws nothing.
        assertInstanceOf(TippableArrowRenderer.class, d.getRenderer(EntityInit.CHARGING_ARROW.get()));
        for (var t : List.of(EntityInit.FLAME_BOMB, EntityInit.ENDER_BOMB, EntityInit.ENDER_TRAP, EntityInit.CAMERA_SHAKE)) {
            assertInstanceOf(NoopRenderer.class, d.getRenderer(t.get()));
        }
    }

    @Test // PNG IHDR width and height match the texture size each model declares
    void texturesHaveModelSizes() throws Exception {
        String[] names = {"ancient_sorcerer", "ancient_sorcerer_melee", "blaze_king", "ender_lord", "ender_eye"};
        int[][] sizes = {{64, 64}, {64, 64}, {64, 64}, {128, 128}, {64, 32}};
        for (int i = 0; i < names.length; i++) {
            try (DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/assets/leosbosses/textures/entity/" + names[i] + ".png"))) {
                // A PNG opens with an 8-byte signature, then the IHDR chunk's length and type (the
                // 8 skipped bytes), then width and height as big-endian ints.
                assertEquals(0x89504E470D0A1A0AL, in.readLong());
                in.skipNBytes(8);
                assertEquals(sizes[i][0], in.readInt(), names[i]);
                assertEquals(sizes[i][1], in.readInt(), names[i]);
            }
        }
    }
}
