// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The client's copy of a server level: each tick it takes every server entity's position,
 * rotation, velocity and synced data (a copy is made on first sight from the entity's add
 * packet, the server player becomes the local player), drops copies whose entity is gone, then
 * ticks them.
 */
public class ClientLevel extends Level {
    private final ServerLevel server;
    private final Map<Entity, Entity> copies = new HashMap<>();

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    public Entity copyOf(Entity serverEntity) {
        return copies.get(serverEntity);
    }

    @Override
    public void tick() {
        for (Entity e : server.getEntities()) {
            Entity copy = copies.get(e);
            if (copy == null) {
                copy = e instanceof ServerPlayer ? new LocalPlayer(this) : ((ClientboundAddEntityPacket) e.m_5654_()).getType().m_20615_(this);
                copies.put(e, copy);
                m_7967_(copy);
            }
            copy.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            copy.m_146922_(e.m_146908_());
            copy.m_146926_(e.m_146909_());
            copy.m_20256_(e.m_20184_());
            copy.getEntityData().assignValues(e.getEntityData());
            if (e instanceof LivingEntity l && copy instanceof LivingEntity c) {
                float moved = (float) Math.sqrt(e.m_20184_().m_165925_());
                c.yBodyRot = l.yBodyRot;
                c.yHeadRot = l.yHeadRot;
                c.animationSpeed += (Math.min(moved * 4.0F, 1.0F) - c.animationSpeed) * 0.4F;
                c.animationPosition += c.animationSpeed;
            }
        }
        copies.entrySet().removeIf(entry -> {
            boolean gone = entry.getKey().m_213877_();
            if (gone) {
                entry.getValue().m_146870_();
            }
            return gone;
        });
        super.tick();
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new Sound(sound, x, y, z));
    }

    @Override
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1));
    }
}
