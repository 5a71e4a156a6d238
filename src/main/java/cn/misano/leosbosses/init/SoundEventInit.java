/*
 * Registers the mod's sound events: five for the ancient sorcerer and one attack sound each for
 * the ender lord and the blaze king. Each entry's registry name and the ResourceLocation inside
 * its SoundEvent are written as the same string, so renaming one means renaming the other, or the
 * registered name and the event's location drift apart. Entries are built only when Forge's
 * sound-event registry event fires.
 */
package cn.misano.leosbosses.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundEventInit {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "leosbosses");

    /**
     * Dotted paths such as "entity.ancient_sorcerer.ambient" are valid ResourceLocation paths
     * because periods are allowed there, so the registered id becomes
     * "leosbosses:entity.ancient_sorcerer.ambient".
     */
    public static final RegistryObject<SoundEvent> ENTITY_ANCIENT_SORCERER_AMBIENT = SOUND_EVENTS.register("entity.ancient_sorcerer.ambient", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.ancient_sorcerer.ambient")));
    public static final RegistryObject<SoundEvent> ENTITY_ANCIENT_SORCERER_HURT = SOUND_EVENTS.register("entity.ancient_sorcerer.hurt", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.ancient_sorcerer.hurt")));
    public static final RegistryObject<SoundEvent> ENTITY_ANCIENT_SORCERER_DEATH = SOUND_EVENTS.register("entity.ancient_sorcerer.death", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.ancient_sorcerer.death")));
    public static final RegistryObject<SoundEvent> ENTITY_ANCIENT_SORCERER_CELEBRATE = SOUND_EVENTS.register("entity.ancient_sorcerer.celebrate", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.ancient_sorcerer.celebrate")));
    public static final RegistryObject<SoundEvent> ENTITY_ANCIENT_SORCERER_CAST_SPELL = SOUND_EVENTS.register("entity.ancient_sorcerer.cast_spell", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.ancient_sorcerer.cast_spell")));

    /**
     * The boss attack sounds follow the same entity.<name>.<event> pattern as the sorcerer group.
     */
    public static final RegistryObject<SoundEvent> ENTITY_ENDER_LORD_ATTACK = SOUND_EVENTS.register("entity.ender_lord.attack", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.ender_lord.attack")));

    public static final RegistryObject<SoundEvent> ENTITY_BLAZE_KING_ATTACK = SOUND_EVENTS.register("entity.blaze_king.attack", () -> new SoundEvent(new ResourceLocation("leosbosses", "entity.blaze_king.attack")));
}
