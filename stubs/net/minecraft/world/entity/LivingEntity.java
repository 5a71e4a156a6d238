// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Health (synced), damage with hurt immunity, effects, death, and on the server the step of
 * aiStep that moves by velocity with gravity and friction.
 */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public int f_20919_;
    public int f_20916_;
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public float animationPosition;
    public float animationSpeed;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.get(type);
        this.attributes = supplier != null ? supplier : createLivingAttributes().build();
        m_21153_(m_21233_());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.7D).m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22278_, 0.0D);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH, 1.0F);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        m_21153_(tag.m_128457_("Health"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public float m_21223_() {
        return f_19804_.m_135370_(DATA_HEALTH);
    }

    public final float m_21233_() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH, Math.max(0.0F, Math.min(health, m_21233_())));
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) {
            m_21153_(m_21223_() + amount);
        }
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_213860_() {
        return 0;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    protected void playVoice(@Nullable SoundEvent sound) {
        if (sound != null) {
            m_5496_(sound, m_6121_(), m_6100_());
        }
    }

    /** Inside the hurt immunity only the part above the last hit counts. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || m_21224_()) {
            return false;
        }
        float dealt = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            dealt = amount - lastHurt;
        } else {
            f_19802_ = 20;
            f_20916_ = 10;
        }
        lastHurt = amount;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTime = f_19797_;
        }
        // No armour, resistance or absorption reduces the hit here, unlike Minecraft, so dealt
        // comes straight off health.
        m_21153_(m_21223_() - dealt);
        playVoice(m_21224_() ? m_5592_() : m_7975_(source));
        return true;
    }

    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        // An effect of the same kind is replaced outright and true is always returned; Minecraft
        // merges with the existing instance and can refuse it.
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public final boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
        yHeadRotO = yHeadRot;
        yBodyRotO = yBodyRot;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (f_20916_ > 0) {
            f_20916_--;
        }
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTime > 100)) {
            lastHurtByMob = null;
        }
        if (!f_19853_.f_46443_) {
            tickEffects();
        }
        if (m_21224_()) {
            m_6153_();
        }
    }

    private void tickEffects() {
        for (MobEffectInstance e : effects.values().toArray(new MobEffectInstance[0])) {
            // Only wither and poison act; every other effect just counts down here, whereas in
            // Minecraft regeneration heals.
            int interval = (e.m_19544_() == MobEffects.f_19615_ ? 40 : 25) >> e.amplifier;
            if ((e.m_19544_() == MobEffects.f_19615_ || e.m_19544_() == MobEffects.f_19614_ && m_21223_() > 1.0F) && (interval <= 0 || e.duration % interval == 0)) {
                m_6469_(e.m_19544_() == MobEffects.f_19615_ ? DamageSource.WITHER : DamageSource.MAGIC, 1.0F);
            }
            if (--e.duration <= 0) {
                effects.remove(e.m_19544_());
            }
        }
    }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ == 20 && !f_19853_.f_46443_) {
            f_19853_.m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** Server: the mob's own step (none while dead or dying), then velocity with gravity (0.08) and friction. */
    public void m_8107_() {
        if (f_19853_.f_46443_) {
            return;
        }
        if (!m_21224_()) {
            serverAiStep();
        }
        Vec3 v = m_20184_();
        move(v);
        double friction = m_20096_() ? 0.546D : 0.91D;
        double dy = m_20184_().f_82480_;
        m_20334_(v.f_82479_ * friction, (isNoGravity() ? dy : dy - 0.08D) * 0.98D, v.f_82481_ * friction);
        if (v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_ > 1.0E-4D) {
            yBodyRot = (float) (Math.atan2(-v.f_82479_, v.f_82481_) * 180.0D / Math.PI);
        }
    }

    protected void serverAiStep() {
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
