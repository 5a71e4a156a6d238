// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, velocity, rotation, fire and synced data. Moving stops on the top of a solid block
 * (the level is solid below y 0).
 */
public abstract class Entity implements Nameable {
    public enum RemovalReason { KILLED, DISCARDED }

    private static int nextId = 1;
    private final EntityType<?> type;
    private final int id = nextId++;
    public Level f_19853_;
    protected final RandomSource f_19796_ = RandomSource.create();
    private UUID uuid = UUID.randomUUID();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public float f_19859_;
    public float f_19860_;
    protected boolean f_19861_;
    public boolean f_19864_;
    public int f_19802_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private boolean noGravity;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** The packet that brings this entity to the clients. */
    public abstract Packet<?> m_5654_();

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_(type.getDescriptionId());
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public void m_8119_() {
        baseTick();
    }

    public void baseTick() {
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        // Fire ticks down and hurts every 20 ticks with no fire-immunity or water check, both of
        // which Minecraft makes.
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0) {
                m_6469_(DamageSource.ON_FIRE, 1.0F);
            }
            remainingFireTicks--;
        }
    }

    /** Moves by the given offset; a fall stops on the top of a solid block. */
    public void move(Vec3 by) {
        double ny = y + by.f_82480_;
        f_19861_ = false;
        // Only the one block at the destination is tested, and only while not rising; Minecraft
        // collides the whole box against every block it sweeps, sideways too.
        if (by.f_82480_ <= 0 && f_19853_.isSolid(new BlockPos(Mth.m_14107_(x + by.f_82479_), Mth.m_14107_(ny), Mth.m_14107_(z + by.f_82481_)))) {
            ny = Mth.m_14107_(ny) + 1;
            f_19861_ = true;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        m_6034_(x + by.f_82479_, ny, z + by.f_82481_);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = getBbWidth() / 2;
        this.bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }

    public final void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public final double m_20185_() {
        return x;
    }

    public final double m_20186_() {
        return y;
    }

    public final double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + getBbHeight() * 0.85F;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public final AABB m_20191_() {
        return bb;
    }

    public double m_20208_(double scale) {
        return x + (2.0D * f_19796_.m_188500_() - 1.0D) * scale * getBbWidth();
    }

    public double m_20187_() {
        return y + f_19796_.m_188500_() * getBbHeight();
    }

    public double m_20262_(double scale) {
        return z + (2.0D * f_19796_.m_188500_() - 1.0D) * scale * getBbWidth();
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 v) {
        deltaMovement = v;
    }

    public void m_20334_(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20238_(other.m_20182_());
    }

    public double m_20238_(Vec3 p) {
        return m_20275_(p.f_82479_, p.f_82480_, p.f_82481_);
    }

    public double m_20275_(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_20096_() {
        return f_19861_;
    }

    /**
     * This is always false here, so sounds are never suppressed; Minecraft reads a synced silent
     * flag.
     */
    public boolean m_20067_() {
        return false;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_8127_() {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) {
            f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
    }

    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    /** Host save: position, motion, fire, then the entity's own data. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // X, Y, Z, DX, DY and DZ are this stub's own keys; Minecraft saves position and motion as
        // the Pos and Motion lists, and Fire as a short.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("DX", deltaMovement.f_82479_);
        tag.m_128347_("DY", deltaMovement.f_82480_);
        tag.m_128347_("DZ", deltaMovement.f_82481_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_20334_(tag.m_128459_("DX"), tag.m_128459_("DY"), tag.m_128459_("DZ"));
        remainingFireTicks = tag.m_128451_("Fire");
        uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }
}
