// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Bites once its warm-up has run out: 6 magic damage to living entities in its box but its owner; gone 20 ticks later. */
public class EvokerFangs extends Entity {
    private int warmupDelay;
    private LivingEntity owner;
    private int lifeTicks = 20;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) {
        super(type, level);
    }

    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
        this(EntityType.EVOKER_FANGS, level);
        this.warmupDelay = warmupDelay;
        this.owner = owner;
        m_146922_(yRot * 57.295776F);
        m_6034_(x, y, z);
    }

    public LivingEntity getOwner() {
        return owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_) {
            return;
        }
        // Bites as the warm-up reaches zero, growing the box on all axes; Minecraft bites at -8,
        // growing it only sideways.
        if (--warmupDelay == 0) {
            for (LivingEntity e : f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82400_(0.2D), e -> e.m_6084_() && e != owner)) {
                e.m_6469_(owner == null ? DamageSource.MAGIC : new IndirectEntityDamageSource("indirectMagic", this, owner), 6.0F);
            }
        }
        if (warmupDelay < 0 && --lifeTicks < 0) {
            m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        warmupDelay = tag.m_128451_("Warmup");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the warm-up is saved; Minecraft also saves the owner.
        tag.m_128405_("Warmup", warmupDelay);
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
