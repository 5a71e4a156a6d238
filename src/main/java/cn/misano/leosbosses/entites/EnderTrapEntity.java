/*
 * A minion with no damage intake except f_19317_, created by EnderLordEntity's trap phase with a
 * target already set. Each pass on the server drags its target toward it once f_19797_ passes 60,
 * strikes when the two are within 1.5, and removes itself either randomly after 200 or surely
 * after 300. The client side only draws five particles per pass.
 */
package cn.misano.leosbosses.entites;

import cn.misano.leosbosses.init.EntityInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.level.Level;

public class EnderTrapEntity extends PathfinderMob {
    public EnderTrapEntity(Level worldIn) {
        this(EntityInit.ENDER_TRAP.get(), worldIn);
    }

    public EnderTrapEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22282_, 10.D)
                .m_22268_(Attributes.f_22283_, 1.2F)
                .m_22268_(Attributes.f_22279_, 0.6F)
                .m_22268_(Attributes.f_22277_, 200.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Every source other than f_19317_ is ignored and returns false.
        if (damageSource.equals(DamageSource.f_19317_))
            return super.m_6469_(damageSource, amount);
        return false;
    }

    public void m_8107_() {
        super.m_8107_();
        if (!this.f_19853_.f_46443_)
            if (m_5448_() != null) {
                LivingEntity target = m_5448_();
                // Grouping is (f_19797_ > 200 and a roll of at most 0.4) or f_19797_ > 300; the
                // roll repeats each pass, and removal does not end this pass early.
                if (this.f_19797_ > 200 && m_217043_().m_188500_() <= 0.4D || this.f_19797_ > 300)
                    m_146870_();
                if (this.f_19797_ > 60) {
                    target.f_19864_ = true;
                    // Adds a tenth of the offset to the trap onto the target's motion, so a target
                    // 10 away is pulled by 1.0 per pass.
                    target.m_20256_(target.m_20184_().m_82520_((m_20185_() - target.m_20185_()) / 10.0D, (m_20186_() - target.m_20186_()) / 10.0D, (m_20189_() - target.m_20189_()) / 10.0D));
                }
                if (m_20270_(target) <= 1.5D) {
                    // The effect and m_20254_(3) apply only if the target's m_6469_ returned true;
                    // particles, sound and removal happen either way.
                    if (target.m_6469_(DamageSource.m_19370_(this), 15.0F)) {
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5));
                        target.m_20254_(3);
                    }
                    ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
                    m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F);
                    m_146870_();
                }
            }
        if (this.f_19853_.f_46443_)
            for (int i = 0; i < 5; i++)
                this.f_19853_.m_7106_(ParticleTypes.f_123799_, m_20208_(0.5D), m_20187_() - 0.25D, m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
    }
}
