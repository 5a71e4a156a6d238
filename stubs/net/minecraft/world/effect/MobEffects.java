// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.effect;

/**
 * Effects here have only a name and beneficial flag; Minecraft's also carry colour and
 * registration.
 */
public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness", false);
    public static final MobEffect f_19610_ = new MobEffect("blindness", false);
    public static final MobEffect f_19613_ = new MobEffect("weakness", false);
    public static final MobEffect f_19614_ = new MobEffect("poison", false);
    public static final MobEffect f_19615_ = new MobEffect("wither", false);
    public static final MobEffect f_19620_ = new MobEffect("levitation", false);
    public static final MobEffect REGENERATION = new MobEffect("regeneration", true);
}
