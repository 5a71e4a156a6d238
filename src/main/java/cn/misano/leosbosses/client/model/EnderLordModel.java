/*
 * Builds and poses the ender lord model: a body carrying the head and two long arms, with two legs
 * hanging from the root. Each frame m_6973_ resets all six parts and aims the head. It adds a walk
 * swing only when no attack type is set, and then plays the death animation or, failing that, the
 * animation for the current attack. m_7695_ draws body and legs, which brings the nested head and
 * arms along.
 */
package cn.misano.leosbosses.client.model;

import cn.misano.leosbosses.client.model.animation.EnderLordAnimation;
import cn.misano.leosbosses.entites.EnderLordEntity;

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
import net.minecraft.util.Mth;

public class EnderLordModel<T extends EnderLordEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("leosbosses", "ender_lord"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart left_leg;
    private final ModelPart right_leg;
    private final ModelPart left_arm;
    private final ModelPart right_arm;

    public EnderLordModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.left_leg = root.m_171324_("left_leg");
        this.right_leg = root.m_171324_("right_leg");
        this.head = root.m_171324_("body").m_171324_("head");
        this.left_arm = root.m_171324_("body").m_171324_("left_arm");
        this.right_arm = root.m_171324_("body").m_171324_("right_arm");
    }

    /**
     * The texture is 128 by 128. The body pivot is at y -27 and the leg pivots at y -12. Each leg
     * box is 36 tall from its pivot, reaching y 24, and each arm box is 35 tall, starting 2 above
     * its pivot. Both head boxes are shrunk by 0.5 through CubeDeformation(-0.5F).
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-6.0F, 0.0F, -2.0F, 10.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, -27.0F, 0.0F));

        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -7.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-0.5F))
                .m_171514_(10, 85).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 3.0F, 10.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(-1.0F, -2.0F, 1.0F));

        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(12, 38).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 35.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(49, 20).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 35.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 36.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, -12.0F, -0.5F, 0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(37, 35).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 36.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.5F, -12.0F, -0.5F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The legs are reset here too, so outside an animation the walk swing below is all they
        // get.
        this.head.m_233569_();
        this.body.m_233569_();
        this.left_arm.m_233569_();
        this.right_arm.m_233569_();
        this.left_leg.m_233569_();
        this.right_leg.m_233569_();
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        int Timer = entity.getTimer();
        int attackType = entity.getAttackType();
        // Only attackType decides this swing; Timer is not checked. With attackType above 0, the
        // limbs keep their reset pose unless an animation moves them. A limbSwingAmount of 0 gives
        // all four limbs 0 here.
        if (attackType == 0) {
            this.right_arm.f_104203_ = (-0.2F + 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
            this.left_arm.f_104203_ = (-0.2F - 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
            this.left_leg.f_104203_ = -1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
            this.right_leg.f_104203_ = 1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        }

        // Death is checked first and the attack switch sits in its else branch. Once f_20919_ is
        // positive, no attack animation plays, even if Timer and attackType are still set.
        if (entity.f_20919_ > 0) {
            this.m_233381_(entity.deathAnimationState, EnderLordAnimation.DEATH, ageInTicks);
        } else if (Timer > 0 && attackType > 0) {
            // Types 1 to 4 are handled; any other value plays nothing.
            switch (attackType) {
                case 1 -> this.m_233381_(entity.enderEyeAnimationState, EnderLordAnimation.ENDER_EYE, ageInTicks);
                case 2 -> this.m_233381_(entity.enderBombAnimationState, EnderLordAnimation.ENDER_BOMB, ageInTicks);
                case 3 -> this.m_233381_(entity.enderTrapAnimationState, EnderLordAnimation.ENDER_TRAP, ageInTicks);
                case 4 -> this.m_233381_(entity.healAnimationState, EnderLordAnimation.HEAL, ageInTicks);
            }
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The root is not drawn itself; head and arms are drawn as children of body.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
