/*
 * A thrown bomb that homes in on a chosen entity and, on impact, hurts living things near it on
 * behalf of its owner. Its target is kept both as an entity and as a UUID so that, after a save
 * and load, the server can find the entity again from the UUID. For its first 60 ticks it aims at
 * the target's position plus an offset, then at the target itself. The client side only draws
 * particles, and the server does all steering and damage. It returns false from m_6469_ whatever
 * the source.
 */
package cn.misano.leosbosses.entites;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EnderBombEntity extends ThrowableProjectile {
    public EnderBombEntity(EntityType<? extends EnderBombEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Added to the target's position to form the aim point during the first 60 ticks, and written
     * under OX, OY and OZ when saved.
     */
    public Vec3 offset = Vec3.f_82478_;
    @Nullable
    private UUID targetId;
    @Nullable
    private Entity target;

    /**
     * The target must not be null, since its UUID is read at once; storing the UUID is what lets
     * the target survive a save.
     */
    public void setTarget(Entity target) {
        this.target = target;
        this.targetId = target.m_20148_();
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (offset != null) {
            offset = new Vec3(compound.m_128459_("OX"), compound.m_128459_("OY"), compound.m_128459_("OZ"));
        }
        if (compound.m_128403_("Target")) {
            targetId = compound.m_128342_("Target");
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The offset is only written when it is non-null, but the UUID is written only when a
        // target was ever set.
        if (offset != null) {
            compound.m_128347_("OX", offset.f_82479_);
            compound.m_128347_("OY", offset.f_82480_);
            compound.m_128347_("OZ", offset.f_82481_);
        }
        if (targetId != null) {
            compound.m_128362_("Target", targetId);
        }
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_) {
            // Each client tick adds two pairs of particles around the bomb and changes nothing
            // else.
            for (int i = 0; i < 2; i++) {
                f_19853_.m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
                f_19853_.m_7106_(ParticleTypes.f_123771_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        } else {
            // After a load only the UUID exists, so the entity is looked up once; if it cannot be
            // found the UUID is dropped, no further lookups happen and the bomb stops homing.
            if (target == null && targetId != null) {
                target = ((ServerLevel) f_19853_).m_8791_(targetId);
                if (target == null) {
                    targetId = null;
                }
            }
            // Home in on the offset point first, then on the target itself
            if (target != null) {
                if (f_19797_ < 60) {
                    // Velocity is a fifth of the gap to the aim point, e.g. a point 10 blocks east
                    // gives 2 per tick east.
                    m_20334_((target.m_20185_() + offset.f_82479_ - m_20185_()) / 5, (target.m_20186_() + offset.f_82480_ - m_20186_()) / 5, (target.m_20189_() + offset.f_82481_ - m_20189_()) / 5);
                } else {
                    m_20334_((target.m_20185_() - m_20185_()) / 5, (target.m_20186_() - m_20186_()) / 5, (target.m_20189_() - m_20189_()) / 5);
                }
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Damage, effects and removal run only on the server, where the level can be cast to
        // ServerLevel.
        if (!f_19853_.f_46443_) {
            causeDamage();
            ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
            this.m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F);
            this.m_146870_();
        }
    }

    public void causeDamage() {
        // Nothing happens unless the owner is a LivingEntity, because the owner is needed both for
        // the search and for the damage source.
        if (!f_19853_.f_46443_ && m_37282_() instanceof LivingEntity owner) {
            // Searches the bomb's bounding box grown by 2 on every side.
            List<LivingEntity> list = f_19853_.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, owner, m_20191_().m_82400_(2));
            for (LivingEntity livingEntity : list) {
                if (!(livingEntity instanceof EnderLordEntity)) {
                    // Meeting the owner in the list ends the whole method, so entities later in
                    // the list take no damage and the removal below does not run here.
                    if (livingEntity.equals(owner)) {
                        return;
                    }
                    // Each other living entity that is not an EnderLordEntity takes 20 damage from
                    // a source built from the owner.
                    livingEntity.m_6469_(DamageSource.m_19370_(owner), 20.0F);
                }
            }
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }
}
