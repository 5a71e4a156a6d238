/*
 * Builds and poses the blaze king model: a thin body column carrying the head and a group of four
 * shields. Each frame m_6973_ resets the head and shields, aims the head, and then either plays
 * the death animation or advances the shield spin and plays the animation for the current attack
 * type. The spin angle lives on the entity as shieldsYRot, which this model both updates and
 * reads, so it carries between calls. It is written to the shields group last.
 */
package cn.misano.leosbosses.client.model;

import cn.misano.leosbosses.client.model.animation.BlazeKingAnimation;
import cn.misano.leosbosses.entites.BlazeKingEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class BlazeKingModel<T extends BlazeKingEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("leosbosses", "blaze_king"), "main");
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart shields;
    private final ModelPart head;

    public BlazeKingModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.shields = root.m_171324_("body").m_171324_("shields");
        this.head = root.m_171324_("body").m_171324_("head");
    }

    /**
     * The head pivot at y -11.5 relative to the body's 11.5 puts it at y 0 in root space. shield1
     * and shield3 mirror each other at x -7 and 7, and shield2 and shield4 at z -7 and 7, each
     * pair using opposite signs of the same angle. The first pair is thin along x and the second
     * along z.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-1.0F, -6.5F, -1.0F, 2.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.5F, 0.0F));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -11.5F, 0.0F));

        // The group holds no boxes of its own. It exists so the four shields turn together when
        // its f_104204_ is set in m_6973_.
        PartDefinition shields = body.m_171599_("shields", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.5F, 0.0F));

        shields.m_171599_("shield1", CubeListBuilder.m_171558_().m_171514_(14, 15).m_171488_(-1.0F, -2.0F, -5.0F, 2.0F, 15.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-7.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.2182F));
        shields.m_171599_("shield2", CubeListBuilder.m_171558_().m_171514_(38, 33).m_171488_(-5.0F, -2.0F, -1.0F, 10.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -7.0F, -7.0F, -0.2182F, 0.0F, 0.0F));
        shields.m_171599_("shield3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -5.0F, 2.0F, 15.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(7.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.2182F));
        shields.m_171599_("shield4", CubeListBuilder.m_171558_().m_171514_(38, 16).m_171488_(-5.0F, -2.0F, -1.0F, 10.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -7.0F, 7.0F, 0.2182F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // shields itself is left out of these calls: its yaw is the entity's own shieldsYRot,
        // which carries over between frames. The spin below depends on that.
        this.head.m_233569_();
        this.body.m_233569_();
        this.shields.m_171324_("shield1").m_233569_();
        this.shields.m_171324_("shield2").m_233569_();
        this.shields.m_171324_("shield3").m_233569_();
        this.shields.m_171324_("shield4").m_233569_();
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // While f_20919_ is positive, only DEATH plays and shieldsYRot is not advanced, so the
        // shields stay at their last angle.
        if (entity.f_20919_ > 0) {
            this.m_233381_(entity.deathAnimationState, BlazeKingAnimation.DEATH, ageInTicks);
        } else {
            // The angle grows by getSpinSpeed() on every call of this method and wraps at 6.28:
            // 6.2 + 0.2 gives 6.4, which is stored as 0.12. Java's % keeps the dividend's sign, so
            // a negative speed would move toward -6.28 rather than wrap to a positive value.
            entity.shieldsYRot = (entity.shieldsYRot + entity.getSpinSpeed()) % 6.28f;

            int Timer = entity.getTimer();
            int attackType = entity.getAttackType();
            // Attack types 1 to 4 pick their animation. Any other value, or a Timer of 0, plays
            // nothing.
            if (Timer > 0 && attackType > 0) {
                switch (attackType) {
                    case 1 -> this.m_233381_(entity.flameBombAnimationState, BlazeKingAnimation.FLAME_BOMB, ageInTicks);
                    case 2 -> this.m_233381_(entity.rangedAttackAnimationState, BlazeKingAnimation.RANGED_ATTACK, ageInTicks);
                    case 3 -> this.m_233381_(entity.witherWaveAnimationState, BlazeKingAnimation.WITHER_WAVE, ageInTicks);
                    case 4 -> this.m_233381_(entity.healAnimationState, BlazeKingAnimation.HEAL, ageInTicks);
                }
            }
        }
        // This is assigned after any animation, so the stored angle decides the group's f_104204_
        // in every branch, including death.
        shields.f_104204_ = entity.shieldsYRot;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Head, shields and the four shield boxes are all descendants of body, so this one call
        // draws them.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
