/*
 * Loads the mod through TestHost and checks what it registers and ships. This covers the entity
 * types, items and sounds in the leosbosses namespace, the default attributes of the living types,
 * and the language, sound, model and texture files on the classpath. ENTITIES, ITEMS and SOUNDS
 * name the expected ids. ours counts every registered id in the namespace, so an extra
 * registration fails even when each listed id resolves. get and resource fail with the id or path
 * as message on a miss, and groups pulls capture group 1 out of regex matches in JSON and Java
 * text.
 */
package cn.misano.leosbosses;

import static org.junit.jupiter.api.Assertions.*;

import cn.misano.leosbosses.entites.*;
import cn.misano.leosbosses.items.ModCreativeTab;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Nine id-to-class pairs, matching the count asserted for entity types; Map.of gives no
     * iteration order, and no check here depends on one.
     */
    static final Map<String, Class<?>> ENTITIES = Map.of("ancient_sorcerer", AncientSorcererEntity.class, "charging_arrow", ChargingArrowEntity.class,
            "blaze_king", BlazeKingEntity.class, "flame_bomb", FlameBombEntity.class, "ender_lord", EnderLordEntity.class, "ender_eye", EnderEyeEntity.class,
            "ender_trap", EnderTrapEntity.class, "ender_bomb", EnderBombEntity.class, "camera_shake", CameraShakeEntity.class);
    /**
     * Seven ids, matching the item count; each must also have a language key and an item model.
     */
    static final List<String> ITEMS = List.of("ancient_sorcerer_spawn_egg", "blaze_king_spawn_egg", "ender_lord_spawn_egg", "life_steal_book",
            "blaze_core", "enchanted_ender_pearl", "totem_of_reborn");
    /**
     * Each id gets an "entity." prefix, so "blaze_king.attack" becomes "entity.blaze_king.attack",
     * the form looked up in the registry and in sounds.json.
     */
    static final List<String> SOUNDS = Stream.of("ancient_sorcerer.ambient", "ancient_sorcerer.hurt", "ancient_sorcerer.death",
            "ancient_sorcerer.celebrate", "ancient_sorcerer.cast_spell", "ender_lord.attack", "blaze_king.attack").map(s -> "entity." + s).toList();

    /**
     * Asserts the lookup is non-null with the id as message, so a missing registration fails here
     * rather than as a later NullPointerException.
     */
    static <T> T get(IForgeRegistry<T> registry, String id) {
        T value = registry.getValue(new ResourceLocation("leosbosses", id));
        assertNotNull(value, id);
        return value;
    }

    /**
     * Counts only keys whose namespace is leosbosses, so vanilla entries never change the totals
     * compared in the tests.
     */
    static long ours(IForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream().filter(k -> k.getNamespace().equals("leosbosses")).count();
    }

    /**
     * Class-loader lookups take the path with no leading slash. A missing file fails with the path
     * as message, and callers that only need the file to exist ignore the returned text.
     */
    static String resource(String path) throws IOException {
        try (InputStream in = StartTest.class.getClassLoader().getResourceAsStream(path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Collects group 1 of every match into a set, so repeated keys count once and text with no
     * match gives an empty set; the regex must define group 1.
     */
    static Set<String> groups(String text, String regex) {
        Set<String> found = new HashSet<>();
        for (Matcher m = Pattern.compile(regex).matcher(text); m.find();) {
            found.add(m.group(1));
        }
        return found;
    }

    // Loading registers the 9 types (each with its class and renderer), the 7 items in the tab and the 7 sounds.
    @Test
    void loadingRegistersTypesItemsAndSoundsWithRenderersAndTab() {
        // TestHost.level loads the mod first, so the registries below are filled before they are
        // read.
        ServerLevel level = TestHost.level();
        assertEquals(9, ours(ForgeRegistries.ENTITY_TYPES));
        ENTITIES.forEach((id, cls) -> {
            EntityType<?> type = get(ForgeRegistries.ENTITY_TYPES, id);
            // The entity that m_20615_ makes for the level must be an instance of the mapped
            // class, not only a registered type.
            assertInstanceOf(cls, type.m_20615_(level));
            assertEquals("entity.leosbosses." + id, type.getDescriptionId());
            assertNotNull(Minecraft.m_91087_().entityRenderDispatcher.getRenderer(type), id);
        });
        assertEquals(7, ours(ForgeRegistries.ITEMS));
        for (String id : ITEMS) {
            // Checked by identity: each item must sit in the one tab instance, not in an equal
            // copy.
            assertSame(ModCreativeTab.instance, get(ForgeRegistries.ITEMS, id).getItemCategory(), id);
        }
        assertSame(get(ForgeRegistries.ITEMS, "totem_of_reborn"), ModCreativeTab.instance.getIconItem().getItem());
        assertEquals(7, ours(ForgeRegistries.SOUND_EVENTS));
        for (String id : SOUNDS) {
            // For example, id "entity.blaze_king.attack" must resolve to the location
            // leosbosses:entity.blaze_king.attack.
            assertEquals(new ResourceLocation("leosbosses", id), get(ForgeRegistries.SOUND_EVENTS, id).getLocation());
        }
    }

    // The 5 living types get the attributes of their setAttributes(), the others none; each one's level-only
    // constructor makes an entity of its registered type.
    @Test
    void livingTypesGetTheirAttributes() throws IllegalAccessException {
        ServerLevel level = TestHost.level();
        Map<String, Function<Level, Entity>> byLevel = Map.of("ancient_sorcerer", AncientSorcererEntity::new,
                "blaze_king", BlazeKingEntity::new, "ender_lord", EnderLordEntity::new, "ender_eye", EnderEyeEntity::new, "ender_trap", EnderTrapEntity::new);
        Map<String, Supplier<AttributeSupplier.Builder>> living = Map.of("ancient_sorcerer", AncientSorcererEntity::setAttributes,
                "blaze_king", BlazeKingEntity::setAttributes, "ender_lord", EnderLordEntity::setAttributes,
                "ender_eye", EnderEyeEntity::setAttributes, "ender_trap", EnderTrapEntity::setAttributes);
        // Expected values of the f_22276_ attribute in the registered defaults of the five living
        // types.
        Map<String, Double> health = Map.of("ancient_sorcerer", 250.0, "blaze_king", 160.0, "ender_lord", 300.0, "ender_eye", 10.0, "ender_trap", 10.0);
        for (String id : ENTITIES.keySet()) {
            AttributeSupplier given = DefaultAttributes.get(get(ForgeRegistries.ENTITY_TYPES, id));
            // charging_arrow, flame_bomb, ender_bomb and camera_shake are not in living, so they
            // must have no default attribute supplier at all.
            if (!living.containsKey(id)) {
                assertNull(given, id);
                continue;
            }
            assertEquals(health.get(id), given.getValue(Attributes.f_22276_), id);
            // The level-only constructor must choose the same registered type by itself, checked
            // by identity through m_6095_.
            assertSame(get(ForgeRegistries.ENTITY_TYPES, id), byLevel.get(id).apply(level).m_6095_(), id);
            // A fresh build from setAttributes is compared field by field against the registered
            // defaults. The loop reads every public static field of Attributes and casts it to
            // Attribute, so the two must agree on every attribute that class declares.
            AttributeSupplier expected = living.get(id).get().build();
            for (Field f : Attributes.class.getFields()) {
                Attribute a = (Attribute) f.get(null);
                assertEquals(expected.getValue(a), given.getValue(a), id + " " + a.name());
            }
        }
    }

    // The language file names every key the code uses, each entity, item and the tab; sounds.json every sound, with its file;
    // each item its model, whose own textures are there.
    @Test
    void resourcesHoldEveryKeyAndSound() throws IOException {
        // The mod must be loaded for the tab's display name key to be read below.
        TestHost.load();
        // Captures the key of each "key": "value" pair; because the value pattern needs at least
        // one character, a key mapped to an empty string does not count as present.
        Set<String> lang = groups(resource("assets/leosbosses/lang/en_us.json"), "\"([^\"]+)\"\\s*:\\s*\"[^\"]+\"");
        Set<String> used = new HashSet<>();
        // Walks the source tree relative to the working directory and keeps the string literals
        // passed straight to m_237115_; keys built at run time are not seen.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path p : files.filter(Files::isRegularFile).toList()) {
                used.addAll(groups(Files.readString(p), "m_237115_\\(\"([^\"]+)\"\\)"));
            }
        }
        // A scan that found almost nothing, for example from the wrong working directory, would
        // let the later comparison pass with an empty set, so at least seven keys are required.
        assertTrue(used.size() >= 7, used::toString);
        used.add(ModCreativeTab.instance.getDisplayName().getKey());
        ENTITIES.keySet().forEach(id -> used.add("entity.leosbosses." + id));
        ITEMS.forEach(id -> used.add("item.leosbosses." + id));
        // What remains are the keys with no language entry; the comparison with the empty set
        // prints them when it fails.
        used.removeAll(lang);
        assertEquals(Set.of(), used);
        String sounds = resource("assets/leosbosses/sounds.json");
        for (String id : SOUNDS) {
            // The sound's entry must open with a "sounds" array whose first element is a plain
            // "leosbosses:path" string. Only that first path is captured and checked, as
            // sounds/path.ogg.
            Matcher m = Pattern.compile("\"" + Pattern.quote(id) + "\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[\\s*\"leosbosses:([a-z0-9_/.]+)\"").matcher(sounds);
            assertTrue(m.find(), id);
            resource("assets/leosbosses/sounds/" + m.group(1) + ".ogg");
        }
        resource("pack.mcmeta");
        // Iterates every registered item in the namespace rather than ITEMS, so an item outside
        // the list still needs its model.
        for (ResourceLocation id : ForgeRegistries.ITEMS.getEntries().keySet()) {
            if (id.getNamespace().equals("leosbosses")) {
                String model = resource("assets/leosbosses/models/item/" + id.getPath() + ".json");
                // Each layerN texture must use the leosbosses namespace. substring(11) drops
                // "leosbosses:", which is 11 characters, so "leosbosses:item/x" maps to
                // textures/item/x.png.
                for (String texture : groups(model, "\"layer\\d+\"\\s*:\\s*\"([^\"]+)\"")) {
                    assertTrue(texture.startsWith("leosbosses:"), texture);
                    resource("assets/leosbosses/textures/" + texture.substring(11) + ".png");
                }
            }
        }
    }
}
