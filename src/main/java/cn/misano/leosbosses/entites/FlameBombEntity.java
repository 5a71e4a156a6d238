/*
 * A projectile that overwrites its motion with the stored movement vector on every tick, so its
 * path is a straight line set by whoever assigns movement. Two synced flags change its effects:
 * charged scales damage to the victim's m_21233_() and withered adds an effect, and both also
 * change the client particles. On impact the server runs causeDamage on living entities within 2
 * of its box, then bursts particles, plays a sound and removes itself. The flags and movement are
 * saved to the tag under matching keys and read back from it.
 */
package cn.misano.leosbosses.entites;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FlameBombEntity extends ThrowableProjectile {
    public FlameBombEntity(EntityType<? extends FlameBombEntity> type, Level level) {
        super(type, level);
    }

    protected static final EntityDataAccessor<Boolean> IS_CHARGED = SynchedEntityData.m_135353_(FlameBombEntity.class, EntityDataSerializers.f_135035_);
    public boolean isCharged() {
        return this.f_19804_.m_135370_(IS_CHARGED);
    }
    public void setCharged(boolean charged) {
        this.f_19804_.m_135381_(IS_CHARGED, charged);
    }

    protected static final EntityDataAccessor<Boolean> IS_WITHERED = SynchedEntityData.m_135353_(FlameBombEntity.class, EntityDataSerializers.f_135035_);
    public boolean isWithered() {
        return this.f_19804_.m_135370_(IS_WITHERED);
    }
    public void setWithered(boolean withered) {
        this.f_19804_.m_135381_(IS_WITHERED, withered);
    }

    public Vec3 movement = Vec3.f_82478_;

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setCharged(compound.m_128471_("Charged"));
        setWithered(compound.m_128471_("Withered"));
        // movement starts as Vec3.f_82478_, so the saved components replace it unless it was set
        // to null.
        if (movement != null)
            movement = new Vec3(compound.m_128459_("MX"), compound.m_128459_("MY"), compound.m_128459_("MZ"));
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These key names must stay in step with m_7378_.
        compound.m_128379_("Charged", isCharged());
        compound.m_128379_("Withered", isWithered());
        if (movement != null) {
            compound.m_128347_("MX", movement.f_82479_);
            compound.m_128347_("MY", movement.f_82480_);
            compound.m_128347_("MZ", movement.f_82481_);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after super, so whatever motion super computed is replaced by the fixed vector each
        // tick.
        m_20256_(movement);
        if (this.f_19853_.f_46443_)
            for (int i = 0; i < 2; i++)
                if (isWithered()) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123755_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
                    this.f_19853_.m_7106_(ParticleTypes.f_123762_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
                }
                else {
                    this.f_19853_.m_7106_(isCharged() ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
                }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.f_19853_.f_46443_) {
            // causeDamage also removes the entity, so the removal call below only matters when
            // causeDamage returned early.
            causeDamage();
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
            m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F);
            m_146870_();
        }
    }

    public void causeDamage() {
        // Nothing happens unless m_37282_() is a LivingEntity, which also serves as the source of
        // the damage.
        if (!this.f_19853_.f_46443_ && m_37282_() instanceof LivingEntity owner) {
            List<LivingEntity> list = this.f_19853_.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, owner, m_20191_().m_82400_(2.0D));
            for (LivingEntity entity : list) {
                // BlazeKingEntity instances in range are skipped.
                if (!(entity instanceof BlazeKingEntity)) {
                    // Reaching the owner returns at once, so later entities in the list are not
                    // hit and this method's removal call is skipped.
                    if (entity.equals(owner))
                        return;
                    float amount = 20.0F;
                    if (isCharged())
                        amount = entity.m_21233_() / 3.0F;
                    entity.m_6469_(DamageSource.m_19370_(owner), amount);
                    if (isWithered())
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 2));
                    entity.m_20254_(10);
                }
            }
            m_146870_();
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_8097_() {
        // Both flags default to false until the setters or m_7378_ replace them.
        this.f_19804_.m_135372_(IS_CHARGED, false);
        this.f_19804_.m_135372_(IS_WITHERED, false);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
