// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

/** Goals (server side), a target, navigation, and an ambient sound now and then. */
public abstract class Mob extends LivingEntity {
    protected PathNavigation f_21344_;
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = new PathNavigation(this);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22282_, 0.0D);
    }

    protected void m_8099_() {
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public boolean m_6785_(double distance) {
        return true;
    }

    @Override
    public int m_213860_() {
        return f_21364_;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (m_6084_() && !f_19853_.f_46443_ && f_19796_.m_188503_(80) == 0) {
            playVoice(m_7515_());
        }
    }

    @Override
    protected void serverAiStep() {
        // Ticks only the two goal selectors and navigation; Minecraft's server AI step also ticks
        // sensing and the move, look and jump controls.
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Deals only the attack damage attribute; Minecraft adds enchantment bonuses, knockback
        // and fire.
        return target.m_6469_(DamageSource.m_19370_(this), (float) getAttributeValue(Attributes.f_22281_));
    }
}
