// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Once in ten ticks, while the mob has no target, picks the nearest attackable one in range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        super(mob);
        this.targetType = targetType;
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_5448_() != null || mob.m_217043_().m_188503_(10) != 0) {
            return false;
        }
        double range = mob.getAttributeValue(Attributes.f_22277_);
        targetMob = mob.f_19853_.m_45971_(targetType, TargetingConditions.f_26872_, mob, mob.m_20191_().m_82400_(range)).stream()
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return targetMob != null;
    }
}
