/*
 * A boss monster whose server-side tick runs a timed attack cycle, with state held in three synced
 * data entries: a timer, an attack type (0 idle, 1 to 4 attacks) and a spin speed. On each server
 * tick m_8107_ counts down four cooldowns, picks an attack when the type is 0, advances a local
 * copy of the timer, runs that attack's schedule of flame bombs or area damage, steers toward the
 * target, and writes the timer back. m_6469_ reads the same attack type to decide which hits land.
 * m_7350_ reacts when the attack type changes by starting the matching animation state.
 */
package cn.misano.leosbosses.entites;

import cn.misano.leosbosses.init.EntityInit;
import cn.misano.leosbosses.init.SoundEventInit;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class BlazeKingEntity extends Monster {
    /**
     * Bar built from this entity's m_5446_() at field setup, yellow with a progress overlay;
     * m_8107_ sets its progress to the ratio m_21223_() / m_21233_() each server tick.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Uses the BLAZE_KING type from EntityInit, so callers only need a level.
     */
    public BlazeKingEntity(Level worldIn) {
        this(EntityInit.BLAZE_KING.get(), worldIn);
    }

    public BlazeKingEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Synced tick counter for the running attack; m_8107_ reads it into a local, advances it and
     * writes it back once per tick, and m_6469_ can push it to 199 to cut type 4 short.
     */
    @SuppressWarnings("deprecation")
    protected static final EntityDataAccessor<Integer> TIMER = SynchedEntityData.m_135353_(BlazeKingEntity.class, EntityDataSerializers.f_135028_);

    public int getTimer() {
        return this.f_19804_.m_135370_(TIMER);
    }

    public void setTimer(int timer) {
        this.f_19804_.m_135381_(TIMER, timer);
    }

    /**
     * Synced attack state: 0 idle, 1 aimed flame bombs, 2 blast then bomb ring, 3 withered volleys
     * (no damage taken), 4 the stage that ends early after 30 counted damage.
     */
    @SuppressWarnings("deprecation")
    protected static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(BlazeKingEntity.class, EntityDataSerializers.f_135028_);

    public int getAttackType() {
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    /**
     * The attack sound plays for types 1 to 3 only; going idle (0) or entering type 4 stays
     * silent.
     */
    public void setAttackType(int attackType) {
        if(attackType != 0 && attackType != 4){
            this.m_5496_(SoundEventInit.ENTITY_BLAZE_KING_ATTACK.get(), this.m_6121_(), this.m_6100_());
        }
        this.f_19804_.m_135381_(ATTACK_TYPE, attackType);
    }

    /**
     * Synced spin value: m_8107_ sets it to 0.1 at the start of each living tick, then type 3
     * raises it to 0.2 on volley ticks and type 4 drops it to 0; while dying it is 0.
     */
    @SuppressWarnings("deprecation")
    protected static final EntityDataAccessor<Float> SPIN_SPEED = SynchedEntityData.m_135353_(BlazeKingEntity.class, EntityDataSerializers.f_135029_);

    public float getSpinSpeed() {
        return this.f_19804_.m_135370_(SPIN_SPEED);
    }

    public void setSpinSpeed(float spinSpeed) {
        this.f_19804_.m_135381_(SPIN_SPEED, spinSpeed);
    }

    /**
     * Client-side animation states; m_7350_ starts one of the first four when the attack type
     * changes, and m_6153_ starts the death state.
     */
    public AnimationState flameBombAnimationState = new AnimationState();
    public AnimationState rangedAttackAnimationState = new AnimationState();
    public AnimationState witherWaveAnimationState = new AnimationState();
    public AnimationState healAnimationState = new AnimationState();
    public AnimationState deathAnimationState = new AnimationState();

    /**
     * Yaw of the shield ring, turned each frame by the model on the client. It is kept here, as
     * one model draws every Blaze King.
     */
    public float shieldsYRot;

    /**
     * Per-attack cooldowns in ticks; m_8107_ lowers each by one per tick only while a live target
     * exists, and an attack may start only once its cooldown is 0. All start at 0, so the first
     * attack comes on the first tick with a target.
     */
    int flameBombCoolDown = 0;
    int rangedAttackCoolDown = 0;
    int witherWaveCoolDown = 0;
    int healCoolDown = 0;
    /**
     * Damage counted during type 4; each hit adds at most 10, and since this is an int the sum is
     * truncated each time, so 10 + 9.5 leaves 19.
     */
    int damageTaken = 0;

    public static AttributeSupplier.Builder setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 160.0D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22282_, 20.0D).m_22268_(Attributes.f_22283_, 1.2F).m_22268_(Attributes.f_22279_, 0.6F).m_22268_(Attributes.f_22277_, 200.0D).m_22268_(Attributes.f_22284_, 20.0D).m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        // Goals with lower numbers win; the two target goals prefer whoever hurt it, then players,
        // then iron golems.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false, false));
        this.f_21345_.m_25352_(4, new BlazeKingEntity.BlazeKingMeleeGoal(this, 0.6, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.5));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /**
     * Melee chasing that gives up once the target comes within 5 blocks, leaving close range to
     * the tick logic in m_8107_.
     */
    public class BlazeKingMeleeGoal extends MeleeAttackGoal {
        public BlazeKingMeleeGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        @Override
        public boolean m_8045_() {
            // Continues only while the base goal would and the distance to the target is at least
            // 5; a target 4.9 blocks away ends the goal.
            return super.m_8045_() && (BlazeKingEntity.this.m_20270_(BlazeKingEntity.this.m_5448_()) >= 5.0f);
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false for every distance.
        return false;
    }

    @Override
    public int m_213860_() {
        // Sets f_21364_ to 2000 before the super call so the super result is computed from that
        // value.
        this.f_21364_ = 2000;
        return super.m_213860_();
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // The player is passed on to the boss bar after the super call; m_6452_ below mirrors this
        // with m_6539_.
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
        // Defaults for the three synced entries: timer 0, idle attack type, no spin.
        this.f_19804_.m_135372_(TIMER, 0);
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
        this.f_19804_.m_135372_(SPIN_SPEED, 0f);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11704_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Hits whose m_7639_() is a Blaze or another Blaze King are refused before any other rule.
        if (damageSource.m_7639_() instanceof Blaze || damageSource.m_7639_() instanceof BlazeKingEntity) {
            return false;
        } else {
            // Attack-type rules run only where f_46443_ is false, the same side the attack cycle
            // runs on.
            if (!this.f_19853_.f_46443_ && this.getAttackType() != 0) {
                // During type 3 every hit is refused.
                if (this.getAttackType() == 3) {
                    return false;
                } else if(this.getAttackType() == 4) {
                    damageTaken += Math.min(amount, 10.0f);
                    if (damageTaken >= 30) {
                        damageTaken = 0;
                        setTimer(199);
                    }
                    return false;
                }
            }
            // Only three source kinds deal damage; anything else falls through to the false at the
            // end.
            if (damageSource.equals(DamageSource.f_19317_)) {
                return super.m_6469_(damageSource, amount);
            } else if (damageSource instanceof EntityDamageSource && !damageSource.m_19360_() && !(damageSource instanceof IndirectEntityDamageSource)) {
                // Direct entity hits that are not m_19360_ are capped at 20, so a 35 hit deals 20.
                return super.m_6469_(damageSource, Math.min(amount, 20));
            } else if (damageSource instanceof IndirectEntityDamageSource) {
                // Indirect hits are divided by 1.1, then capped at 20: 11 becomes 10, 33 becomes
                // 30 and then 20.
                return super.m_6469_(damageSource, Math.min(amount / 1.1f, 20));
            }
            return false;
        }
    }

    @Override
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        // Effects are refused unless the effect's m_19486_() is true; only then does the super
        // call decide.
        if (!instance.m_19544_().m_19486_()) {
            return false;
        }
        return super.m_147207_(instance, source);
    }

    /**
     * Stops the four attack animations; the death state is left alone.
     */
    public void stopAllAnimStates(){
        this.flameBombAnimationState.m_216973_();
        this.rangedAttackAnimationState.m_216973_();
        this.witherWaveAnimationState.m_216973_();
        this.healAnimationState.m_216973_();
    }

    @Override
    protected void m_6153_() {
        // First death tick: attack animations stop and the death animation starts at the current
        // f_19797_.
        if (this.f_20919_ == 0) {
            stopAllAnimStates();
            this.deathAnimationState.m_216977_(this.f_19797_);
        }
        // At count 160, on the side where f_46443_ is false, event byte 60 is sent and the entity
        // removed as KILLED; the count rises once per call, so this happens on the 161st call.
        if (this.f_20919_ == 160 && !this.f_19853_.f_46443_) {
            this.f_19853_.m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
        ++this.f_20919_;
    }

    @Override
    public void m_8107_() {
        this.m_8127_();
        // The whole cycle runs only while f_20919_ is at most 0; once dying, the else branch just
        // zeros the spin.
        if (this.f_20919_ <= 0) {
            setSpinSpeed(0.1f);
            if (!this.f_19853_.f_46443_) {
                bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                // Local copy of the synced timer; every branch below changes this copy, and it is
                // stored once at the end of the server block.
                int Timer = this.getTimer();
                // With no live target, the else branch resets to idle and calls m_5634_(0.5f)
                // while m_21223_() is below m_21233_().
                if (this.m_5448_() != null && this.m_5448_().m_6084_()) {
                    LivingEntity target = this.m_5448_();
                    // Cooldowns count down before selection, so a cooldown that hits 0 this tick
                    // can start its attack on this same tick.
                    if (this.flameBombCoolDown > 0) {
                        this.flameBombCoolDown--;
                    }
                    if (this.rangedAttackCoolDown > 0) {
                        this.rangedAttackCoolDown--;
                    }
                    if (this.witherWaveCoolDown > 0) {
                        this.witherWaveCoolDown--;
                    }
                    if (this.healCoolDown > 0) {
                        this.healCoolDown--;
                    }
                    // Idle: the first ready attack in the order 1, 2, 3 is chosen and its cooldown
                    // set (700, 600 or 500 ticks).
                    if (this.getAttackType() == 0) {
                        Timer = 0;
                        if (flameBombCoolDown == 0) {
                            this.setAttackType(1);
                            flameBombCoolDown = 700;
                        } else if (rangedAttackCoolDown == 0) {
                            this.setAttackType(2);
                            rangedAttackCoolDown = 600;
                        } else if (witherWaveCoolDown == 0) {
                            this.setAttackType(3);
                            witherWaveCoolDown = 500;
                        }
                        // Type 4 overrides any choice just made when its cooldown is 0 and the
                        // ratio is below 0.6; the overridden attack's cooldown stays spent, e.g.
                        // flame bomb still waits 700 ticks.
                        if (healCoolDown == 0 && m_21223_() / m_21233_() < 0.6) {
                            this.setAttackType(4);
                            damageTaken = 0;
                            healCoolDown = 900;
                        }
                    }
                    // Counting starts the tick an attack is chosen, so its first tick sees Timer
                    // 1.
                    if (this.getAttackType() != 0) {
                        Timer++;
                    }
                    // Type 1 fires one aimed bomb at each multiple of 20 from 20 to 200, ten in
                    // all; the first gets the stronger 0.1 shake, and those at 160, 180 and 200
                    // are charged.
                    if (this.getAttackType() == 1) {
                        if (Timer < 20) {
                        } else if (Timer % 20 == 0) {
                            if (Timer == 20) {
                                CameraShakeEntity.cameraShake(this.f_19853_, this.m_20182_(), 45, 0.1f, 10, 10);
                            } else {
                                CameraShakeEntity.cameraShake(this.f_19853_, this.m_20182_(), 45, 0.03f, 10, 10);
                            }
                            FlameBombEntity flameBomb = new FlameBombEntity(EntityInit.FLAME_BOMB.get(), f_19853_);
                            flameBomb.m_146884_(this.m_20182_());
                            flameBomb.m_5602_(this);
                            // Velocity is one tenth of the offset to the target: a target 30
                            // blocks east gives 3.0 on x.
                            flameBomb.movement = new Vec3((target.m_20185_() - this.m_20185_()) / 10, (target.m_20186_() - this.m_20186_()) / 10, (target.m_20189_() - this.m_20189_()) / 10);
                            flameBomb.m_20256_(flameBomb.movement);
                            if (Timer >= 160) {
                                flameBomb.setCharged(true);
                            }
                            this.f_19853_.m_7967_(flameBomb);
                            // The bomb at Timer 200 is the last; the attack ends on that same
                            // tick.
                            if (Timer >= 200) {
                                this.setAttackType(0);
                                Timer = 0;
                            }
                        }
                    }
                    // Type 2 runs three fixed steps: blast at 40, bomb ring at 60, back to idle at
                    // 80.
                    if (this.getAttackType() == 2) {
                        if (Timer == 40) {
                            CameraShakeEntity.cameraShake(this.f_19853_, this.m_20182_(), 45, 0.3f, 10, 10);
                            // Entities are gathered from the bounding box grown by 10 in every
                            // direction.
                            List<LivingEntity> list = f_19853_.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, this, this.m_20191_().m_82400_(10));
                            for (LivingEntity entity : list) {
                                if (!(entity instanceof Blaze)) {
                                    // Only hits that land, on entities that are not Blazes, push
                                    // the entity and call m_5634_(30f), once per landed hit.
                                    if (entity.m_6469_(DamageSource.m_19370_(this), 25f)) {
                                        entity.f_19864_ = true;
                                        // The push is the raw offset from this entity, so an
                                        // entity 3 blocks away gets a velocity of length 3.
                                        entity.m_20334_(entity.m_20185_() - this.m_20185_(), entity.m_20186_() - this.m_20186_(), entity.m_20189_() - this.m_20189_());
                                        this.m_5634_(30f);
                                    }
                                }
                            }
                        }
                        if (Timer == 60) {
                            CameraShakeEntity.cameraShake(this.f_19853_, this.m_20182_(), 45, 0.1f, 10, 10);
                            // Each of the 4 quarters gets 6 angles (7.5 to 82.5 in steps of 15),
                            // 24 bombs in total; t picks the signs: 1 is (+x, +z), 2 (+x, -z), 3
                            // (-x, +z), 4 (-x, -z).
                            for (int t = 1; t <= 4; t++) {
                                for (double i = 7.5; i <= 82.5; i += 15) {
                                    double x = 0;
                                    double z = 0;
                                    if (t <= 2) {
                                        x = this.m_20185_() + Math.cos(Math.toRadians(i));
                                    } else {
                                        x = this.m_20185_() - Math.cos(Math.toRadians(i));
                                    }
                                    if (t % 2 == 1) {
                                        z = this.m_20189_() + Math.sin(Math.toRadians(i));
                                    } else {
                                        z = this.m_20189_() - Math.sin(Math.toRadians(i));
                                    }
                                    FlameBombEntity flameBomb = new FlameBombEntity(EntityInit.FLAME_BOMB.get(), f_19853_);
                                    flameBomb.m_146884_(this.m_20182_());
                                    flameBomb.m_5602_(this);
                                    // The offset is cos and sin of the angle, so each bomb moves
                                    // at speed 1 flat along its direction.
                                    flameBomb.movement = new Vec3(x - this.m_20185_(), 0, z - this.m_20189_());
                                    flameBomb.m_20256_(flameBomb.movement);
                                    this.f_19853_.m_7967_(flameBomb);
                                }
                            }
                        }
                        if (Timer == 80) {
                            this.setAttackType(0);
                            Timer = 0;
                        }
                    }
                    // Type 3 fires a volley at each multiple of 20 from 20 to 120: one aimed
                    // withered bomb plus the 24-bomb withered ring, 25 bombs per volley and 150 in
                    // all; hits are refused the whole time.
                    if (this.getAttackType() == 3) {
                        if (Timer < 20) {
                        } else if (Timer % 20 == 0) {
                            // Set only on volley ticks; on other ticks the 0.1 from the start of
                            // the method is what is left.
                            this.setSpinSpeed(0.2f);
                            if (Timer == 20) {
                                // The shake at the first volley passes 180 where the other shakes
                                // pass 10.
                                CameraShakeEntity.cameraShake(this.f_19853_, this.m_20182_(), 45, 0.1f, 180, 10);
                            }
                            FlameBombEntity flameBomb = new FlameBombEntity(EntityInit.FLAME_BOMB.get(), f_19853_);
                            flameBomb.m_146884_(this.m_20182_());
                            flameBomb.m_5602_(this);
                            flameBomb.movement = new Vec3((target.m_20185_() - this.m_20185_()) / 10, (target.m_20186_() - this.m_20186_()) / 10, (target.m_20189_() - this.m_20189_()) / 10);
                            flameBomb.setWithered(true);
                            flameBomb.m_20256_(flameBomb.movement);
                            if (Timer >= 160) {
                                flameBomb.setCharged(true);
                            }
                            this.f_19853_.m_7967_(flameBomb);

                            // Same 24-direction ring as type 2, here withered, with particles
                            // placed at each direction point one block above this entity's
                            // m_20186_().
                            for (int t = 1; t <= 4; t++) {
                                for (double i = 7.5; i <= 82.5; i += 15) {
                                    double x = 0;
                                    double z = 0;
                                    if (t <= 2) {
                                        x = this.m_20185_() + Math.cos(Math.toRadians(i));
                                    } else {
                                        x = this.m_20185_() - Math.cos(Math.toRadians(i));
                                    }
                                    if (t % 2 == 1) {
                                        z = this.m_20189_() + Math.sin(Math.toRadians(i));
                                    } else {
                                        z = this.m_20189_() - Math.sin(Math.toRadians(i));
                                    }
                                    FlameBombEntity flameBomb2 = new FlameBombEntity(EntityInit.FLAME_BOMB.get(), f_19853_);
                                    flameBomb2.m_146884_(this.m_20182_());
                                    flameBomb2.m_5602_(this);
                                    flameBomb2.movement = new Vec3(x - this.m_20185_(), 0, z - this.m_20189_());
                                    flameBomb2.setWithered(true);
                                    flameBomb2.m_20256_(flameBomb2.movement);
                                    this.f_19853_.m_7967_(flameBomb2);
                                    ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123745_, x, this.m_20186_() + 1, z, 3, 0, 0, 0, 0);
                                }
                            }
                            // The volley at Timer 120 is the last; the attack ends on that tick.
                            if (Timer >= 120) {
                                this.setAttackType(0);
                                Timer = 0;
                            }
                        }
                    }
                    // Type 4 calls m_5634_(0.5f) every tick with zero spin, up to 200 ticks, or
                    // fewer if counted damage reaches 30 in m_6469_.
                    if (this.getAttackType() == 4) {
                        this.setSpinSpeed(0f);
                        this.m_5634_(0.5f);

                        if (Timer >= 200) {
                            this.setAttackType(0);
                            Timer = 0;
                        }
                    }
                    // Movement steps run in order and the last to set velocity wins. Within 10
                    // blocks on both x and z, vertical speed is set to 0.2 if the target is level
                    // or above, else -0.1.
                    if (Math.abs(target.m_20185_() - this.m_20185_()) <= 10 && Math.abs(target.m_20189_() - this.m_20189_()) <= 10) {
                        if (target.m_20186_() >= this.m_20186_()) {
                            this.m_20334_(this.m_20184_().f_82479_, 0.2, this.m_20184_().f_82481_);
                        } else {
                            this.m_20334_(this.m_20184_().f_82479_, -0.1, this.m_20184_().f_82481_);
                        }
                    }
                    // When f_19861_ is false, horizontal speed is one fiftieth of the offset: 25
                    // blocks gives 0.5.
                    if (!this.f_19861_) {
                        this.m_20334_((target.m_20185_() - this.m_20185_()) / 50, this.m_20184_().f_82480_, (target.m_20189_() - this.m_20189_()) / 50);
                    }
                    // Closer than 8 blocks, velocity is replaced by a push away of one fifth of
                    // the offset: a target 5 blocks east gives -1.0 on x.
                    if (m_20270_(target) < 8.0f) {
                        f_19864_ = true;
                        this.m_20334_((this.m_20185_() - target.m_20185_()) / 5, (this.m_20186_() - target.m_20186_()) / 5, (this.m_20189_() - target.m_20189_()) / 5);
                    }
                    // While idle and within 10 blocks, every 10th f_19797_ tick a particle line is
                    // drawn to the target and it takes 15 damage.
                    if (this.getAttackType() == 0 && this.m_20270_(target) <= 10.0f && f_19797_ % 10 == 0) {
                        // Sixteen points (i from 0 to 15) run from one block above this entity's
                        // position to the target's position.
                        for (int i = 0; i <= 15; i++) {
                            ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123755_, this.m_20185_() + (target.m_20185_() - this.m_20185_()) / 15 * i, this.m_20186_() + 1 + (target.m_20186_() - this.m_20186_() - 1) / 15 * i, this.m_20189_() + (target.m_20189_() - this.m_20189_()) / 15 * i, 3, 0, 0, 0, 0);
                            ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123756_, this.m_20185_() + (target.m_20185_() - this.m_20185_()) / 15 * i, this.m_20186_() + 1 + (target.m_20186_() - this.m_20186_() - 1) / 15 * i, this.m_20189_() + (target.m_20189_() - this.m_20189_()) / 15 * i, 3, 0, 0, 0, 0);
                            ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123744_, this.m_20185_() + (target.m_20185_() - this.m_20185_()) / 15 * i, this.m_20186_() + 1 + (target.m_20186_() - this.m_20186_() - 1) / 15 * i, this.m_20189_() + (target.m_20189_() - this.m_20189_()) / 15 * i, 3, 0, 0, 0, 0);
                        }
                        target.m_6469_(DamageSource.m_19370_(this), 15f);
                    }
                } else {
                    Timer = 0;
                    this.setAttackType(0);
                    if (m_21223_() < m_21233_()) {
                        this.m_5634_(0.5f);
                    }
                }
                // The only write of the local timer back to the synced entry, so changes made
                // above reach the client once per tick.
                this.setTimer(Timer);
            } else {
                // Where f_46443_ is true: a 1 in 24 chance per tick of a sound while m_20067_() is
                // false, plus two particles each tick.
                if (this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
                    this.f_19853_.m_7785_(this.m_20185_() + 0.5D, this.m_20186_() + 0.5D, this.m_20189_() + 0.5D, SoundEvents.f_11702_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
                }
                for (int i = 0; i < 2; i++) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
                }
            }
        } else {
            setSpinSpeed(0f);
        }
        // The super call comes after the cycle, so velocities set above are what it receives.
        super.m_8107_();
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // A change to any non-zero type stops the other attack animations and starts the matching
        // one; a change back to 0 starts nothing and leaves the current state running.
        if (key.equals(ATTACK_TYPE) && this.getAttackType() != 0) {
            stopAllAnimStates();
            switch (getAttackType()) {
                case 1 -> this.flameBombAnimationState.m_216977_(this.f_19797_);
                case 2 -> this.rangedAttackAnimationState.m_216977_(this.f_19797_);
                case 3 -> this.witherWaveAnimationState.m_216977_(this.f_19797_);
                case 4 -> this.healAnimationState.m_216977_(this.f_19797_);
            }
        }

        super.m_7350_(key);
    }
}
