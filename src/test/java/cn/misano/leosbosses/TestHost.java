/*
 * Static helpers the tests share: load brings up the mod, level loads it and hands out a new
 * server level, and the other helpers add a player, tick a level and filter its entities by class.
 */
package cn.misano.leosbosses;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the mod loaded once (as a client, which has both sides), levels and players. */
public final class TestHost {
    private TestHost() {
    }

    public static void load() {
        // The checked exception is rethrown unchecked, so callers and test methods need no throws
        // clause.
        try {
            ModLoader.load(LeosBosses.class, Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static ServerLevel level() {
        load();
        return new ServerLevel();
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        // The player is positioned before m_7967_, so it joins the level already at x, y, z.
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    public static void tick(Level level, int times) {
        // Runs level.tick exactly times times; 0 or a negative count does nothing.
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    public static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // Keeps only entities of the given class and casts them, in the order getEntities returns
        // them.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
