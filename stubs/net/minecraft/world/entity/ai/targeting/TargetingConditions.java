// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Combat targeting: not itself, alive, and not a creative player. */
public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    public boolean test(LivingEntity source, LivingEntity target) {
        return target != source && target.m_6084_() && !(target instanceof Player p && p.m_7500_());
    }
}
