// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each event is built from a minecraft-namespace path and is not registered, unlike Minecraft's
 * sound events.
 */
public class SoundEvents {
    public static final SoundEvent f_11701_ = of("entity.blaze.ambient");
    public static final SoundEvent f_11702_ = of("entity.blaze.burn");
    public static final SoundEvent f_11703_ = of("entity.blaze.death");
    public static final SoundEvent f_11704_ = of("entity.blaze.hurt");
    public static final SoundEvent f_11849_ = of("entity.enderman.hurt");
    public static final SoundEvent f_11857_ = of("entity.ender_pearl.throw");
    public static final SoundEvent f_11899_ = of("entity.enderman.ambient");
    public static final SoundEvent f_11900_ = of("entity.enderman.death");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
