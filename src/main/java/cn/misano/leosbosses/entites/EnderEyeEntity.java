/*
 * A floating mob that plays one of two roles, chosen by a synced integer attack type that is saved
 * under "attackType". As type 0 it spawns a type 1 eye aimed at its own target every 20 ticks
 * until it is 120 ticks old, then removes itself. As type 1 it steers straight at its target and,
 * within one block, deals 18 damage, shows an explosion effect and removes itself. Its goals only
 * float and turn to face the target, so the target must be set from outside, as type 0 does for
 * its children. It takes damage only from DamageSource.f_19317_.
 */
package cn.misano.leosbosses.entites;

import cn.misano.leosbosses.init.EntityInit;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class EnderEyeEntity extends PathfinderMob {

    /**
     * Uses the ENDER_EYE type registered in EntityInit, the same type used for the eyes that type
     * 0 spawns.
     */
    public EnderEyeEntity(Level worldIn) {
        this(EntityInit.ENDER_EYE.get(), worldIn);
    }

    public EnderEyeEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Kept in synced entity data so the type set on the server also reaches clients; its default
     * of 0 is set in m_8097_.
     */
    protected static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(EnderEyeEntity.class, EntityDataSerializers.f_135028_);

    public int getAttackType() {
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    public void setAttackType(int attackType) {
        this.f_19804_.m_135381_(ATTACK_TYPE, attackType);
    }

    /**
     * Attribute values for this mob, built on the base mob attributes.
     */
    public static AttributeSupplier.Builder setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22281_, 10).m_22268_(Attributes.f_22282_, 10).m_22268_(Attributes.f_22283_, 1.2f).m_22268_(Attributes.f_22279_, 0.6F).m_22268_(Attributes.f_22277_, 200).m_22268_(Attributes.f_22284_, 20).m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new LookAtTargetGoal());
    }

    /**
     * Runs only while a target exists and keeps turning the head toward it, claiming look, move
     * and jump so other goals cannot use them at the same time.
     */
    class LookAtTargetGoal extends Goal {
        public LookAtTargetGoal() {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
        }

        public boolean m_8036_() {
            return EnderEyeEntity.this.m_5448_() != null;
        }

        public boolean m_8045_() {
            return EnderEyeEntity.this.m_5448_() != null;
        }

        public void m_8037_() {
            EnderEyeEntity.this.f_21344_.m_26573_();
            if (EnderEyeEntity.this.m_5448_() != null) {
                EnderEyeEntity.this.m_21563_().m_24960_(EnderEyeEntity.this.m_5448_(), 100, 100);
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setAttackType(compound.m_128451_("attackType"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("attackType", this.getAttackType());
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Only this exact source is passed on to normal damage handling; any other returns false
        // and does nothing.
        if (damageSource.equals(DamageSource.f_19317_)) {
            return super.m_6469_(damageSource, amount);
        } else {
            return false;
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_20242_(true);
        // All attacks run on the server and only with a target, so a type 0 eye with no target
        // never reaches its 120-tick removal.
        if (!f_19853_.f_46443_ && this.m_5448_() != null) {
            LivingEntity target = this.m_5448_();
            // Type 0 spawns homing eyes for 120 ticks, then disappears
            if (getAttackType() == 0) {
                // Spawns at most one eye on each tick count that is a multiple of 20 below 120,
                // e.g. 20, 40, 60, 80 and 100.
                if (f_19797_ < 120 && f_19797_ % 20 == 0) {
                    EnderEyeEntity enderEye = new EnderEyeEntity(EntityInit.ENDER_EYE.get(), f_19853_);
                    enderEye.m_146884_(this.m_20182_());
                    enderEye.m_6710_(this.m_5448_());
                    // The child is set to type 1 before it is added to the level, so it never acts
                    // as a spawner.
                    enderEye.setAttackType(1);
                    f_19853_.m_7967_(enderEye);
                    // After each spawn the spawner gets half of a fresh random draw on each axis
                    // as its new velocity.
                    this.m_20334_(m_217043_().m_188500_() / 2, m_217043_().m_188500_() / 2, m_217043_().m_188500_() / 2);
                }
                if (f_19797_ >= 120) {
                    this.m_146870_();
                }
            }
            // Type 1 flies at the target and explodes on contact
            if (getAttackType() == 1) {
                // Velocity is an eighth of the gap to the target, so the eye slows as it closes
                // in.
                this.m_20334_((target.m_20185_() - m_20185_()) / 8, (target.m_20186_() - m_20186_()) / 8, (target.m_20189_() - m_20189_()) / 8);
                if (this.m_20270_(target) <= 1.0F) {
                    // The damage source is built from this eye rather than from the eye that
                    // spawned it.
                    target.m_6469_(DamageSource.m_19370_(this), 18);
                    ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
                    this.m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F);
                    this.m_146870_();
                }
            }
        }
    }
}
