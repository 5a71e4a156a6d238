// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The server's level: players start and stop seeing the entities that come and go. */
public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        for (Entity e : getEntities()) {
            if (entity instanceof ServerPlayer player && e != entity) {
                e.m_6457_(player);
            } else if (e instanceof ServerPlayer player && e != entity) {
                entity.m_6457_(player);
            }
        }
        return true;
    }

    @Override
    protected void onRemoved(Entity entity) {
        for (Entity e : getEntities()) {
            if (e instanceof ServerPlayer player) {
                entity.m_6452_(player);
            } else if (entity instanceof ServerPlayer player) {
                e.m_6452_(player);
            }
        }
    }

    @Nullable
    public Entity m_8791_(UUID id) {
        return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** Records the particles and returns how many players are within 32 blocks to see them. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return (int) players().stream().filter(p -> p.m_20275_(x, y, z) < 32 * 32).count();
    }
}
