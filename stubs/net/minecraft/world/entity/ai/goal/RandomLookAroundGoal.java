// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Now and then turns the head to a random yaw for 20 ticks. */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_217043_().m_188501_() < 0.02F;
    }

    @Override
    public boolean m_8045_() {
        return lookTime > 0;
    }

    @Override
    public void start() {
        lookTime = 20;
        mob.yHeadRot = mob.m_217043_().m_188501_() * 360.0F - 180.0F;
    }

    @Override
    public void m_8037_() {
        lookTime--;
    }
}
