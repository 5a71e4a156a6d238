// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

/** Strikes on its first tick (5 damage and 8 s of fire within 3 blocks, unless visual only); gone after 2 ticks. */
public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public boolean isVisualOnly() {
        return visualOnly;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The bolt hits entities only once and lights no blocks; Minecraft's bolt also sets fire
        // to blocks, plays thunder and can flash several times.
        if (f_19797_ == 1 && !visualOnly && !f_19853_.f_46443_) {
            for (Entity e : f_19853_.m_6443_(Entity.class, m_20191_().m_82400_(3.0D), e -> e.m_6084_() && e != this)) {
                e.m_20254_(8);
                e.m_6469_(DamageSource.LIGHTNING_BOLT, 5.0F);
            }
        }
        if (f_19797_ >= 2) {
            m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
