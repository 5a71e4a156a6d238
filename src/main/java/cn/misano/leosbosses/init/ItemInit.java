/*
 * Registers the mod's items in a Forge DeferredRegister: three spawn eggs tied to EntityInit's
 * boss types and four item classes from the items package, all placed in ModCreativeTab.instance.
 * The eggs receive the RegistryObject rather than a resolved EntityType, so ForgeSpawnEggItem
 * resolves the type lazily and building an egg does not read EntityInit's entries early.
 */
package cn.misano.leosbosses.init;

import cn.misano.leosbosses.items.BlazeCoreItem;
import cn.misano.leosbosses.items.EnchantedEnderPearlItem;
import cn.misano.leosbosses.items.LifeStealBookItem;
import cn.misano.leosbosses.items.ModCreativeTab;
import cn.misano.leosbosses.items.TotemOfRebornItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "leosbosses");

    /**
     * The two hex values are ForgeSpawnEggItem's background and highlight colours, 0x737979 for
     * the base and 0x8B0095 for the spots.
     */
    public static final RegistryObject<SpawnEggItem> ANCIENT_SORCERER_SPAWN_EGG = ITEMS.register("ancient_sorcerer_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.ANCIENT_SORCERER, 0x737979, 0x8B0095, new Item.Properties().m_41491_(ModCreativeTab.instance)));

    public static final RegistryObject<SpawnEggItem> BLAZE_KING_SPAWN_EGG = ITEMS.register("blaze_king_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.BLAZE_KING, 0xCFC63D, 0x1E1819, new Item.Properties().m_41491_(ModCreativeTab.instance)));

    /**
     * A background of 0 is black; the highlight reuses the sorcerer egg's 0x8B0095.
     */
    public static final RegistryObject<SpawnEggItem> ENDER_LORD_SPAWN_EGG = ITEMS.register("ender_lord_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.ENDER_LORD, 0, 0x8B0095, new Item.Properties().m_41491_(ModCreativeTab.instance)));

    /**
     * The item classes force a stack size of 1 themselves through getMaxStackSize, so these
     * properties set only rarity and tab.
     */
    public static final RegistryObject<Item> LIFE_STEAL_BOOK = ITEMS.register("life_steal_book",
            () -> new LifeStealBookItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41491_(ModCreativeTab.instance)));

    public static final RegistryObject<Item> BLAZE_CORE = ITEMS.register("blaze_core",
            () -> new BlazeCoreItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41491_(ModCreativeTab.instance)));

    public static final RegistryObject<Item> ENCHANTED_ENDER_PEARL = ITEMS.register("enchanted_ender_pearl",
            () -> new EnchantedEnderPearlItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41491_(ModCreativeTab.instance)));

    /**
     * The only item here given Rarity.RARE instead of EPIC.
     */
    public static final RegistryObject<Item> TOTEM_OF_REBORN = ITEMS.register("totem_of_reborn",
            () -> new TotemOfRebornItem(new Item.Properties().m_41497_(Rarity.RARE).m_41491_(ModCreativeTab.instance)));
}
