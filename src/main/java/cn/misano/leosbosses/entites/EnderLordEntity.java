/*
 * A boss monster that cycles through four timed abilities: volleys of EnderEyeEntity, a grid of
 * EnderBombEntity dropped from above, a stream of EnderTrapEntity, and a heal phase. On the
 * server, m_8107_ counts down per-ability cooldowns, picks an ability while ATTACK_TYPE is 0,
 * advances TIMER while one runs, and resets both to 0 when it ends; it also steers its own motion
 * relative to the target. ATTACK_TYPE feeds m_7350_, which starts the matching AnimationState, and
 * m_6469_, which makes type 3 ignore damage and lets type 4 count damage toward ending the heal
 * early. The bar's progress is the ratio m_21223_() / m_21233_(), the same ratio that gates
 * healing below 0.6.
 */
package cn.misano.leosbosses.entites;

import cn.misano.leosbosses.init.EntityInit;
import cn.misano.leosbosses.init.SoundEventInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EnderLordEntity extends Monster {
    /**
     * The player set is fed from m_6457_ and m_6452_, and the progress is rewritten on every
     * server pass of m_8107_.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);

    public EnderLordEntity(Level worldIn) {
        this(EntityInit.ENDER_LORD.get(), worldIn);
    }

    public EnderLordEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Counts steps of the current ability; m_8107_ copies it into a local, changes the copy and
     * writes it back once at the end of each server pass, and m_6469_ may jump it to 199.
     */
    protected static final EntityDataAccessor<Integer> TIMER = SynchedEntityData.m_135353_(EnderLordEntity.class, EntityDataSerializers.f_135028_);

    public int getTimer() {
        return this.f_19804_.m_135370_(TIMER);
    }

    public void setTimer(int timer) {
        this.f_19804_.m_135381_(TIMER, timer);
    }

    /**
     * 0 is idle, 1 eye volley, 2 bomb grid, 3 trap stream (ignores damage), 4 heal; m_8097_ starts
     * both accessors at 0.
     */
    protected static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(EnderLordEntity.class, EntityDataSerializers.f_135028_);

    public int getAttackType() {
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    /**
     * The sound plays on every call with a value other than 0 or 4, even when the stored value
     * does not change, so the several calls m_8107_ can make while choosing an ability each play
     * it.
     */
    public void setAttackType(int attackType) {
        if (attackType != 0 && attackType != 4)
            this.m_5496_(SoundEventInit.ENTITY_ENDER_LORD_ATTACK.get(), this.m_6121_(), this.m_6100_());
        this.f_19804_.m_135381_(ATTACK_TYPE, attackType);
    }

    public AnimationState deathAnimationState = new AnimationState();
    public AnimationState enderEyeAnimationState = new AnimationState();
    public AnimationState enderBombAnimationState = new AnimationState();
    public AnimationState enderTrapAnimationState = new AnimationState();
    public AnimationState healAnimationState = new AnimationState();

    /**
     * Cooldowns count down only while a live target exists, and 0 means the ability is ready;
     * damageTaken holds the capped damage counted during the heal phase.
     */
    int enderEyeCoolDown = 0;
    int enderBombCoolDown = 0;
    int enderTrapCoolDown = 0;
    int healCoolDown = 0;
    int damageTaken = 0;

    public static AttributeSupplier.Builder setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22282_, 20.D)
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
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false, false));
        // The goal moves at 0.6 and does not keep following a target it cannot see.
        this.f_21345_.m_25352_(4, new EnderLordMeleeGoal(this, 0.6D, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public class EnderLordMeleeGoal extends MeleeAttackGoal {
        public EnderLordMeleeGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        /**
         * Stays active only while the m_20270_ value for the current target is at least 5, so
         * melee pursuit gives way when the boss is close.
         */
        public boolean m_8045_() {
            return super.m_8045_() && EnderLordEntity.this.m_20270_(EnderLordEntity.this.m_5448_()) >= 5.0F;
        }
    }

    /**
     * Returns false for any distance.
     */
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public int m_213860_() {
        // Assigned before delegating so that the super call works from 2000.
        this.f_21364_ = 2000;
        return super.m_213860_();
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TIMER, 0);
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11899_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11849_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11900_;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Sources matching m_19372_, or caused by an EnderMan or another EnderLordEntity, are
        // rejected before any phase handling.
        if (damageSource.m_19372_() || damageSource.m_7639_() instanceof EnderMan || damageSource.m_7639_() instanceof EnderLordEntity)
            return false;
        // The phase checks run only when f_46443_ is false, which is the same branch m_8107_ uses
        // for its ability logic.
        if (!this.f_19853_.f_46443_ && getAttackType() != 0) {
            if (getAttackType() == 3)
                return false;
            if (getAttackType() == 4) {
                // Each hit adds at most 10 and the compound assignment truncates to int; two hits
                // of 12 give 10 + 10 = 20, so TIMER jumps to 199 and m_8107_ ends the heal after
                // two more passes (199 to 200, then the 200 check).
                this.damageTaken += Math.min(amount, 10.0F);
                if (this.damageTaken >= 20) {
                    this.damageTaken = 0;
                    setTimer(199);
                }
                return false;
            }
        }
        // Only a source equal to f_19317_ keeps its full amount.
        if (damageSource.equals(DamageSource.f_19317_))
            return super.m_6469_(damageSource, amount);
        // Direct entity damage is divided by 1.2 and capped at 20, so 30 becomes 25 and then 20.
        if (damageSource instanceof EntityDamageSource && !damageSource.m_19372_() && !damageSource.m_19360_() && !(damageSource instanceof IndirectEntityDamageSource))
            return super.m_6469_(damageSource, Math.min(amount / 1.2F, 20.0F));
        // Indirect entity damage is divided by 1.4 and capped at 20, so 14 becomes 10; every other
        // source is ignored.
        if (damageSource instanceof IndirectEntityDamageSource)
            return super.m_6469_(damageSource, Math.min(amount / 1.4F, 20.0F));
        return false;
    }

    @Override
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity entity) {
        // Effect instances whose effect gives false from m_19486_ are refused without consulting
        // super.
        if (!instance.m_19544_().m_19486_())
            return false;
        return super.m_147207_(instance, entity);
    }

    /**
     * Stops only the four ability animations; deathAnimationState is left running.
     */
    public void stopAllAnimStates() {
        this.enderEyeAnimationState.m_216973_();
        this.enderBombAnimationState.m_216973_();
        this.enderTrapAnimationState.m_216973_();
        this.healAnimationState.m_216973_();
    }

    /**
     * f_20919_ counts calls: at 0 the ability animations stop and the death animation starts, and
     * at 160 the server sends byte 60 and removes the entity as KILLED.
     */
    protected void m_6153_() {
        if (this.f_20919_ == 0) {
            stopAllAnimStates();
            this.deathAnimationState.m_216977_(this.f_19797_);
        }
        if (this.f_20919_ == 160 && !this.f_19853_.f_46443_) {
            this.f_19853_.m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
        this.f_20919_++;
    }

    public void m_8107_() {
        m_8127_();
        // All boss logic is skipped once f_20919_ is above 0; the server branch runs abilities and
        // the other branch only draws two particles per call.
        if (this.f_20919_ <= 0) {
            if (!this.f_19853_.f_46443_) {
                this.bossEvent.m_142711_(m_21223_() / m_21233_());
                int Timer = getTimer();
                // Without a live target, the else branch resets TIMER and ATTACK_TYPE to 0 and
                // heals 0.5 while m_21223_() is below m_21233_().
                if (m_5448_() != null && m_5448_().m_6084_()) {
                    LivingEntity target = m_5448_();
                    if (this.enderEyeCoolDown > 0)
                        this.enderEyeCoolDown--;
                    if (this.enderBombCoolDown > 0)
                        this.enderBombCoolDown--;
                    if (this.enderTrapCoolDown > 0)
                        this.enderTrapCoolDown--;
                    if (this.healCoolDown > 0)
                        this.healCoolDown--;
                    // The checks run in order and each one overwrites the previous choice and sets
                    // its cooldown; on first contact with all cooldowns at 0 the boss ends on type
                    // 3 (or 4 if the ratio is below 0.6), while the eye and bomb cooldowns are
                    // spent without those abilities running.
                    if (getAttackType() == 0) {
                        Timer = 0;
                        if (this.enderEyeCoolDown == 0) {
                            setAttackType(1);
                            this.enderEyeCoolDown = 250;
                        }
                        if (this.enderBombCoolDown == 0) {
                            setAttackType(2);
                            this.enderBombCoolDown = 350;
                        }
                        if (this.enderTrapCoolDown == 0) {
                            setAttackType(3);
                            this.enderTrapCoolDown = 850;
                        }
                        if (this.healCoolDown == 0 && m_21223_() / m_21233_() < 0.6D) {
                            setAttackType(4);
                            this.damageTaken = 0;
                            this.healCoolDown = 1000;
                        }
                    }
                    if (getAttackType() == 1) {
                        // With the step of 20 and the bounds 40 and 140, eyes spawn at TIMER 60,
                        // 80, 100 and 120, four in all, and the phase ends at 140.
                        if (Timer % 20 == 0 && Timer > 40 && Timer < 140) {
                            EnderEyeEntity enderEye = new EnderEyeEntity(EntityInit.ENDER_EYE.get(), this.f_19853_);
                            enderEye.m_146884_(m_20182_());
                            enderEye.m_6710_(target);
                            enderEye.setAttackType(0);
                            this.f_19853_.m_7967_(enderEye);
                        }
                        if (Timer == 140) {
                            setAttackType(0);
                            Timer = 0;
                        }
                    }
                    // Fires at TIMER 0, 20, ..., 180, ten volleys of nine bombs each, and ends at
                    // 200.
                    if (getAttackType() == 2 && Timer % 20 == 0)
                        if (Timer == 200) {
                            setAttackType(0);
                            Timer = 0;
                        } else {
                            for (int i = -1; i <= 1; i++) {
                                for (int j = -1; j <= 1; j++) {
                                    EnderBombEntity enderBomb = new EnderBombEntity(EntityInit.ENDER_BOMB.get(), this.f_19853_);
                                    enderBomb.m_146884_(m_20182_());
                                    enderBomb.setTarget(m_5448_());
                                    enderBomb.m_5602_(this);
                                    // Bomb offsets span -5 to 5 on x and z at a height of 10,
                                    // forming a 3 by 3 grid five apart.
                                    enderBomb.offset = new Vec3(i * 5, 10.0D, j * 5);
                                    this.f_19853_.m_7967_(enderBomb);
                                }
                            }
                        }
                    // Uses the same cadence as the bombs: ten traps, one every 20 steps, each
                    // given a random starting motion, then the phase ends at 200.
                    if (getAttackType() == 3 && Timer % 20 == 0)
                        if (Timer == 200) {
                            setAttackType(0);
                            Timer = 0;
                        } else {
                            EnderTrapEntity enderTrap = new EnderTrapEntity(EntityInit.ENDER_TRAP.get(), this.f_19853_);
                            enderTrap.m_146884_(m_20182_());
                            enderTrap.m_6710_(m_5448_());
                            enderTrap.m_20334_(m_217043_().m_188500_(), m_217043_().m_188500_(), m_217043_().m_188500_());
                            this.f_19853_.m_7967_(enderTrap);
                        }
                    if (getAttackType() == 4) {
                        // Heals 0.4 every pass, so about 200 passes unless damage in m_6469_ jumps
                        // TIMER to 199.
                        m_5634_(0.4F);
                        if (Timer >= 200) {
                            setAttackType(0);
                            Timer = 0;
                        }
                    }
                    // Inside 8, the boss is pushed away by a fifth of its offset from the target,
                    // so a target 5 west gives a push of 1.0 east.
                    if (m_20270_(target) < 8.0F) {
                        this.f_19864_ = true;
                        m_20334_((m_20185_() - target.m_20185_()) / 5.0D, (m_20186_() - target.m_20186_()) / 5.0D, (m_20189_() - target.m_20189_()) / 5.0D);
                    }
                    Vec3 motion = m_20184_().m_82542_(1.0D, 0.6D, 1.0D);
                    double deltaY = motion.f_82480_;
                    // Below the target's height plus 5, vertical speed becomes 0.4·d + 0.3 after
                    // negatives are clamped to 0; starting from 0 it becomes 0.3, and it settles
                    // at 0.5.
                    if (m_20186_() < target.m_20186_() + 5.0D) {
                        deltaY = Math.max(0.0D, deltaY);
                        deltaY += 0.3D - deltaY * 0.6F;
                    }
                    motion = new Vec3(motion.f_82479_, deltaY, motion.f_82481_);
                    Vec3 toTarget = new Vec3(target.m_20185_() - m_20185_(), 0.0D, target.m_20189_() - m_20189_());
                    // When m_165925_ of the flat offset exceeds 9, each horizontal component
                    // becomes 0.4·m + 0.3·direction, steering toward the target.
                    if (toTarget.m_165925_() > 9.0D) {
                        Vec3 direction = toTarget.m_82541_();
                        motion = motion.m_82520_(direction.f_82479_ * 0.3D - motion.f_82479_ * 0.6D, 0.0D, direction.f_82481_ * 0.3D - motion.f_82481_ * 0.6D);
                    }
                    m_20256_(motion);
                    // TIMER advances only during an ability; at idle it was forced to 0 earlier in
                    // this pass.
                    if (getAttackType() != 0)
                        Timer++;
                } else {
                    Timer = 0;
                    setAttackType(0);
                    if (m_21223_() < m_21233_())
                        m_5634_(0.5F);
                }
                setTimer(Timer);
            } else {
                for (int i = 0; i < 2; i++)
                    this.f_19853_.m_7106_(ParticleTypes.f_123760_, m_20208_(0.5D), m_20187_() - 0.25D, m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            }
        }
        super.m_8107_();
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Only a change of ATTACK_TYPE to a non-zero value restarts animations; returning to 0
        // leaves the last one running.
        if (accessor.equals(ATTACK_TYPE) && getAttackType() != 0) {
            stopAllAnimStates();
            switch (getAttackType()) {
                case 1:
                    this.enderEyeAnimationState.m_216977_(this.f_19797_);
                    break;
                case 2:
                    this.enderBombAnimationState.m_216977_(this.f_19797_);
                    break;
                case 3:
                    this.enderTrapAnimationState.m_216977_(this.f_19797_);
                    break;
                case 4:
                    this.healAnimationState.m_216977_(this.f_19797_);
                    break;
            }
        }
        super.m_7350_(accessor);
    }
}
