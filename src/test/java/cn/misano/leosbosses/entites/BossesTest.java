/*
 * Drives the Blaze King, Ender Lord and Ancient Sorcerer through real level ticks and checks their
 * attack cycles, damage rules, heals, health bars and death sequences. Each test builds a fresh
 * level from TestHost and gets a boss either by summoning it with the totem through summon or by
 * placing it directly with add. run ticks the level and gathers every entity present after each
 * tick into the shared seen set. reset records the entities already there, so that seen(Class)
 * returns only ones that appeared afterward; reset must come before the run whose spawns are
 * counted. Health checks go through loss, which measures the drop from one hit.
 */
package cn.misano.leosbosses.entites;

import static org.junit.jupiter.api.Assertions.*;

import cn.misano.leosbosses.TestHost;
import cn.misano.leosbosses.init.EntityInit;
import cn.misano.leosbosses.init.ItemInit;
import cn.misano.leosbosses.init.SoundEventInit;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class BossesTest {
    /**
     * Entities are added after every tick and never dropped by run, so projectiles that spawn and
     * vanish inside one phase are still counted.
     */
    private final Set<Entity> seen = new HashSet<>();
    /**
     * Baseline from the last reset; it starts empty, so before any reset seen(Class) also includes
     * the boss and the players.
     */
    private Set<Entity> old = Set.of();

    // Totem used on the block at (0,-1,0) by a player 20 east, who then turns creative so nothing hurts it.
    private static <T extends Monster> T summon(ServerLevel level, ServerPlayer p, Block block, Class<T> type) {
        // The block placed under the totem decides which boss appears: callers pass
        // Blocks.f_50197_ for the Blaze King, f_50443_ for the Ender Lord and f_220855_ for the
        // sorcerer.
        level.setBlock(new BlockPos(0, -1, 0), block);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.TOTEM_OF_REBORN.get(), 1));
        p.useItemOn(new BlockPos(0, -1, 0));
        // Takes the first entity of the type in the level, so the level must not already hold
        // another of that type.
        T boss = TestHost.all(level, type).get(0);
        // The new boss must report the summoning player from m_5448_ right away.
        assertSame(p, boss.m_5448_());
        p.setCreative(true);
        return boss;
    }

    /**
     * Sets the position to (x, 0, 0) before m_7967_, so the entity enters the level already
     * placed; it returns e so callers can declare and add in one line.
     */
    private static <T extends Entity> T add(Level level, T e, double x) {
        e.m_6034_(x, 0, 0);
        level.m_7967_(e);
        return e;
    }

    /**
     * A snapshot follows each of the n ticks, so an entity is counted if it exists at the end of
     * any tick; n of 0 does nothing.
     */
    private void run(Level level, int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            seen.addAll(level.getEntities());
        }
    }

    // Only entities that appear after this call are counted.
    private void reset(Level level) {
        seen.clear();
        // Copies the list, so later changes to the level do not shift the baseline.
        old = new HashSet<>(level.getEntities());
    }

    private <T> List<T> seen(Class<T> type) {
        // Filters by runtime type and drops baseline entries; because seen is a HashSet, the list
        // has no duplicates and no fixed order.
        return seen.stream().filter(x -> type.isInstance(x) && !old.contains(x)).map(type::cast).toList();
    }

    private static long sounds(Level level, SoundEvent s) {
        // Counts every play of s in the level's sound log since the level was made, not just since
        // reset.
        return level.sounds.stream().filter(x -> x.sound() == s).count();
    }

    /**
     * Returns health before minus health after one m_6469_ call, with f_19802_ set to 0 first; a
     * refused hit gives 0 and a capped hit gives the cap, for example 30 from a player gives 20 on
     * the Blaze King.
     */
    private static float loss(LivingEntity e, DamageSource s, float amount) {
        e.f_19802_ = 0;
        float h = e.m_21223_();
        e.m_6469_(s, amount);
        return h - e.m_21223_();
    }

    private static ServerBossEvent bar(Entity boss) {
        try {
            // getDeclaredField looks only at the boss's concrete class, so that class itself must
            // declare bossEvent; a missing field fails as an AssertionError.
            var f = boss.getClass().getDeclaredField("bossEvent");
            f.setAccessible(true);
            return (ServerBossEvent) f.get(boss);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static MobEffectInstance effect(MobEffect e) {
        // 100 ticks at amplifier 0.
        return new MobEffectInstance(e, 100, 0);
    }

    // Harmful effects refused, helpful ones taken; the bar shows the health at the start of a tick and its viewers.
    private static void effectsAndBar(Level level, LivingEntity boss, ServerPlayer p) {
        // The first assertion shows that m_7292_ reports the effect refused, the second that it
        // was not applied anyway.
        assertFalse(boss.m_7292_(effect(MobEffects.f_19615_)));
        assertFalse(boss.m_21023_(MobEffects.f_19615_));
        assertTrue(boss.m_7292_(effect(MobEffects.REGENERATION)));
        // Health is read before the tick because the bar is refreshed during it; progress must
        // equal that health over m_21233_.
        float h = boss.m_21223_();
        level.tick();
        assertEquals(h / boss.m_21233_(), bar(boss).getProgress(), 1e-6);
        assertTrue(bar(boss).getPlayers().contains(p));
    }

    @Test
    void blazeKingAttackCycle() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 20, 0, 0);
        BlazeKingEntity k = summon(level, p, Blocks.f_50197_, BlazeKingEntity.class);
        // One tick after summoning, attack 1 (flame bomb) is running and its sound has played
        // once.
        run(level, 1);
        assertEquals(1, k.getAttackType());
        assertTrue(k.flameBombAnimationState.isStarted());
        assertEquals(1, sounds(level, SoundEventInit.ENTITY_BLAZE_KING_ATTACK.get()));
        // Attack 1 runs 200 ticks in all: ten bombs, three of them charged, each owned by the
        // king, then back to idle type 0.
        run(level, 199);
        List<FlameBombEntity> b = seen(FlameBombEntity.class);
        assertEquals(10, b.size());
        assertEquals(3, b.stream().filter(FlameBombEntity::isCharged).count());
        assertTrue(b.stream().allMatch(x -> x.m_37282_() == k));
        assertEquals(0, k.getAttackType());
        // After 39 idle ticks attack 2 starts, and its animation replaces the flame bomb one.
        run(level, 39);
        assertEquals(2, k.getAttackType());
        assertTrue(k.rangedAttackAnimationState.isStarted());
        assertFalse(k.flameBombAnimationState.isStarted());
        // Blast ring at timer 40: 25 to a survival player 3 away, 30 health back to the king.
        ServerPlayer v = add(level, new ServerPlayer(level), k.m_20185_() + 3);
        // Health set to 100 so that the 30 taken back shows as 130.
        k.m_21153_(100);
        run(level, 1);
        assertEquals(0, v.m_21223_());
        assertEquals(130, k.m_21223_());
        // Only the last 40 ticks of attack 2 are counted from here, which yield 24 bombs.
        reset(level);
        run(level, 40);
        assertEquals(24, seen(FlameBombEntity.class).size());
        assertEquals(0, k.getAttackType());
        // Attack 3 follows on the very next tick, with no idle gap.
        reset(level);
        run(level, 1);
        assertEquals(3, k.getAttackType());
        assertTrue(k.witherWaveAnimationState.isStarted());
        // The 120 ticks of attack 3 give 150 bombs, each withered.
        run(level, 119);
        b = seen(FlameBombEntity.class);
        assertEquals(150, b.size());
        assertTrue(b.stream().allMatch(FlameBombEntity::isWithered));
        assertEquals(0, k.getAttackType());
        // Idle until the flame bomb cooldown of 700 has run out.
        run(level, 300);
        assertEquals(0, k.getAttackType());
        // Counting from summoning, 1 + 199 + 39 + 1 + 40 + 1 + 119 + 300 = 700 ticks have run, so
        // tick 701 starts attack 1 again.
        run(level, 1);
        assertEquals(1, k.getAttackType());
    }

    @Test
    void blazeKingDamageRulesHealAndBar() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 30, 0, 0);
        p.setCreative(true);
        // Placed rather than summoned, so the king has no target until m_6710_ is called further
        // down.
        BlazeKingEntity k = add(level, new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level), 0);
        // Damage from another Blaze King is refused; the plain f_19317_ source passes in full; a
        // player's direct hit of 30 gives 20; an indirect arrow gives 10 for 11 and 20 for 33; a
        // projectile-flagged arrow and an explosion give 0.
        assertEquals(0, loss(k, DamageSource.m_19370_(new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level)), 5));
        assertEquals(50, loss(k, DamageSource.f_19317_, 50));
        assertEquals(20, loss(k, DamageSource.m_19370_(p), 30));
        assertEquals(10, loss(k, new IndirectEntityDamageSource("arrow", p, p), 11), 1e-4);
        assertEquals(20, loss(k, new IndirectEntityDamageSource("arrow", p, p), 33));
        assertEquals(0, loss(k, new EntityDamageSource("arrow", p).setProjectile(), 10));
        assertEquals(0, loss(k, new DamageSource("x").setExplosion(), 10));
        // The bar lists the player even though it is 30 blocks away and creative.
        effectsAndBar(level, k, p);
        // Below 60% the heal overrides the flame bomb, whose cooldown and sound are spent.
        k.m_6710_(p);
        k.m_21153_(80);
        level.tick();
        // The heal runs as attack type 4; the one attack sound shows the flame bomb was picked
        // before the heal took over.
        assertEquals(4, k.getAttackType());
        assertTrue(k.healAnimationState.isStarted());
        assertEquals(700, k.flameBombCoolDown);
        assertEquals(1, sounds(level, SoundEventInit.ENTITY_BLAZE_KING_ATTACK.get()));
        // 80.5 after one tick: the heal adds 0.5 on its first tick.
        assertEquals(80.5f, k.m_21223_());
        // Hits during the heal leave health untouched; after two hits of 15 the heal goes on
        // through the next tick, and a third hit ends it on the tick after.
        assertEquals(0, loss(k, DamageSource.f_19317_, 15));
        assertEquals(0, loss(k, DamageSource.f_19317_, 15));
        level.tick();
        assertEquals(4, k.getAttackType());
        loss(k, DamageSource.f_19317_, 15);
        level.tick();
        assertEquals(0, k.getAttackType());
        // Attack 3 also makes the king ignore damage.
        k.setAttackType(3);
        assertEquals(0, loss(k, DamageSource.f_19317_, 10));
    }

    @Test
    void blazeKingFliesAndBeams() {
        ServerLevel level = TestHost.level();
        ServerPlayer v = TestHost.player(level, 30, 0, 0);
        BlazeKingEntity k = add(level, new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level), 0);
        k.m_6710_(v);
        // All four cooldowns are set to 1000 so that no attack starts and only movement and the
        // idle beam act.
        k.flameBombCoolDown = k.rangedAttackCoolDown = k.witherWaveCoolDown = k.healCoolDown = 1000;
        level.tick();
        // One tick moves the king toward its target at x 30.
        assertTrue(k.m_20185_() > 0);
        // Idle beam: 15 to a target within 10 on ticks that are multiples of 10.
        while (k.f_19797_ % 10 != 9) {
            level.tick();
        }
        // Still 20 while the king is more than 10 away.
        assertEquals(20, v.m_21223_());
        // Moved 9 away; the next tick is a multiple of 10, so the beam takes 15, from 20 to 5.
        k.m_6034_(v.m_20185_() - 9, 0, 0);
        level.tick();
        assertEquals(5, v.m_21223_());
        // At 5 blocks the king moves away from the target, to a smaller x, and stays idle.
        double x = v.m_20185_() - 5;
        k.m_6034_(x, 0, 0);
        level.tick();
        assertTrue(k.m_20185_() < x);
        assertEquals(0, k.getAttackType());
    }

    // Death animations replace the attack ones, a dying king hurts no target beside it, both go at 160 death ticks.
    @Test
    void blazeKingAndEnderLordDeathSequences() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 30, 0, 0);
        p.setCreative(true);
        BlazeKingEntity k = add(level, new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level), 0);
        EnderLordEntity e = add(level, new EnderLordEntity(EntityInit.ENDER_LORD.get(), level), 10);
        // Setting the attack types starts their animations, so the death tick can be shown to stop
        // them.
        k.setAttackType(2);
        e.setAttackType(1);
        assertTrue(k.rangedAttackAnimationState.isStarted() && e.enderEyeAnimationState.isStarted());
        k.m_6469_(DamageSource.f_19317_, 1000);
        e.m_6469_(DamageSource.f_19317_, 1000);
        ServerPlayer q = TestHost.player(level, 2, 0, 0);
        k.m_6710_(q);
        level.tick();
        assertTrue(k.deathAnimationState.isStarted() && e.deathAnimationState.isStarted());
        assertFalse(k.rangedAttackAnimationState.isStarted() || e.enderEyeAnimationState.isStarted());
        // After 1 + 159 ticks f_20919_ reads 160 and both bosses are still present; q, 2 blocks
        // from the king, still has 20.
        TestHost.tick(level, 159);
        assertEquals(160, k.f_20919_);
        assertEquals(20, q.m_21223_());
        assertTrue(level.getEntities().containsAll(List.of(k, e)));
        // The 161st tick removes both and empties their bars.
        level.tick();
        assertFalse(level.getEntities().contains(k) || level.getEntities().contains(e));
        assertTrue(bar(k).getPlayers().isEmpty() && bar(e).getPlayers().isEmpty());
        // m_213860_ gives 2000 for each boss.
        assertEquals(2000, k.m_213860_());
        assertEquals(2000, e.m_213860_());
    }

    @Test
    void enderLordAttackCycle() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 20, 0, 0);
        EnderLordEntity e = summon(level, p, Blocks.f_50443_, EnderLordEntity.class);
        // All cooldowns are 0: eyes, bombs and traps are each picked (three sounds) and traps win.
        run(level, 1);
        assertEquals(3, e.getAttackType());
        assertTrue(e.enderTrapAnimationState.isStarted());
        assertEquals(3, sounds(level, SoundEventInit.ENTITY_ENDER_LORD_ATTACK.get()));
        // Picking eyes and bombs sets their cooldowns, 250 and 350, even though traps are the
        // attack that runs.
        assertEquals(250, e.enderEyeCoolDown);
        assertEquals(350, e.enderBombCoolDown);
        // Traps run 200 ticks and leave 10 traps.
        run(level, 200);
        assertEquals(10, seen(EnderTrapEntity.class).size());
        assertEquals(0, e.getAttackType());
        // 1 + 200 + 49 = 250 ticks match the eye cooldown of 250, so eyes start on tick 251.
        run(level, 49);
        assertEquals(0, e.getAttackType());
        reset(level);
        run(level, 1);
        assertEquals(1, e.getAttackType());
        assertTrue(e.enderEyeAnimationState.isStarted());
        assertFalse(e.enderTrapAnimationState.isStarted());
        run(level, 140);
        assertEquals(0, e.getAttackType());
        // Only type 0 eyes are counted here, four of them; the type 1 eyes they spawn are left
        // out.
        assertEquals(4, seen(EnderEyeEntity.class).stream().filter(x -> x.getAttackType() == 0).count());
        reset(level);
        run(level, 1);
        assertEquals(2, e.getAttackType());
        run(level, 200);
        assertEquals(0, e.getAttackType());
        List<EnderBombEntity> b = seen(EnderBombEntity.class);
        // 90 bombs over 9 distinct horizontal offsets, each offset 10 high and every bomb owned by
        // the lord.
        assertEquals(90, b.size());
        assertEquals(9, b.stream().map(x -> x.offset.f_82479_ + "," + x.offset.f_82481_).distinct().count());
        assertTrue(b.stream().allMatch(x -> x.offset.f_82480_ == 10 && x.m_37282_() == e));
    }

    @Test
    void enderLordDamageRulesHealAndBar() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 30, 0, 0);
        p.setCreative(true);
        EnderLordEntity e = add(level, new EnderLordEntity(EntityInit.ENDER_LORD.get(), level), 0);
        // Damage from another Ender Lord is refused, and so is an explosion even from a player; a
        // player's direct hit gives 10 for 12 and 20 for 30; an indirect arrow of 14 gives 10; a
        // projectile-flagged arrow gives 0.
        assertEquals(0, loss(e, DamageSource.m_19370_(new EnderLordEntity(EntityInit.ENDER_LORD.get(), level)), 5));
        assertEquals(0, loss(e, new IndirectEntityDamageSource("x", p, p).setExplosion(), 14));
        assertEquals(50, loss(e, DamageSource.f_19317_, 50));
        assertEquals(10, loss(e, DamageSource.m_19370_(p), 12), 1e-4);
        assertEquals(20, loss(e, DamageSource.m_19370_(p), 30));
        assertEquals(10, loss(e, new IndirectEntityDamageSource("arrow", p, p), 14), 1e-4);
        assertEquals(0, loss(e, new EntityDamageSource("arrow", p).setProjectile(), 10));
        effectsAndBar(level, e, p);
        // Below 60% the heal wins over the three attacks; two hits counted as 10 each end it.
        e.m_6710_(p);
        // Health set to 150; choosing the heal spends the trap cooldown of 850.
        e.m_21153_(150);
        level.tick();
        assertEquals(4, e.getAttackType());
        assertTrue(e.healAnimationState.isStarted());
        assertEquals(850, e.enderTrapCoolDown);
        // One heal tick adds 0.4, where the king's adds 0.5.
        assertEquals(150.4f, e.m_21223_(), 1e-4);
        // Both hits are absorbed; two ticks after the second one the lord is idle again.
        assertEquals(0, loss(e, DamageSource.f_19317_, 15));
        level.tick();
        assertEquals(0, loss(e, DamageSource.f_19317_, 15));
        TestHost.tick(level, 2);
        assertEquals(0, e.getAttackType());
        // Attack 3 also makes the lord ignore damage.
        e.setAttackType(3);
        assertEquals(0, loss(e, DamageSource.f_19317_, 10));
    }

    @Test
    void sorcererCastsSixSpellsInTurn() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 20, 0, 0);
        AncientSorcererEntity s = summon(level, p, Blocks.f_220855_, AncientSorcererEntity.class);
        SoundEvent cast = SoundEventInit.ENTITY_ANCIENT_SORCERER_CAST_SPELL.get();
        // After 100 ticks spell 1 (fangs) is running and the shake amount is 0.05.
        run(level, 100);
        assertEquals(1, s.getSpell());
        assertTrue(s.fangsAnimationState.isStarted());
        assertEquals(0.05f, s.getShakeAmount(), 1e-6);
        // The next 100 ticks give 150 fangs, each owned by the sorcerer.
        run(level, 100);
        List<EvokerFangs> f = seen(EvokerFangs.class);
        assertEquals(150, f.size());
        assertTrue(f.stream().allMatch(x -> x.getOwner() == s));
        reset(level);
        run(level, 1);
        assertEquals(2, s.getSpell());
        assertTrue(s.arrowAnimationState.isStarted());
        assertFalse(s.fangsAnimationState.isStarted());
        // 200 ticks of spell 2 give 18 arrows, each owned by the sorcerer with m_36789_ of 3.
        run(level, 199);
        List<ChargingArrowEntity> a = seen(ChargingArrowEntity.class);
        assertEquals(18, a.size());
        assertTrue(a.stream().allMatch(x -> x.m_37282_() == s && x.m_36789_() == 3));
        // Spell 3 starts 100 + 100 + 1 + 199 + 1 = 401 ticks after summoning.
        run(level, 1);
        assertEquals(3, s.getSpell());
        assertTrue(s.lifeStealAnimationState.isStarted());
        run(level, 28);
        // Life steal at timer 30: 6 to a survival player 2 away, 10 back to the sorcerer.
        ServerPlayer v = add(level, new ServerPlayer(level), s.m_20185_() + 2);
        s.m_21153_(100);
        run(level, 1);
        // 20 − 6 = 14 for the player and 100 + 10 = 110 for the sorcerer.
        assertEquals(14, v.m_21223_());
        assertEquals(110, s.m_21223_());
        // v is removed before the rest of spell 3 runs.
        v.m_146870_();
        run(level, 170);
        // reset right before spell 4 so that only the sorcerers it creates are counted.
        reset(level);
        run(level, 1);
        assertEquals(4, s.getSpell());
        assertTrue(s.splitAnimationState.isStarted());
        assertEquals(0, s.getShakeAmount());
        run(level, 19);
        // Four fakes appear within 20 ticks; each is marked fake, shares the summoner as m_5448_,
        // lies within 0.5 of 3 blocks from s by the square root of m_20275_, has an empty bar and
        // gives 0 from m_213860_.
        List<AncientSorcererEntity> fakes = seen(AncientSorcererEntity.class).stream().filter(x -> x != s).toList();
        assertEquals(4, fakes.size());
        for (AncientSorcererEntity x : fakes) {
            assertTrue(x.isFake());
            assertSame(p, x.m_5448_());
            assertEquals(3, Math.sqrt(x.m_20275_(s.m_20185_(), x.m_20186_(), s.m_20189_())), 0.5);
            assertTrue(bar(x).getPlayers().isEmpty());
            assertEquals(0, x.m_213860_());
        }
        // Health 140 leads into the heal, and 140 + 200 × 0.5 = 240 is the value checked after it.
        s.m_21153_(140);
        run(level, 169);
        assertTrue(level.getEntities().containsAll(fakes));
        // Fakes last until their timer reaches 170: present at 169, gone after one more tick.
        assertEquals(169, fakes.get(0).getTimer());
        run(level, 1);
        assertTrue(fakes.stream().noneMatch(level.getEntities()::contains));
        run(level, 11);
        // Health below 60%: the heal gives 0.5 a tick for 200 ticks.
        assertEquals(5, s.getSpell());
        assertTrue(s.healAnimationState.isStarted());
        run(level, 199);
        assertEquals(240, s.m_21223_());
        run(level, 1);
        assertEquals(6, s.getSpell());
        assertTrue(s.potionsAnimationState.isStarted());
        // Twenty ticks into spell 6, f_19614_ is on with 100 ticks left and f_19613_ is not yet;
        // by the end every POTION_EFFECTS entry is on the player.
        run(level, 19);
        assertEquals(100, p.getEffect(MobEffects.f_19614_).duration);
        assertFalse(p.m_21023_(MobEffects.f_19613_));
        run(level, 180);
        for (MobEffect x : AncientSorcererEntity.POTION_EFFECTS) {
            assertTrue(p.m_21023_(x));
        }
        assertEquals(0, s.getSpell());
        // Six cast sounds over the whole cycle, one for each of spells 1 to 6, and spell 1 follows
        // straight after.
        assertEquals(6, sounds(level, cast));
        run(level, 1);
        assertEquals(1, s.getSpell());
        assertTrue(sounds(level, SoundEventInit.ENTITY_ANCIENT_SORCERER_AMBIENT.get()) > 0);
    }

    @Test
    void sorcererDamageRulesFakesAndDeath() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 30, 0, 0);
        p.setCreative(true);
        AncientSorcererEntity s = add(level, new AncientSorcererEntity(EntityInit.ANCIENT_SORCERER.get(), level), 0);
        AncientSorcererEntity fake = new AncientSorcererEntity(EntityInit.ANCIENT_SORCERER.get(), level);
        fake.setFake(true);
        fake.setTimer(42);
        AncientSorcererEntity loaded = new AncientSorcererEntity(EntityInit.ANCIENT_SORCERER.get(), level);
        // A save and load round trip keeps the fake flag and the timer.
        loaded.load(fake.save());
        assertTrue(loaded.isFake());
        assertEquals(42, loaded.getTimer());
        // Damage from a fake is refused by the real sorcerer.
        assertEquals(0, loss(s, DamageSource.m_19370_(fake), 10));
        assertEquals(50, loss(s, DamageSource.f_19317_, 50));
        // Only the hit that landed played the hurt sound.
        assertEquals(1, sounds(level, SoundEventInit.ENTITY_ANCIENT_SORCERER_HURT.get()));
        // A player's direct hit gives 10 for 12 and 20 for 30; an indirect arrow of 15 gives 10; a
        // projectile-flagged arrow and an explosion give 0.
        assertEquals(10, loss(s, DamageSource.m_19370_(p), 12), 1e-4);
        assertEquals(20, loss(s, DamageSource.m_19370_(p), 30));
        assertEquals(10, loss(s, new IndirectEntityDamageSource("arrow", p, p), 15), 1e-4);
        assertEquals(0, loss(s, new EntityDamageSource("arrow", p).setProjectile(), 10));
        assertEquals(0, loss(s, new EntityDamageSource("x", p).setExplosion(), 12));
        effectsAndBar(level, s, p);
        // Heal cut short: hits count at most 10 each, 25 ends it on the next tick.
        s.m_6710_(p);
        s.setSpell(5);
        assertEquals(0, loss(s, DamageSource.f_19317_, 15));
        assertEquals(0, loss(s, DamageSource.f_19317_, 15));
        // The two counted hits total 10 + 10 = 20 and leave the timer at 0; a hit of 5 brings the
        // count to 25 and sets the timer to 199, so the next tick ends the heal.
        assertEquals(0, s.getTimer());
        loss(s, DamageSource.f_19317_, 5);
        assertEquals(199, s.getTimer());
        level.tick();
        assertEquals(0, s.getSpell());
        s.setSpell(3);
        // Spell 3 also makes the sorcerer ignore damage.
        assertEquals(0, loss(s, DamageSource.f_19317_, 10));
        // Its target's death is celebrated once.
        ServerPlayer v = TestHost.player(level, 20, 0, 0);
        s.m_6710_(v);
        level.tick();
        v.m_6469_(DamageSource.f_19317_, 100);
        TestHost.tick(level, 3);
        assertEquals(1, sounds(level, SoundEventInit.ENTITY_ANCIENT_SORCERER_CELEBRATE.get()));
        // A fake dies at once; the sorcerer plays DEATH and goes at 190 death ticks.
        add(level, fake, 5);
        fake.m_6469_(DamageSource.f_19317_, 1000);
        s.setSpell(2);
        s.m_6469_(DamageSource.f_19317_, 1000);
        // Two DEATH sounds: one from the fake and one from the sorcerer.
        assertEquals(2, sounds(level, SoundEventInit.ENTITY_ANCIENT_SORCERER_DEATH.get()));
        level.tick();
        assertFalse(level.getEntities().contains(fake));
        assertTrue(s.deathAnimationState.isStarted());
        assertFalse(s.arrowAnimationState.isStarted());
        assertEquals(0, s.getSpell());
        // 1 + 188 = 189 death ticks, and the shake amount is deathTicks / 1000 = 0.189; the next
        // tick, the 190th, removes the sorcerer and takes the player off its bar.
        TestHost.tick(level, 188);
        assertEquals(189, s.deathTicks);
        assertEquals(0.189f, s.getShakeAmount(), 1e-6);
        assertTrue(level.getEntities().contains(s));
        level.tick();
        assertFalse(level.getEntities().contains(s) || bar(s).getPlayers().contains(p));
        assertEquals(2000, s.m_213860_());
    }
}
