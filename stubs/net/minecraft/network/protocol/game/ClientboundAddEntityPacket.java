// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Brings a new entity to a client, which makes its copy from the entity type this carries. */
public class ClientboundAddEntityPacket implements Packet<Object> {
    private final EntityType<?> type;

    public ClientboundAddEntityPacket(Entity entity) {
        this.type = entity.m_6095_();
    }

    public EntityType<?> getType() {
        return type;
    }
}
