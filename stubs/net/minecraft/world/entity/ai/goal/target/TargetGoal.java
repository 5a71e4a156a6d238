// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Keeps the target while it is alive, attackable and within the follow range. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        double range = mob.getAttributeValue(Attributes.f_22277_);
        return target != null && TargetingConditions.f_26872_.test(mob, target) && mob.m_20280_(target) <= range * range;
    }

    @Override
    public void start() {
        mob.m_6710_(targetMob);
    }

    @Override
    public void stop() {
        mob.m_6710_(null);
    }
}
