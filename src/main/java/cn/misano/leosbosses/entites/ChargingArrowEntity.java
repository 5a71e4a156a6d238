/*
 * An arrow that steers back toward its owner once it is more than 40 ticks old and an owner
 * exists, and removes itself as soon as it hits anything.
 */
package cn.misano.leosbosses.entites;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ChargingArrowEntity extends Arrow {
    public ChargingArrowEntity(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // After 40 ticks the arrow flies back toward its owner
        if (m_37282_() != null && f_19797_ > 40) {
            // Velocity is set to an eighth of the gap each tick, so the pull weakens as the arrow
            // nears the owner, e.g. 16 blocks away gives 2 per tick.
            m_20334_((m_37282_().m_20185_() - m_20185_()) / 8, (m_37282_().m_20186_() - m_20186_()) / 8, (m_37282_().m_20189_() - m_20189_()) / 8);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        this.m_146870_();
    }
}
