package cn.misano.leosbosses.entites;

import cn.misano.leosbosses.init.EntityInit;
import cn.misano.leosbosses.init.SoundEventInit;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Boss casting one spell at a time: SPELL 0 idle, 1 fangs, 2 arrow, 3 life steal, 4 split, 5 heal,
 * 6 potions. TIMER counts ticks inside the spell, or a fake copy's ticks since it appeared.
 */
public class AncientSorcererEntity extends Monster {
    private final ServerBossEvent bossEvent = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);

    public AncientSorcererEntity(Level worldIn) {
        this(EntityInit.ANCIENT_SORCERER.get(), worldIn);
    }

    public AncientSorcererEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    protected static final EntityDataAccessor<Integer> TIMER = SynchedEntityData.m_135353_(AncientSorcererEntity.class, EntityDataSerializers.f_135028_);

    public int getTimer() {
        return this.f_19804_.m_135370_(TIMER);
    }

    public void setTimer(int timer) {
        this.f_19804_.m_135381_(TIMER, timer);
    }

    protected static final EntityDataAccessor<Integer> SPELL = SynchedEntityData.m_135353_(AncientSorcererEntity.class, EntityDataSerializers.f_135028_);

    public int getSpell() {
        return this.f_19804_.m_135370_(SPELL);
    }

    /**
     * Every nonzero spell plays the cast sound, on each call.
     */
    public void setSpell(int spell) {
        if (spell != 0)
            m_5496_(SoundEventInit.ENTITY_ANCIENT_SORCERER_CAST_SPELL.get(), m_6121_(), m_6100_());
        this.f_19804_.m_135381_(SPELL, spell);
    }

    protected static final EntityDataAccessor<Boolean> IS_FAKE = SynchedEntityData.m_135353_(AncientSorcererEntity.class, EntityDataSerializers.f_135035_);

    public boolean isFake() {
        return this.f_19804_.m_135370_(IS_FAKE);
    }

    public void setFake(boolean fake) {
        this.f_19804_.m_135381_(IS_FAKE, fake);
    }

    /**
     * Jitter of head and arms in radians: Timer * 0.0005 while casting, deathTicks * 0.001 while
     * dying, else 0.
     */
    protected static final EntityDataAccessor<Float> SHAKE_AMOUNT = SynchedEntityData.m_135353_(AncientSorcererEntity.class, EntityDataSerializers.f_135029_);

    public float getShakeAmount() {
        return this.f_19804_.m_135370_(SHAKE_AMOUNT);
    }

    public void setShakeAmount(float shakeAmount) {
        this.f_19804_.m_135381_(SHAKE_AMOUNT, shakeAmount);
    }

    public AnimationState fangsAnimationState = new AnimationState();
    public AnimationState arrowAnimationState = new AnimationState();
    public AnimationState lifeStealAnimationState = new AnimationState();
    public AnimationState splitAnimationState = new AnimationState();
    public AnimationState healAnimationState = new AnimationState();
    public AnimationState potionsAnimationState = new AnimationState();
    public AnimationState deathAnimationState = new AnimationState();

    /**
     * Counted by m_6153_ on both sides; the model plays DEATH while it is above 0.
     */
    public int deathTicks = 0;

    /**
     * Count down only while a live target exists. All start at 0, so the first round runs 1 to 6
     * in turn (5 only below 60% health).
     */
    int fangsCoolDown = 0;
    int arrowCoolDown = 0;
    int lifeStealCoolDown = 0;
    int splitCoolDown = 0;
    int healCoolDown = 0;
    int potionsCoolDown = 0;
    // Damage soaked during the heal.
    int damageTaken = 0;
    // Kept so the target's death is celebrated once, even after m_5448_ drops it.
    LivingEntity lastTarget = null;

    static final MobEffect[] POTION_EFFECTS = {MobEffects.f_19614_, MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_19610_, MobEffects.f_19615_, MobEffects.f_19620_};

    public static AttributeSupplier.Builder setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22282_, 5.0D)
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
        this.f_21345_.m_25352_(4, new AncientSorcererMeleeGoal(this, 0.6D, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public class AncientSorcererMeleeGoal extends MeleeAttackGoal {
        public AncientSorcererMeleeGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        /**
         * Fakes and spell 4 fight in melee. While idle the sorcerer only closes in to 5, and while
         * it casts any other spell the goal is off.
         */
        boolean allowed() {
            AncientSorcererEntity sorcerer = AncientSorcererEntity.this;
            if (sorcerer.isFake() || sorcerer.getSpell() == 4)
                return true;
            return sorcerer.getSpell() == 0 && sorcerer.m_5448_() != null && sorcerer.m_20270_(sorcerer.m_5448_()) >= 5.0F;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && allowed();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && allowed();
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public int m_213860_() {
        if (isFake())
            return 0;
        this.f_21364_ = 2000;
        return super.m_213860_();
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // Fakes show no boss bar.
        if (!isFake())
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
        this.f_19804_.m_135372_(SPELL, 0);
        this.f_19804_.m_135372_(IS_FAKE, false);
        this.f_19804_.m_135372_(SHAKE_AMOUNT, 0.0F);
    }

    /**
     * The timer is saved so a reloaded fake keeps its lifetime; a real sorcerer loads idle.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsFake", isFake());
        compound.m_128405_("Timer", getTimer());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setFake(compound.m_128471_("IsFake"));
        setTimer(compound.m_128451_("Timer"));
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEventInit.ENTITY_ANCIENT_SORCERER_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEventInit.ENTITY_ANCIENT_SORCERER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEventInit.ENTITY_ANCIENT_SORCERER_DEATH.get();
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Its own fangs, arrows and copies never hurt it, nor each other.
        if (damageSource.m_7639_() instanceof AncientSorcererEntity)
            return false;
        // Server side only: life steal (3) ignores every hit, and the heal (5) takes no harm but
        // counts hits, each at most 10, until 25 ends it.
        if (!this.f_19853_.f_46443_ && getSpell() != 0) {
            if (getSpell() == 3)
                return false;
            if (getSpell() == 5) {
                this.damageTaken += Math.min(amount, 10.0F);
                if (this.damageTaken >= 25) {
                    this.damageTaken = 0;
                    // The next update's Timer++ makes it 200, which ends the heal.
                    setTimer(199);
                }
                return false;
            }
        }
        // Only f_19317_ passes unchanged. Direct hits are divided by 1.2 and indirect ones by 1.5,
        // both capped at 20, so 12 becomes 10 and 15 becomes 10. Any other source is refused.
        if (damageSource.equals(DamageSource.f_19317_))
            return super.m_6469_(damageSource, amount);
        if (damageSource instanceof EntityDamageSource && !damageSource.m_19372_() && !damageSource.m_19360_() && !(damageSource instanceof IndirectEntityDamageSource))
            return super.m_6469_(damageSource, Math.min(amount / 1.2F, 20.0F));
        if (damageSource instanceof IndirectEntityDamageSource)
            return super.m_6469_(damageSource, Math.min(amount / 1.5F, 20.0F));
        return false;
    }

    @Override
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity entity) {
        if (!instance.m_19544_().m_19486_())
            return false;
        return super.m_147207_(instance, entity);
    }

    public void stopAllAnimStates() {
        this.fangsAnimationState.m_216973_();
        this.arrowAnimationState.m_216973_();
        this.lifeStealAnimationState.m_216973_();
        this.splitAnimationState.m_216973_();
        this.healAnimationState.m_216973_();
        this.potionsAnimationState.m_216973_();
    }

    @Override
    protected void m_6153_() {
        // deathTicks is counted instead of f_20919_, so the renderer does not tip the body over
        // while DEATH plays. DEATH's last frame is at 9.5 s, so the sorcerer goes when deathTicks
        // reaches 190. Fakes go on their first dying tick.
        if (this.deathTicks == 0) {
            stopAllAnimStates();
            this.deathAnimationState.m_216977_(this.f_19797_);
            if (!this.f_19853_.f_46443_) {
                setSpell(0);
                setTimer(0);
            }
        }
        this.deathTicks++;
        if (!this.f_19853_.f_46443_) {
            setShakeAmount(this.deathTicks * 0.001F);
            if (isFake() || this.deathTicks >= 190) {
                this.f_19853_.m_7605_(this, (byte) 60);
                m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    @Override
    public void m_8107_() {
        m_8127_();
        if (this.deathTicks <= 0) {
            if (!this.f_19853_.f_46443_) {
                if (isFake()) {
                    // A fake only counts its lifetime; the melee goal does its fighting. It goes
                    // on its 170th update.
                    int Timer = getTimer() + 1;
                    if (Timer >= 170)
                        m_146870_();
                    setTimer(Timer);
                } else {
                    tickSpells();
                }
            } else if (!isFake() && getSpell() != 0 && getSpell() != 4) {
                for (int i = 0; i < 2; i++)
                    this.f_19853_.m_7106_(ParticleTypes.f_123771_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }
        super.m_8107_();
    }

    /**
     * Server update of the real sorcerer. As in the other bosses, the timer is a local copy
     * written back once at the end.
     */
    void tickSpells() {
        this.bossEvent.m_142711_(m_21223_() / m_21233_());
        int Timer = getTimer();
        if (this.lastTarget != null && !this.lastTarget.m_6084_()) {
            if (this.lastTarget.m_21224_())
                m_5496_(SoundEventInit.ENTITY_ANCIENT_SORCERER_CELEBRATE.get(), m_6121_(), m_6100_());
            this.lastTarget = null;
        }
        if (m_5448_() != null && m_5448_().m_6084_()) {
            LivingEntity target = m_5448_();
            this.lastTarget = target;
            if (this.fangsCoolDown > 0)
                this.fangsCoolDown--;
            if (this.arrowCoolDown > 0)
                this.arrowCoolDown--;
            if (this.lifeStealCoolDown > 0)
                this.lifeStealCoolDown--;
            if (this.splitCoolDown > 0)
                this.splitCoolDown--;
            if (this.healCoolDown > 0)
                this.healCoolDown--;
            if (this.potionsCoolDown > 0)
                this.potionsCoolDown--;
            // One spell per idle update, in number order. The heal needs health below 60%.
            if (getSpell() == 0) {
                Timer = 0;
                if (this.fangsCoolDown == 0) {
                    setSpell(1);
                    this.fangsCoolDown = 1100;
                } else if (this.arrowCoolDown == 0) {
                    setSpell(2);
                    this.arrowCoolDown = 1200;
                } else if (this.lifeStealCoolDown == 0) {
                    setSpell(3);
                    this.lifeStealCoolDown = 1300;
                } else if (this.splitCoolDown == 0) {
                    setSpell(4);
                    this.splitCoolDown = 1400;
                } else if (this.healCoolDown == 0 && m_21223_() / m_21233_() < 0.6F) {
                    setSpell(5);
                    this.damageTaken = 0;
                    this.healCoolDown = 1500;
                } else if (this.potionsCoolDown == 0) {
                    setSpell(6);
                    this.potionsCoolDown = 1600;
                }
            }
            // A spell runs on Timer 1 to 200, the 10 s of its animation.
            int spell = getSpell();
            if (spell != 0)
                Timer++;
            // The caster stands still facing the target; spell 4 is left to the melee goal.
            if (spell != 0 && spell != 4) {
                this.f_21344_.m_26573_();
                m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
            if (spell == 1 && Timer >= 20 && Timer <= 180 && (Timer - 20) % 40 == 0)
                castFangs(target);
            if (spell == 2 && Timer >= 70 && Timer <= 170 && (Timer - 70) % 20 == 0)
                castArrows(target);
            if (spell == 3 && Timer >= 30 && Timer <= 190 && (Timer - 30) % 20 == 0)
                castLifeSteal();
            if (spell == 4 && Timer == 20)
                castSplit(target);
            if (spell == 5)
                m_5634_(0.5F);
            // One effect per throw of the arms, 100 ticks at amplifier 0, in POTION_EFFECTS order.
            if (spell == 6 && Timer >= 20 && Timer <= 180 && Timer % 10 == 0) {
                target.m_7292_(new MobEffectInstance(POTION_EFFECTS[(Timer - 20) / 10 % POTION_EFFECTS.length], 100, 0));
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123771_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 5, 0.3D, 0.5D, 0.3D, 0.0D);
            }
            if (spell != 0 && Timer >= 200) {
                setSpell(0);
                Timer = 0;
            }
        } else {
            // Without a live target the spell is dropped and the cooldowns freeze.
            Timer = 0;
            setSpell(0);
            if (m_21223_() < m_21233_())
                m_5634_(0.5F);
        }
        setShakeAmount(getSpell() != 0 && getSpell() != 4 ? Timer * 0.0005F : 0.0F);
        setTimer(Timer);
    }

    /**
     * Three lines of 10 fangs, aimed at the target and 0.4 rad to each side, 1.5 apart from 1.5
     * to 15 out. Fang i waits i + 1 ticks, so the lines run outward.
     */
    void castFangs(LivingEntity target) {
        double dx = target.m_20185_() - m_20185_();
        double dz = target.m_20189_() - m_20189_();
        double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0D);
        float angle = (float) Mth.m_14136_(dz, dx);
        for (int line = -1; line <= 1; line++) {
            float lineAngle = angle + line * 0.4F;
            for (int i = 0; i < 10; i++) {
                double d = 1.5D * (i + 1);
                // The height slides from the sorcerer's feet to the target's along the line.
                double y = m_20186_() + (target.m_20186_() - m_20186_()) * Mth.m_14036_((float) (d / distance), 0.0F, 1.0F);
                EvokerFangs fangs = new EvokerFangs(this.f_19853_, m_20185_() + Mth.m_14089_(lineAngle) * d, y, m_20189_() + Mth.m_14031_(lineAngle) * d, lineAngle, i + 1, this);
                this.f_19853_.m_7967_(fangs);
            }
        }
    }

    /**
     * Three charging arrows at the target's middle, aimed a fifth of the distance high: speed 1.6,
     * spread 8, base damage 3.
     */
    void castArrows(LivingEntity target) {
        double y = m_20188_() - 0.1D;
        double dx = target.m_20185_() - m_20185_();
        double dz = target.m_20189_() - m_20189_();
        double dy = (target.m_20186_() + target.m_20188_()) / 2.0D - y + Math.sqrt(dx * dx + dz * dz) * 0.2D;
        for (int i = 0; i < 3; i++) {
            ChargingArrowEntity arrow = new ChargingArrowEntity(EntityInit.CHARGING_ARROW.get(), this.f_19853_);
            arrow.m_5602_(this);
            arrow.m_6034_(m_20185_(), y, m_20189_());
            arrow.m_36781_(3.0D);
            arrow.m_6686_(dx, dy, dz, 1.6F, 8.0F);
            this.f_19853_.m_7967_(arrow);
        }
    }

    /**
     * As the Life Steal Book: 6 damage to each living entity within 8 blocks (its copies spared)
     * and 10 health back with 5 heart particles for each one hurt.
     */
    void castLifeSteal() {
        List<LivingEntity> list = this.f_19853_.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, this, m_20191_().m_82400_(8.0D));
        for (LivingEntity entity : list) {
            if (entity instanceof AncientSorcererEntity)
                continue;
            if (entity.m_6469_(DamageSource.m_19370_(this), 6.0F)) {
                m_5634_(10.0F);
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + 1.0D, m_20189_(), 5, 0.5D, 1.0D, 0.5D, 0.0D);
            }
        }
    }

    /**
     * Four fakes, 3 blocks east, south, west and north, each given the sorcerer's target.
     */
    void castSplit(LivingEntity target) {
        for (int i = 0; i < 4; i++) {
            float angle = i * (float) Math.PI / 2.0F;
            double x = m_20185_() + Mth.m_14089_(angle) * 3.0D;
            double z = m_20189_() + Mth.m_14031_(angle) * 3.0D;
            AncientSorcererEntity fake = new AncientSorcererEntity(EntityInit.ANCIENT_SORCERER.get(), this.f_19853_);
            fake.setFake(true);
            fake.m_7678_(x, m_20186_(), z, m_146908_(), 0.0F);
            fake.m_6710_(target);
            this.f_19853_.m_7967_(fake);
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123755_, x, m_20186_() + 1.0D, z, 10, 0.3D, 0.5D, 0.3D, 0.0D);
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // A change to 0 leaves the last animation as it is; any other spell restarts its own.
        if (accessor.equals(SPELL) && getSpell() != 0) {
            stopAllAnimStates();
            switch (getSpell()) {
                case 1 -> this.fangsAnimationState.m_216977_(this.f_19797_);
                case 2 -> this.arrowAnimationState.m_216977_(this.f_19797_);
                case 3 -> this.lifeStealAnimationState.m_216977_(this.f_19797_);
                case 4 -> this.splitAnimationState.m_216977_(this.f_19797_);
                case 5 -> this.healAnimationState.m_216977_(this.f_19797_);
                case 6 -> this.potionsAnimationState.m_216977_(this.f_19797_);
            }
        }
        super.m_7350_(accessor);
    }
}
