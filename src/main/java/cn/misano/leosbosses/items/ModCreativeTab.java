package cn.misano.leosbosses.items;

import cn.misano.leosbosses.init.ItemInit;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * The mod's one creative tab, labelled "leosbosses"; the Totem of Reborn is its icon.
 */
public class ModCreativeTab extends CreativeModeTab {
    public static final ModCreativeTab instance = new ModCreativeTab("leosbosses");

    private ModCreativeTab(String label) {
        super(label);
    }

    @Override
    public ItemStack m_6976_() {
        return new ItemStack(ItemInit.TOTEM_OF_REBORN.get(), 1);
    }
}
