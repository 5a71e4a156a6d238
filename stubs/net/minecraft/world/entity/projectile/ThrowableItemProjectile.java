// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile {
    private ItemStack item = ItemStack.EMPTY;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public void m_37446_(ItemStack stack) {
        this.item = stack.copy();
    }

    /**
     * Unset, this gives the empty stack, while Minecraft gives the projectile's default item.
     */
    public ItemStack getItem() {
        return item;
    }

    @Override
    protected void m_8097_() {
    }
}
