/*
 * Builds and poses the ancient sorcerer boss model: createBodyLayer nests the head and arms under
 * a body and hangs two legs from the root, and the constructor fetches those parts back by name.
 * Each frame m_6973_ aims the head, swings the limbs, adds a random shake sized by
 * getShakeAmount(), then plays a spell or death animation chosen from entity state, so later steps
 * override earlier ones on the same parts. m_7695_ draws only body and legs, since head and arms
 * come with the body, and m_6002_ uses the same nesting for held items.
 */
package cn.misano.leosbosses.client.model;

import cn.misano.leosbosses.client.model.animation.AncientSorcererAnimation;
import cn.misano.leosbosses.entites.AncientSorcererEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class AncientSorcererModel<T extends AncientSorcererEntity> extends HierarchicalModel<T> implements HeadedModel, ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("leosbosses", "ancient_sorcerer"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart left_leg;
    private final ModelPart right_leg;
    private final ModelPart left_arm;
    private final ModelPart right_arm;

    /**
     * These names must match the strings in createBodyLayer; head and arms are reached through
     * body because they were added to it, not to the root.
     */
    public AncientSorcererModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.left_leg = root.m_171324_("left_leg");
        this.right_leg = root.m_171324_("right_leg");
        this.head = root.m_171324_("body").m_171324_("head");
        this.left_arm = root.m_171324_("body").m_171324_("left_arm");
        this.right_arm = root.m_171324_("body").m_171324_("right_arm");
    }

    /**
     * The texture is 64 by 64. The body has two boxes at the same corner, an 8x18x6 one grown by
     * 0.25 and an 8x12x6 one, taken from UV (0,0) and (0,34). The head pivot at y -12 sits on the
     * top face of those boxes, and the legs hang from the root at y 13.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.25F))
                .m_171514_(0, 34).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(44, 34).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.0F, 0.0F));

        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 16).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(28, 34).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 13.0F, 0.0F));

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 13.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees become radians here: a netHeadYaw of 90 gives about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // Both legs share one Mth.m_14156_ term with opposite signs, so they swing in opposite
        // directions. limbSwingAmount scales both, so a standing entity with limbSwingAmount 0
        // gets 0.
        this.left_leg.f_104203_ = -1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        this.right_leg.f_104203_ = 1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;

        this.body.m_233569_();
        // The head's other two axes were just assigned outright, but shakePart adds to all three,
        // so this third axis is zeroed to give its shake a zero base each frame.
        this.head.f_104205_ = 0;
        shakePart(head, entity.getShakeAmount());
        // m_233569_ runs on each arm before shakePart, so the += offsets land on that base rather
        // than on the previous frame's shaken angles.
        this.left_arm.m_233569_();
        shakePart(left_arm, entity.getShakeAmount());
        this.right_arm.m_233569_();
        shakePart(right_arm, entity.getShakeAmount());

        int Timer = entity.getTimer();
        int Spell = entity.getSpell();
        // Arms only walk-swing while f_20919_ is not positive and the sorcerer is on spell 0, on
        // spell 4, or isFake() is true. These lines assign f_104203_ outright. For example, a real
        // sorcerer on Spell 2 skips this swing, and ARROW moves its arms instead.
        if (entity.f_20919_ <= 0 && (Spell == 0 || Spell == 4 || entity.isFake())) {
            this.right_arm.f_104203_ = (-0.2F + 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
            this.left_arm.f_104203_ = (-0.2F - 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
        }

        // Spells 1 to 6 each pick their own animation state and AncientSorcererAnimation entry.
        // Any other number, or a Timer of 0, plays nothing.
        if (Timer > 0 && Spell > 0) {
            switch (Spell) {
                case 1 -> this.m_233381_(entity.fangsAnimationState, AncientSorcererAnimation.FANGS, ageInTicks);
                case 2 -> this.m_233381_(entity.arrowAnimationState, AncientSorcererAnimation.ARROW, ageInTicks);
                case 3 -> this.m_233381_(entity.lifeStealAnimationState, AncientSorcererAnimation.LIFE_STEAL, ageInTicks);
                case 4 -> this.m_233381_(entity.splitAnimationState, AncientSorcererAnimation.SPLIT, ageInTicks);
                case 5 -> this.m_233381_(entity.healAnimationState, AncientSorcererAnimation.HEAL, ageInTicks);
                case 6 -> this.m_233381_(entity.potionsAnimationState, AncientSorcererAnimation.POTIONS, ageInTicks);
            }
        }

        // This branch runs last, so it wins over any spell. Head, body and arms go back through
        // m_233569_, dropping the shake and swing set above, before DEATH plays. The legs are not
        // reset and keep their swing.
        if (entity.deathTicks > 0) {
            this.head.m_233569_();
            this.body.m_233569_();
            this.left_arm.m_233569_();
            this.right_arm.m_233569_();
            this.m_233381_(entity.deathAnimationState, AncientSorcererAnimation.DEATH, ageInTicks);
        }
    }

    // Adds a random offset between -shakeAmount and shakeAmount to each rotation axis.
    public void shakePart(ModelPart modelPart, float shakeAmount) {
        // Each axis gets its own new Random. With shakeAmount 0.1 the offset is nextFloat()*0.2 -
        // 0.1, which lies between -0.1 and just under 0.1. A shakeAmount of 0 adds nothing.
        modelPart.f_104203_ += new Random().nextFloat() * shakeAmount * 2.0f - shakeAmount;
        modelPart.f_104204_ += new Random().nextFloat() * shakeAmount * 2.0f - shakeAmount;
        modelPart.f_104205_ += new Random().nextFloat() * shakeAmount * 2.0f - shakeAmount;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Head and arms are children of body, and legs are children of the root, so these three
        // calls cover every part.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public ModelPart m_5585_() {
        return head;
    }

    private ModelPart getArm(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? this.left_arm : this.right_arm;
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // The body's transform goes onto poseStack before the arm's, matching the nesting in
        // createBodyLayer, so the arm is placed relative to the body.
        this.body.m_104299_(poseStack);
        this.getArm(arm).m_104299_(poseStack);
    }
}
