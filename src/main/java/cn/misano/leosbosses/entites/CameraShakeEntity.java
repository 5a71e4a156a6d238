/*
 * Spawns a server-created entity whose four synced values (radius, magnitude, duration and fade,
 * in ticks) describe a camera shake. cameraShake fills the values before the entity joins the
 * level, getShakeIntensity turns them and the tick counter f_19797_ into an intensity for a point,
 * and m_8119_ removes the entity at the tick where that intensity reaches 0 for good. The values
 * and the counter go into and come back from the save tag under matching keys.
 */
package cn.misano.leosbosses.entites;

import cn.misano.leosbosses.init.EntityInit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Invisible marker that shakes the camera of players within its radius. The client reads the
 * synced values in getShakeIntensity; CameraShakeHandler applies the result to the camera.
 */
public class CameraShakeEntity extends Entity {
    public CameraShakeEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Synced keys for the shake, where radius and magnitude are floats and duration and fade are
     * tick counts. Each key gets its default in m_8097_, and the getters and setters below read
     * and write it through f_19804_.
     */
    protected static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135029_);
    protected static final EntityDataAccessor<Float> MAGNITUDE = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135029_);
    protected static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135028_);
    protected static final EntityDataAccessor<Integer> FADE_DURATION = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135028_);

    public float getRadius() {
        return this.f_19804_.m_135370_(RADIUS);
    }
    public void setRadius(float radius) {
        this.f_19804_.m_135381_(RADIUS, radius);
    }

    public float getMagnitude() {
        return this.f_19804_.m_135370_(MAGNITUDE);
    }
    public void setMagnitude(float magnitude) {
        this.f_19804_.m_135381_(MAGNITUDE, magnitude);
    }

    public int getDuration() {
        return this.f_19804_.m_135370_(DURATION);
    }
    public void setDuration(int duration) {
        this.f_19804_.m_135381_(DURATION, duration);
    }

    public int getFadeDuration() {
        return this.f_19804_.m_135370_(FADE_DURATION);
    }
    public void setFadeDuration(int fadeDuration) {
        this.f_19804_.m_135381_(FADE_DURATION, fadeDuration);
    }

    /**
     * Server side only: spawns a shake at position. The client gets it through the level's
     * entity sync.
     */
    public static void cameraShake(Level level, Vec3 position, float radius, float magnitude, int duration, int fadeDuration) {
        if (!level.f_46443_) {
            // All four values are set before m_146884_ and m_7967_, so they are already in place
            // when the entity is added to the level.
            CameraShakeEntity shake = new CameraShakeEntity(EntityInit.CAMERA_SHAKE.get(), level);
            shake.setRadius(radius);
            shake.setMagnitude(magnitude);
            shake.setDuration(duration);
            shake.setFadeDuration(fadeDuration);
            shake.m_146884_(position);
            level.m_7967_(shake);
        }
    }

    /**
     * Magnitude while the age (ticks plus partialTick) is within the duration, then falling
     * linearly to 0 across the fade. 0 beyond the radius.
     */
    public float getShakeIntensity(Vec3 point, float partialTick) {
        float radius = getRadius();
        // Comparing against the squared radius avoids a square root: with radius 8, points more
        // than 64 squared units away get 0.
        if (m_20238_(point) > radius * radius)
            return 0.0F;
        float age = this.f_19797_ + partialTick;
        int duration = getDuration();
        int fadeDuration = getFadeDuration();
        // A fade of 0 would divide by zero below, so this branch cuts the shake off at the end of
        // the duration instead.
        if (fadeDuration <= 0)
            return age <= duration ? getMagnitude() : 0.0F;
        // Example with duration 20, fade 10 and magnitude 2: at age 25 the ratio is (25 − 20) / 10
        // = 0.5, giving intensity 1. Ages up to 20 give a ratio held at 0 and the full 2, and ages
        // from 30 on give 0.
        float fade = Mth.m_14036_((age - duration) / fadeDuration, 0.0F, 1.0F);
        return Mth.m_14179_(fade, getMagnitude(), 0.0F);
    }

    public float getShakeIntensity(Entity player, float partialTick) {
        // Measures from the entity's m_20182_ position, so the result is the same as calling the
        // Vec3 overload with that point.
        return getShakeIntensity(player.m_20182_(), partialTick);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // With duration 20 and fade 10 the entity goes at counter 30, the same age at which
        // getShakeIntensity first returns 0.
        if (this.f_19797_ >= getDuration() + getFadeDuration())
            m_146870_();
    }

    @Override
    public Packet<?> m_5654_() {
        // This add-entity packet, built from this entity, is how a client gets its own copy of the
        // shake to read in getShakeIntensity.
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    protected void m_8097_() {
        // With every value at 0, a shake whose setters are never called has intensity 0
        // everywhere, because its magnitude is 0. It also meets the removal check in m_8119_ as
        // soon as the counter is 0 or more.
        this.f_19804_.m_135372_(RADIUS, 0.0F);
        this.f_19804_.m_135372_(MAGNITUDE, 0.0F);
        this.f_19804_.m_135372_(DURATION, 0);
        this.f_19804_.m_135372_(FADE_DURATION, 0);
    }

    /**
     * Age is saved too, so a reloaded shake does not start over.
     */
    @Override
    protected void m_7378_(CompoundTag compound) {
        // These keys must match the ones m_7380_ writes below; a renamed key on one side would no
        // longer restore that value.
        setRadius(compound.m_128457_("Radius"));
        setMagnitude(compound.m_128457_("Magnitude"));
        setDuration(compound.m_128451_("Duration"));
        setFadeDuration(compound.m_128451_("FadeDuration"));
        this.f_19797_ = compound.m_128451_("Age");
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128350_("Radius", getRadius());
        compound.m_128350_("Magnitude", getMagnitude());
        compound.m_128405_("Duration", getDuration());
        compound.m_128405_("FadeDuration", getFadeDuration());
        compound.m_128405_("Age", this.f_19797_);
    }
}
