/*
 * Chooses the texture and pose stack factors for the sorcerer boss. Entities that are fake, or
 * whose spell is 4, draw with the melee texture. Fake entities also get a vertical pose stack
 * factor that shrinks over the last twenty ticks before their timer reaches 170.
 */
package cn.misano.leosbosses.client.renderer;

import cn.misano.leosbosses.client.model.AncientSorcererModel;
import cn.misano.leosbosses.entites.AncientSorcererEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AncientSorcererRenderer<T extends AncientSorcererEntity> extends MobRenderer<T, AncientSorcererModel<T>> {
    ResourceLocation ENTITY_TEXTURE = new ResourceLocation("leosbosses","textures/entity/ancient_sorcerer.png");
    ResourceLocation ENTITY_MELEE_TEXTURE = new ResourceLocation("leosbosses","textures/entity/ancient_sorcerer_melee.png");
    public AncientSorcererRenderer(EntityRendererProvider.Context context) {
        super(context, new AncientSorcererModel<>(context.m_174023_(AncientSorcererModel.LAYER_LOCATION)), 0.5f);
    }
    @Override
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
        if (entity.isFake()) {
            int Timer = entity.getTimer();
            // This is the ticks left until the timer reaches 170. For example, a timer of 160
            // gives 10, so the y factor below is 10/20 = 0.5.
            Timer = 170 - Timer;
            // A timer below 150 leaves the pose untouched. From 150 to 170 the y factor falls
            // linearly from 1 to 0.
            if (Timer <= 20) {
                poseStack.m_85841_(1, (float) (Timer) / 20, 1);
            }
        }
    }
    public ResourceLocation m_5478_(T entity) {
        // A fake copy always uses the melee texture, whatever its spell.
        boolean meleeAttacking = (entity.isFake() || entity.getSpell() == 4);
        return meleeAttacking ? ENTITY_MELEE_TEXTURE : ENTITY_TEXTURE;
    }
}
