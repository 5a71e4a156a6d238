// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    public int duration;
    public final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() {
        return effect;
    }
}
