package cn.misano.leosbosses.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Built as AncientSorcererAnimation builds its own, on the parts EnderLordModel names. Each
 * length is the attack's run in EnderLordEntity, in seconds of 20 ticks. The arm values are
 * mirror pairs: opposite signs on z.
 */
public class EnderLordAnimation {
    /**
     * 140 ticks; the eyes come between 2.0 and 7.0. Both arms rise forward and the head looks
     * up, held from 1.0 to 6.5.
     */
    public static final AnimationDefinition ENDER_EYE = AnimationDefinition.Builder.m_232275_(7.0F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(-25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(6.5F, KeyframeAnimations.m_232331_(-25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(7.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(-150.0F, 0.0F, 10.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(6.5F, KeyframeAnimations.m_232331_(-150.0F, 0.0F, 10.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(7.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(-150.0F, 0.0F, -10.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(6.5F, KeyframeAnimations.m_232331_(-150.0F, 0.0F, -10.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(7.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232282_();
    /**
     * 200 ticks; a volley every second. The right arm swings up at 0.5 and throws at 1.0, the
     * body leaning into it, and both hold to 9.5.
     */
    public static final AnimationDefinition ENDER_BOMB = AnimationDefinition.Builder.m_232275_(10.0F)
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5F, KeyframeAnimations.m_232331_(-10.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.5F, KeyframeAnimations.m_232331_(15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5F, KeyframeAnimations.m_232331_(-120.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(-40.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.5F, KeyframeAnimations.m_232331_(-40.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(-60.0F, 0.0F, -15.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.5F, KeyframeAnimations.m_232331_(-60.0F, 0.0F, -15.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232282_();
    /**
     * 200 ticks. The arms spread 70 degrees out to the sides, the body crouches 2 and the head
     * looks down, held from 1.0 to 9.0.
     */
    public static final AnimationDefinition ENDER_TRAP = AnimationDefinition.Builder.m_232275_(10.0F)
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232302_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232302_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232302_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232302_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232331_(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 70.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 70.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, -70.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, -70.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232282_();
    /**
     * 200 ticks at most. The arms rise high to the sides and the head looks up, held from 1.0 to
     * 9.0.
     */
    public static final AnimationDefinition HEAL = AnimationDefinition.Builder.m_232275_(10.0F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(-35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232331_(-35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 150.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 150.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, -150.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(9.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, -150.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(10.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232282_();
    /**
     * 160 death ticks. The body bows and the arms fall open while the whole figure sinks 12 into
     * the ground; the last frame holds until the entity is removed.
     */
    public static final AnimationDefinition DEATH = AnimationDefinition.Builder.m_232275_(8.0F)
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.0F, KeyframeAnimations.m_232331_(15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(8.0F, KeyframeAnimations.m_232331_(40.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232302_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(8.0F, KeyframeAnimations.m_232302_(0.0F, -12.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)}))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.0F, KeyframeAnimations.m_232331_(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(8.0F, KeyframeAnimations.m_232331_(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 25.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(8.0F, KeyframeAnimations.m_232331_(-30.0F, 0.0F, 25.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.0F, KeyframeAnimations.m_232331_(0.0F, 0.0F, -25.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(8.0F, KeyframeAnimations.m_232331_(-30.0F, 0.0F, -25.0F), AnimationChannel.Interpolations.f_232230_)}))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232302_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(8.0F, KeyframeAnimations.m_232302_(0.0F, -12.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)}))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_232302_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(8.0F, KeyframeAnimations.m_232302_(0.0F, -12.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)}))
            .m_232282_();
}
