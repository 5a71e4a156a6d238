package cn.misano.leosbosses.entites;

import static org.junit.jupiter.api.Assertions.*;

import cn.misano.leosbosses.TestHost;
import cn.misano.leosbosses.init.EntityInit;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MinionsTest {
    private static void vec(double x, double y, double z, Vec3 v) {
        assertEquals(x, v.f_82479_, 1e-9);
        assertEquals(y, v.f_82480_, 1e-9);
        assertEquals(z, v.f_82481_, 1e-9);
    }

    // A bomb of a distant player flies into a survival player at the origin; a boss 1 block past it targets the owner.
    private static ServerPlayer hit(ThrowableProjectile bomb, Mob spared) {
        ServerLevel level = (ServerLevel) bomb.f_19853_;
        ServerPlayer victim = TestHost.player(level, 0, 0, 0), owner = new ServerPlayer(level);
        owner.m_6034_(100, 0, 0);
        spared.m_6034_(1, 0, 0);
        spared.m_6710_(owner);
        level.m_7967_(spared);
        bomb.m_5602_(owner);
        bomb.m_6034_(-1, 0.5, 0);
        bomb.m_20256_(new Vec3(0.5, 0, 0));
        level.m_7967_(bomb);
        level.tick();
        assertTrue(bomb.m_213877_());
        assertEquals(spared.m_21233_(), spared.m_21223_());
        return victim;
    }

    private static FlameBombEntity flameBomb(ServerLevel level, boolean charged, boolean withered) {
        FlameBombEntity bomb = new FlameBombEntity(EntityInit.FLAME_BOMB.get(), level);
        bomb.setCharged(charged);
        bomb.setWithered(withered);
        return bomb;
    }

    // A withered bomb deals 20, wither II and fire; a charged one a third of max health; Blaze Kings spared.
    @Test
    void flameBombHitsAllButBlazeKing() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = hit(flameBomb(level, false, true), new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level));
        assertEquals(0, p.m_21223_());
        assertEquals(2, p.getEffect(MobEffects.f_19615_).amplifier);
        assertEquals(100, p.getEffect(MobEffects.f_19615_).duration);
        assertTrue(p.m_6060_());
        level = TestHost.level();
        p = hit(flameBomb(level, true, false), new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level));
        assertEquals(20 - 20 / 3f, p.m_21223_(), 1e-4);
        assertFalse(p.m_21023_(MobEffects.f_19615_));
        assertTrue(p.m_6060_());
    }

    // Flags and movement survive save and load, and the loaded bomb keeps its movement against gravity.
    @Test
    void flameBombSavesAndKeepsMovement() {
        ServerLevel level = TestHost.level();
        FlameBombEntity bomb = flameBomb(level, true, true);
        bomb.movement = new Vec3(0.5, 0.25, 0);
        bomb.m_20256_(bomb.movement);
        bomb.m_6034_(0, 5, 0);
        ServerPlayer owner = TestHost.player(level, 50, 0, 0);
        bomb.m_5602_(owner);
        FlameBombEntity copy = flameBomb(level, false, false);
        copy.load(bomb.save());
        assertTrue(copy.isCharged() && copy.isWithered());
        assertSame(owner, copy.m_37282_());
        level.m_7967_(copy);
        TestHost.tick(level, 10);
        vec(5, 7.5, 0, copy.m_20182_());
        vec(0.5, 0.25, 0, copy.m_20184_());
    }

    // 20 damage around the bomb, Ender Lords spared.
    @Test
    void enderBombHitsAllButEnderLord() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = hit(new EnderBombEntity(EntityInit.ENDER_BOMB.get(), level), new EnderLordEntity(EntityInit.ENDER_LORD.get(), level));
        assertEquals(0, p.m_21223_());
    }

    // Steers at a fifth of the gap to target plus offset for 60 ticks, then to the target itself.
    @Test
    void enderBombSteersToOffsetThenTarget() {
        ServerLevel level = TestHost.level();
        ServerPlayer target = new ServerPlayer(level);
        EnderBombEntity bomb = new EnderBombEntity(EntityInit.ENDER_BOMB.get(), level);
        bomb.m_6034_(20, 10, 0);
        bomb.offset = new Vec3(0, 10, 0);
        bomb.setTarget(target);
        level.m_7967_(bomb);
        level.tick();
        vec(-4, 0, 0, bomb.m_20184_());
        TestHost.tick(level, 58);
        assertEquals(10, bomb.m_20186_());
        level.tick();
        assertEquals(-2, bomb.m_20184_().f_82480_, 1e-9);
        assertEquals(-bomb.m_20185_() / 5, bomb.m_20184_().f_82479_, 1e-9);
    }

    // Offset, owner and target id survive save and load, and a second save before the first tick: the loaded
    // bomb finds its target in the level.
    @Test
    void enderBombSavesTargetAndOffset() {
        ServerLevel level = TestHost.level();
        ServerPlayer target = TestHost.player(level, 0, 0, 0), owner = TestHost.player(level, 50, 0, 0);
        target.setCreative(true);
        EnderBombEntity bomb = new EnderBombEntity(EntityInit.ENDER_BOMB.get(), level);
        bomb.m_6034_(10, 5, 0);
        bomb.offset = new Vec3(1, 2, 3);
        bomb.setTarget(target);
        bomb.m_5602_(owner);
        EnderBombEntity loaded = new EnderBombEntity(EntityInit.ENDER_BOMB.get(), level), copy = new EnderBombEntity(EntityInit.ENDER_BOMB.get(), level);
        loaded.load(bomb.save());
        copy.load(loaded.save());
        vec(1, 2, 3, copy.offset);
        assertSame(owner, copy.m_37282_());
        level.m_7967_(copy);
        level.tick();
        vec(-9 / 5.0, -3 / 5.0, 3 / 5.0, copy.m_20184_());
    }

    private static EnderEyeEntity eye(ServerLevel level, int type, ServerPlayer target, double x) {
        EnderEyeEntity eye = new EnderEyeEntity(EntityInit.ENDER_EYE.get(), level);
        eye.setAttackType(type);
        eye.m_6034_(x, 0, 0);
        eye.m_6710_(target);
        level.m_7967_(eye);
        return eye;
    }

    // A type 0 eye spawns a type 1 eye every 20 ticks (ticks 20 to 100) and goes at 120.
    @Test
    void enderEyeSpawnerMakesEyesThenVanishes() {
        ServerLevel level = TestHost.level();
        ServerPlayer target = TestHost.player(level, 0, 0, 0);
        target.setCreative(true);
        EnderEyeEntity spawner = eye(level, 0, target, 30);
        Set<EnderEyeEntity> eyes = new HashSet<>();
        for (int i = 1; i <= 120; i++) {
            assertFalse(spawner.m_213877_());
            level.tick();
            TestHost.all(level, EnderEyeEntity.class).stream().filter(e -> e.getAttackType() == 1).forEach(eyes::add);
        }
        assertEquals(5, eyes.size());
        assertTrue(eyes.stream().allMatch(e -> e.m_5448_() == target));
        assertTrue(spawner.m_213877_());
    }

    // A type 1 eye flies at an eighth of the gap and deals 18 within one block, then goes.
    @Test
    void enderEyeChasesAndHits() {
        ServerLevel level = TestHost.level();
        ServerPlayer target = TestHost.player(level, 0, 0, 0);
        EnderEyeEntity eye = eye(level, 1, target, 4);
        level.tick();
        vec(-0.5, 0, 0, eye.m_20184_());
        TestHost.tick(level, 20);
        assertTrue(eye.m_213877_());
        assertEquals(2, target.m_21223_());
    }

    // Only out-of-world damage hurts an eye; its type and health are saved and loaded.
    @Test
    void enderEyeDamageRuleAndSave() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0, 0);
        EnderEyeEntity eye = eye(level, 1, p, 4);
        assertFalse(eye.m_6469_(DamageSource.m_19370_(p), 5));
        assertFalse(eye.m_6469_(DamageSource.MAGIC, 5));
        assertEquals(10, eye.m_21223_());
        assertTrue(eye.m_6469_(DamageSource.f_19317_, 4));
        assertEquals(6, eye.m_21223_());
        EnderEyeEntity copy = new EnderEyeEntity(EntityInit.ENDER_EYE.get(), level);
        copy.load(eye.save());
        assertEquals(1, copy.getAttackType());
        assertEquals(6, copy.m_21223_());
    }

    private static EnderTrapEntity trap(ServerLevel level, ServerPlayer target, double x) {
        EnderTrapEntity trap = new EnderTrapEntity(EntityInit.ENDER_TRAP.get(), level);
        trap.m_6034_(x, 0, 0);
        trap.m_6710_(target);
        level.m_7967_(trap);
        return trap;
    }

    // From tick 61 the target's velocity gains a tenth of its offset to the trap.
    @Test
    void enderTrapPullsAfter60Ticks() {
        ServerLevel level = TestHost.level();
        ServerPlayer target = TestHost.player(level, 0, 0, 0);
        target.setCreative(true);
        trap(level, target, 10);
        TestHost.tick(level, 60);
        assertEquals(0, target.m_20184_().f_82479_);
        level.tick();
        assertEquals(1.0, target.m_20184_().f_82479_, 1e-9);
    }

    // Within 1.5 blocks: 15 damage, slowness VI and fire if hurt; the trap goes either way.
    @Test
    void enderTrapHurtsOnContact() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0, 0);
        EnderTrapEntity trap = trap(level, p, 1);
        level.tick();
        assertTrue(trap.m_213877_());
        assertEquals(5, p.m_21223_());
        assertEquals(5, p.getEffect(MobEffects.f_19597_).amplifier);
        assertTrue(p.m_6060_());
        level = TestHost.level();
        p = TestHost.player(level, 0, 0, 0);
        p.setCreative(true);
        trap = trap(level, p, 1);
        level.tick();
        assertTrue(trap.m_213877_());
        assertFalse(p.m_21023_(MobEffects.f_19597_));
        assertFalse(p.m_6060_());
    }

    // A trap whose target stays away lives through tick 200 and is gone past 300.
    @Test
    void enderTrapExpires() {
        ServerLevel level = TestHost.level();
        ServerPlayer far = new ServerPlayer(level);
        far.m_6034_(50, 0, 0);
        EnderTrapEntity trap = trap(level, far, 0);
        TestHost.tick(level, 200);
        assertFalse(trap.m_213877_());
        TestHost.tick(level, 101);
        assertTrue(trap.m_213877_());
    }

    private static ChargingArrowEntity arrow(ServerLevel level, double y, double z, Vec3 v) {
        ChargingArrowEntity arrow = new ChargingArrowEntity(EntityInit.CHARGING_ARROW.get(), level);
        arrow.m_6034_(0, y, z);
        arrow.m_20256_(v);
        level.m_7967_(arrow);
        return arrow;
    }

    // An owned arrow leaves its owner, past 40 ticks turns back at an eighth of the gap and goes
    // when it reaches the owner; an ownerless one does not turn.
    @Test
    void chargingArrowReturnsToOwner() {
        ServerLevel level = TestHost.level();
        ServerPlayer owner = TestHost.player(level, 0, 100, 0);
        owner.m_20242_(true);
        ChargingArrowEntity arrow = arrow(level, 100, 0, new Vec3(0, 0, 1));
        arrow.m_5602_(owner);
        ChargingArrowEntity stray = arrow(level, 100, 10, new Vec3(0, 0, 1));
        TestHost.tick(level, 40);
        assertTrue(arrow.m_20184_().f_82481_ > 0 && !arrow.m_213877_());
        level.tick();
        vec(0, (100 - arrow.m_20186_()) / 8, -arrow.m_20189_() / 8, arrow.m_20184_());
        assertTrue(stray.m_20184_().f_82481_ > 0);
        TestHost.tick(level, 40);
        assertTrue(arrow.m_213877_());
    }

    // An arrow goes on hitting the ground, or a player it cannot hurt.
    @Test
    void chargingArrowRemovedOnHit() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0, 5);
        p.setCreative(true);
        ChargingArrowEntity ground = arrow(level, 0.5, 0, new Vec3(0, -1, 0));
        ChargingArrowEntity player = arrow(level, 1, 4, new Vec3(0, 0, 1));
        level.tick();
        assertTrue(ground.m_213877_() && player.m_213877_());
        assertEquals(20, p.m_21223_());
    }
}
