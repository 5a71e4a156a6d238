// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Flies with drag 0.99 and gravity 0.05; a struck entity takes ceil(speed * base damage) and the arrow goes. */
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public double m_36789_() {
        return baseDamage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        fly(0.05D);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // No critical bonus here; Minecraft adds a random extra amount when the arrow is critical.
        int damage = (int) Math.ceil(m_20184_().m_82553_() * baseDamage);
        if (result.getEntity().m_6469_(new IndirectEntityDamageSource("arrow", this, m_37282_() == null ? this : m_37282_()).setProjectile(), damage)) {
            m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        baseDamage = tag.m_128459_("damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
    }
}
