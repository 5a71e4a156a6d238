// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.model;

import com.mojang.math.Vector3f;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

/**
 * Unlike the host class, this stub leaves m_7695_ abstract instead of drawing the m_142109_ part
 * tree.
 */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private final Vector3f animationCache = new Vector3f(0.0F, 0.0F, 0.0F);

    public abstract ModelPart m_142109_();

    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        state.updateTime(ageInTicks, 1.0F);
        if (state.isStarted()) {
            KeyframeAnimations.animate(this, definition, state.getAccumulatedTime(), 1.0F, animationCache);
        }
    }
}
