// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

/**
 * Builds the icon once, on the first getIconItem, and keeps returning that stack.
 */
public abstract class CreativeModeTab {
    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    public abstract ItemStack m_6976_();

    public ItemStack getIconItem() {
        if (icon == null) {
            icon = m_6976_();
        }
        return icon;
    }

    public Component getDisplayName() {
        return Component.m_237115_("itemGroup." + label);
    }
}
