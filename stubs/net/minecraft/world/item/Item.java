// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    private final CreativeModeTab category;

    public Item(Properties properties) {
        this.category = properties.category;
    }

    public CreativeModeTab getItemCategory() {
        return category;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    /**
     * This is always 64 here, while Minecraft returns the stack size set in the item's properties.
     */
    public int getMaxStackSize(ItemStack stack) {
        return 64;
    }

    public static class Properties {
        private CreativeModeTab category;

        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        /**
         * The rarity is dropped here, while Minecraft keeps it and colours the item's name by it.
         */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
