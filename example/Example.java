/*
 * Runs each boss summon as a console demonstration. For each block, a fresh level gets one player
 * and the block at the origin, and the totem is used on that block. The first living entity other
 * than the player then becomes the boss. The level ticks 300 times, and a dead player is put back
 * on its feet. Every 30th tick prints the boss's health, its attack state from state, the player's
 * health and a count of every other entity by class.
 */
import java.util.Map;
import java.util.TreeMap;

import cn.misano.leosbosses.LeosBosses;
import cn.misano.leosbosses.entites.AncientSorcererEntity;
import cn.misano.leosbosses.entites.BlazeKingEntity;
import cn.misano.leosbosses.entites.EnderLordEntity;
import cn.misano.leosbosses.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod through the stand-in host, summons each boss with the Totem of Reborn in a level
 * of its own with a player 8 blocks away, ticks 300 times and prints what happens. A player who
 * dies respawns where it stood, as the host would let it.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(LeosBosses.class, Dist.DEDICATED_SERVER);
        // Parallel arrays: index i pairs a block with the label printed for it, so both need the
        // same length and order.
        Block[] blocks = {Blocks.f_220855_, Blocks.f_50197_, Blocks.f_50443_};
        String[] names = {"sculk", "nether bricks", "end stone bricks"};
        for (int i = 0; i < blocks.length; i++) {
            // A new level and player for each block keep one boss's spawns out of the next run.
            ServerLevel level = new ServerLevel();
            ServerPlayer player = new ServerPlayer(level);
            player.m_6034_(0.5, 0, 8.5);
            level.m_7967_(player);
            level.setBlock(new BlockPos(0, 0, 0), blocks[i]);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.TOTEM_OF_REBORN.get(), 1));
            player.useItemOn(new BlockPos(0, 0, 0));
            // Takes the first living non-player entity; orElseThrow ends the run if the totem
            // summoned none.
            LivingEntity boss = (LivingEntity) level.getEntities().stream().filter(e -> e != player && e instanceof LivingEntity).findFirst().orElseThrow();
            System.out.printf("%nTotem on %s: %s appeared at (%.1f, %.1f, %.1f), target %s%n", names[i], boss.getClass().getSimpleName(), boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), ((net.minecraft.world.entity.Mob) boss).m_5448_() == player ? "the player" : "none");
            for (int tick = 1; tick <= 300; tick++) {
                level.tick();
                // Checked after each tick; health 20 and a zeroed f_20919_ bring the same player
                // object back at its position.
                if (player.m_21224_()) {
                    System.out.printf("  tick %3d: the player died and respawns%n", tick);
                    player.m_21153_(20.0F);
                    player.f_20919_ = 0;
                }
                if (tick % 30 == 0) {
                    // The TreeMap keeps class names sorted, and merge adds 1 per entity, so three
                    // of one class print as 3.
                    Map<String, Integer> spawned = new TreeMap<>();
                    for (Entity e : level.getEntities()) {
                        if (e != boss && e != player) {
                            spawned.merge(e.getClass().getSimpleName(), 1, Integer::sum);
                        }
                    }
                    System.out.printf("  tick %3d: boss health %.1f, %s, player health %.1f, around: %s%n", tick, boss.m_21223_(), state(boss), player.m_21223_(), spawned);
                }
            }
        }
    }

    private static String state(LivingEntity boss) {
        if (boss instanceof BlazeKingEntity b) {
            return "attack type " + b.getAttackType() + " (timer " + b.getTimer() + ")";
        } else if (boss instanceof EnderLordEntity e) {
            return "attack type " + e.getAttackType() + " (timer " + e.getTimer() + ")";
        }
        AncientSorcererEntity a = (AncientSorcererEntity) boss;
        return "spell " + a.getSpell() + " (timer " + a.getTimer() + ")";
    }
}
