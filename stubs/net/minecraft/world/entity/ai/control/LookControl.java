// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head (and pitch) toward the eyes of an entity, at most by the given steps. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity e, float maxYawChange, float maxPitchChange) {
        double dx = e.m_20185_() - mob.m_20185_();
        double dz = e.m_20189_() - mob.m_20189_();
        double dy = e.m_20188_() - mob.m_20188_();
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
        mob.yHeadRot = mob.yHeadRot + Math.max(-maxYawChange, Math.min(maxYawChange, Mth.wrapDegrees(yaw - mob.yHeadRot)));
        mob.m_146926_(mob.m_146909_() + Math.max(-maxPitchChange, Math.min(maxPitchChange, pitch - mob.m_146909_())));
    }
}
