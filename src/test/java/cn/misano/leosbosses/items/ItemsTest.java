/*
 * Tests the mod's totem, life steal book, blaze core, enchanted pearl, spawn eggs and tooltips
 * against the stubbed host. Most tests build a fresh ServerLevel from TestHost and use holding to
 * give a player a stack. They then use the item on a block or in the air, or attack with it, and
 * assert on what the level records: entities, health, particles, sounds, stats and the player's
 * cooldowns. The helpers one, vec/at and cooldown turn each of those checks into an exact
 * assertion.
 */
package cn.misano.leosbosses.items;

import static org.junit.jupiter.api.Assertions.*;

import cn.misano.leosbosses.TestHost;
import cn.misano.leosbosses.entites.*;
import cn.misano.leosbosses.init.EntityInit;
import cn.misano.leosbosses.init.ItemInit;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * The target block of the totem tests; the bolt is expected on exactly this point and the boss
     * one block higher, at y 3.
     */
    static final BlockPos POS = new BlockPos(10, 2, -3);

    /**
     * Every such player stands at (2, 0, 3), which is why bolts, bombs, traps and sounds are later
     * expected at that point.
     */
    static ServerPlayer holding(ServerLevel level, Item item, int count) {
        ServerPlayer p = TestHost.player(level, 2, 0, 3);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return p;
    }

    /**
     * Size of the stack m_21120_ returns for the main hand, used to tell whether a use consumed an
     * item.
     */
    static int count(ServerPlayer p) {
        return p.m_21120_(InteractionHand.MAIN_HAND).getCount();
    }

    /**
     * Fails, with the class's simple name as message, unless exactly one entity of cls exists, so
     * it both fetches the entity and proves nothing was spawned twice.
     */
    static <T extends Entity> T one(Level level, Class<T> cls) {
        List<T> all = TestHost.all(level, cls);
        assertEquals(1, all.size(), cls.getSimpleName());
        return all.get(0);
    }

    /**
     * Places the entity at y 0, level with the player, so every distance the tests set up is
     * horizontal.
     */
    static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, 0, z);
        level.m_7967_(e);
        return e;
    }

    static void vec(Vec3 v, double x, double y, double z) {
        // Compares all three components within 1e-5; the message is built from v::toString only
        // when the check fails.
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.f_82479_, v.f_82480_, v.f_82481_}, 1e-5, v::toString);
    }

    static void at(Entity e, double x, double y, double z) {
        vec(e.m_20182_(), x, y, z);
    }

    static void cooldown(ServerPlayer p, Item item, int ticks) {
        // Runs m_8119_ ticks - 1 times, expects the item still on cooldown, then runs it once more
        // and expects it off, so the cooldown must last exactly ticks calls.
        for (int i = 1; i < ticks; i++) {
            p.m_8119_();
        }
        assertTrue(p.m_36335_().isOnCooldown(item));
        p.m_8119_();
        assertFalse(p.m_36335_().isOnCooldown(item));
    }

    // Sculk, nether bricks, end stone bricks: lightning at the corner, the boss above it targeting the player, one totem used.
    @Test
    void totemSummonsEachBossOnItsBlock() {
        // Index i pairs each block with the boss class at the same index in bosses.
        Block[] blocks = {Blocks.f_220855_, Blocks.f_50197_, Blocks.f_50443_};
        List<Class<? extends Mob>> bosses = List.of(AncientSorcererEntity.class, BlazeKingEntity.class, EnderLordEntity.class);
        for (int i = 0; i < 3; i++) {
            ServerLevel level = TestHost.level();
            ServerPlayer p = holding(level, ItemInit.TOTEM_OF_REBORN.get(), 2);
            level.setBlock(POS, blocks[i]);
            p.useItemOn(POS);
            at(one(level, LightningBolt.class), 10, 2, -3);
            Mob boss = one(level, bosses.get(i));
            at(boss, 10, 3, -3);
            assertSame(p, boss.m_5448_());
            // The player started with 2 totems, so 1 left means exactly one was consumed.
            assertEquals(1, count(p));
            // Player, bolt and boss: nothing else may have been spawned.
            assertEquals(3, level.getEntities().size());
        }
    }

    // A creative player gets an untargeted boss and keeps the totem; any other block summons and uses nothing.
    @Test
    void totemSparesCreativePlayersAndIgnoresOtherBlocks() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = holding(level, ItemInit.TOTEM_OF_REBORN.get(), 1);
        p.setCreative(true);
        level.setBlock(POS, Blocks.f_220855_);
        p.useItemOn(POS);
        assertNull(one(level, AncientSorcererEntity.class).m_5448_());
        assertEquals(1, count(p));
        ServerLevel other = TestHost.level();
        ServerPlayer q = holding(other, ItemInit.TOTEM_OF_REBORN.get(), 1);
        // No setBlock call touched this position in the new level, so it stands for a block the
        // totem does not accept.
        q.useItemOn(new BlockPos(10, -1, -3));
        assertEquals(List.of(q), other.getEntities());
        assertEquals(1, count(q));
    }

    // 20 damage within 6 blocks; 12 health and 5 hearts only per entity hurt; visual lightning on the player; 60 ticks cooldown.
    @Test
    void lifeStealBookStealsFromWhatItHurts() {
        ServerLevel level = TestHost.level();
        Item book = ItemInit.LIFE_STEAL_BOOK.get();
        ServerPlayer p = holding(level, book, 1);
        // Starting at 1 health makes the gain easy to read: 1 + 12 = 13.
        p.m_21153_(1);
        // near is 6.5 blocks from the player at (2, 3) and far is 7, so the test pins the edge of
        // the book's reach between them: near drops from 160 to 140, far keeps 160.
        BlazeKingEntity near = spawn(level, EntityInit.BLAZE_KING.get(), 8.5, 3);
        BlazeKingEntity far = spawn(level, EntityInit.BLAZE_KING.get(), 9, 3);
        // The trap, only 2 blocks away, keeps its 10 health, so the book does not hurt it; only
        // near is hurt, which gives exactly 5 heart particles.
        EnderTrapEntity trap = spawn(level, EntityInit.ENDER_TRAP.get(), 2, 5);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(140, near.m_21223_(), 1e-4);
        assertEquals(160, far.m_21223_());
        assertEquals(10, trap.m_21223_());
        assertEquals(13, p.m_21223_(), 1e-4);
        assertEquals(5, level.particles.size());
        level.particles.forEach(q -> assertSame(ParticleTypes.f_123750_, q.type()));
        LightningBolt bolt = one(level, LightningBolt.class);
        at(bolt, 2, 0, 3);
        assertTrue(bolt.isVisualOnly());
        cooldown(p, book, 60);
    }

    // Standing still, looking 45 degrees up, the charged bomb of the player flies at 1.5 along the view; 100 ticks cooldown.
    @Test
    void blazeCoreFiresAChargedBombAlongTheView() {
        ServerLevel level = TestHost.level();
        Item core = ItemInit.BLAZE_CORE.get();
        ServerPlayer p = holding(level, core, 1);
        // Two ticks first, so that m_20096_ is true: a grounded shooter adds none of its motion,
        // unlike the case in the next test.
        TestHost.tick(level, 2);
        assertTrue(p.m_20096_());
        p.m_146926_(-45);
        p.useItem(InteractionHand.MAIN_HAND);
        FlameBombEntity bomb = one(level, FlameBombEntity.class);
        // After m_146926_(-45) the view is split evenly between y and z: each gets 1.5 *
        // sqrt(0.5), about 1.0607, and x stays 0, so the speed is 1.5.
        double s = 1.5 * Math.sqrt(0.5);
        vec(bomb.m_20184_(), 0, s, s);
        vec(bomb.movement, 0, s, s);
        at(bomb, 2, 0, 3);
        assertSame(p, bomb.m_37282_());
        assertTrue(bomb.isCharged());
        cooldown(p, core, 100);
    }

    // A shooter off the ground adds all of its motion to the bomb.
    @Test
    void blazeCoreAddsTheMotionOfAShooterInTheAir() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = holding(level, ItemInit.BLAZE_CORE.get(), 1);
        // Lifted to y 5, so the shooter is off the ground.
        p.m_6034_(2, 5, 3);
        p.m_146922_(90);
        p.m_20334_(0.2, 0.3, -0.1);
        p.useItem(InteractionHand.MAIN_HAND);
        FlameBombEntity bomb = one(level, FlameBombEntity.class);
        // After m_146922_(90) the view runs along -x, so the bomb's own part is (-1.5, 0, 0);
        // adding the motion (0.2, 0.3, -0.1) gives (-1.3, 0.3, -0.1).
        vec(bomb.m_20184_(), -1.3, 0.3, -0.1);
        vec(bomb.movement, -1.3, 0.3, -0.1);
    }

    // Use throws an owned pearl at 1.5 with the throw sound, a use stat and 20 ticks cooldown.
    @Test
    void enchantedPearlThrowsAPearl() {
        ServerLevel level = TestHost.level();
        Item pearl = ItemInit.ENCHANTED_ENDER_PEARL.get();
        ServerPlayer p = holding(level, pearl, 1);
        p.useItem(InteractionHand.MAIN_HAND);
        ThrownEnderpearl thrown = one(level, ThrownEnderpearl.class);
        assertSame(p, thrown.m_37282_());
        assertSame(pearl, thrown.getItem().getItem());
        // Only the length of the velocity is checked, within 0.1 of 1.5, not its direction.
        assertEquals(1.5, thrown.m_20184_().m_82553_(), 0.1);
        // List equality: exactly one sound, at the player's position.
        assertEquals(List.of(new Level.Sound(SoundEvents.f_11857_, 2, 0, 3)), level.sounds);
        assertEquals(1, p.getStat(Stats.f_12982_.m_12902_(pearl)));
        cooldown(p, pearl, 20);
    }

    // A mob hit with the pearl in hand gets 5 ender traps, spawned at the attacker, after it.
    @Test
    void enchantedPearlHitCallsFiveTrapsOnTheMob() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = holding(level, ItemInit.ENCHANTED_ENDER_PEARL.get(), 1);
        BlazeKingEntity king = spawn(level, EntityInit.BLAZE_KING.get(), 4, 3);
        assertTrue(p.attack(king));
        List<EnderTrapEntity> traps = TestHost.all(level, EnderTrapEntity.class);
        assertEquals(5, traps.size());
        for (EnderTrapEntity trap : traps) {
            assertSame(EntityInit.ENDER_TRAP.get(), trap.m_6095_());
            assertSame(king, trap.m_5448_());
            // Traps appear at the attacker's position, not at the king's (4, 0, 3).
            at(trap, 2, 0, 3);
        }
    }

    // Each egg, used on a block, spawns its boss; the eggs carry the mod's colours.
    @Test
    void spawnEggsSpawnTheirBosses() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0, 0);
        List<SpawnEggItem> eggs = List.of(ItemInit.ANCIENT_SORCERER_SPAWN_EGG.get(), ItemInit.BLAZE_KING_SPAWN_EGG.get(), ItemInit.ENDER_LORD_SPAWN_EGG.get());
        List<EntityType<?>> types = List.of(EntityInit.ANCIENT_SORCERER.get(), EntityInit.BLAZE_KING.get(), EntityInit.ENDER_LORD.get());
        List<Class<? extends Mob>> bosses = List.of(AncientSorcererEntity.class, BlazeKingEntity.class, EnderLordEntity.class);
        // Each pair is compared as {getColor(0), getColor(1)} of the egg at the same index.
        int[][] colours = {{0x737979, 0x8B0095}, {0xCFC63D, 0x1E1819}, {0, 0x8B0095}};
        // One level and one player serve all three eggs; one() still finds a single boss each time
        // because the three classes differ.
        for (int i = 0; i < 3; i++) {
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(eggs.get(i), 1));
            p.useItemOn(new BlockPos(5, -1, 5));
            assertSame(types.get(i), one(level, bosses.get(i)).m_6095_());
            assertArrayEquals(colours[i], new int[] {eggs.get(i).getColor(0), eggs.get(i).getColor(1)});
        }
    }

    // Left shift up: the shift hint; held: each item's own lines.
    @Test
    void tooltipsFollowLeftShift() {
        TestHost.load();
        Map<Item, List<String>> lines = Map.of(ItemInit.LIFE_STEAL_BOOK.get(), List.of("life_steal_book"), ItemInit.BLAZE_CORE.get(), List.of("blaze_core"),
                ItemInit.ENCHANTED_ENDER_PEARL.get(), List.of("enchanted_ender_pearl"),
                ItemInit.TOTEM_OF_REBORN.get(), List.of("totem_of_reborn_1", "totem_of_reborn_2", "totem_of_reborn_3"));
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        try {
            // First pass with key 340 up expects only the shift hint; second pass with it down
            // expects each item's own keys.
            for (boolean down : new boolean[] {false, true}) {
                InputConstants.setKeyDown(window, 340, down);
                lines.forEach((item, keys) -> {
                    List<Component> tooltip = new ArrayList<>();
                    // The level argument is null, so the tooltip code must not need one.
                    item.m_7373_(new ItemStack(item, 1), null, tooltip, TooltipFlag.NORMAL);
                    assertEquals((down ? keys : List.of("shift")).stream().map(k -> "tooltip.leosbosses." + k).toList(),
                            tooltip.stream().map(Component::getKey).toList());
                });
            }
        } finally {
            // The stub keeps key state in a static set, so releasing the key here keeps a failed
            // assertion from leaving it down for other tests.
            InputConstants.setKeyDown(window, 340, false);
        }
    }
}
