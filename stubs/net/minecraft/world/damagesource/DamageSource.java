// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Only projectile and explosion flags are kept; several of Minecraft's constants also set fire,
 * magic or armor-bypass flags, which these lack.
 */
public class DamageSource {
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
    public static final DamageSource ON_FIRE = new DamageSource("onFire");
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");
    public static final DamageSource MAGIC = new DamageSource("magic");
    public static final DamageSource WITHER = new DamageSource("wither");
    public final String msgId;
    private boolean projectile;
    private boolean explosion;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public DamageSource setProjectile() {
        this.projectile = true;
        return this;
    }

    public DamageSource setExplosion() {
        this.explosion = true;
        return this;
    }

    public boolean m_19360_() {
        return projectile;
    }

    public boolean m_19372_() {
        return explosion;
    }

    public Entity m_7639_() {
        return null;
    }
}
