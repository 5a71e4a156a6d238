// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Takes the last living attacker as target. */
public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) {
        super(mob);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        targetMob = attacker;
        return attacker != null && attacker != mob.m_5448_() && TargetingConditions.f_26872_.test(mob, attacker);
    }
}
