// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** On a hit: 0 damage to a struck entity, then the owner lands where it hit and takes 5 damage. */
public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) {
        super(type, level);
    }

    public ThrownEnderpearl(Level level, LivingEntity owner) {
        this(EntityType.ENDER_PEARL, level);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
        m_5602_(owner);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        result.getEntity().m_6469_(new IndirectEntityDamageSource("thrown", this, m_37282_()).setProjectile(), 0.0F);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!f_19853_.f_46443_ && !m_213877_()) {
            Entity owner = m_37282_();
            if (owner instanceof LivingEntity living && living.m_6084_()) {
                owner.m_6034_(m_20185_(), m_20186_(), m_20189_());
                // Minecraft deals these 5 points as fall damage, while here they are magic damage.
                owner.m_6469_(net.minecraft.world.damagesource.DamageSource.MAGIC, 5.0F);
            }
            m_146870_();
        }
    }
}
