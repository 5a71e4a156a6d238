/*
 * Defines an item that is used on a block: the clicked block is checked against three block types
 * in order, and the first match summons a lightning bolt plus one boss entity (Ancient Sorcerer,
 * Blaze King or Ender Lord). All three branches run the same steps and differ only in the boss
 * class and in whether the bolt gets m_20874_(true). A tooltip shows either a hint line or three
 * description lines, depending on a key held on the client.
 */
package cn.misano.leosbosses.items;

import cn.misano.leosbosses.entites.AncientSorcererEntity;
import cn.misano.leosbosses.entites.BlazeKingEntity;
import cn.misano.leosbosses.entites.EnderLordEntity;
import cn.misano.leosbosses.init.EntityInit;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class TotemOfRebornItem extends Item {
    public TotemOfRebornItem(Properties properties) {
        super(properties);
    }

    /**
     * The three branches are exclusive, and each needs a non-null player, so a use with no player
     * spawns nothing. Either way the result comes from the superclass.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        if (player != null && level.m_8055_(context.m_8083_()).m_60713_(Blocks.f_220855_)) {
            // Integer block coordinates go straight into the Vec3, so the bolt lands on the
            // block's minimum corner, not its centre: a block at (10, 64, -3) gives (10.0, 64.0,
            // -3.0).
            Vec3 loc = new Vec3(context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());
            // Unlike the other two branches, this bolt never has m_20874_(true) called on it.
            LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, level);
            lightningBolt.m_146884_(loc);
            level.m_7967_(lightningBolt);
            AncientSorcererEntity entity = new AncientSorcererEntity(EntityInit.ANCIENT_SORCERER.get(), level);
            // One block above the bolt, so (10, 64, -3) puts the boss at (10.0, 65.0, -3.0).
            entity.m_146884_(loc.m_82520_(0, 1, 0));
            // The player is passed to m_6710_ only when m_7500_() is false; otherwise the boss
            // spawns without it.
            if (!player.m_7500_()) {
                entity.m_6710_(player);
            }
            level.m_7967_(entity);
            // The stack is touched only after both entities are added, so a click that matches no
            // block type consumes nothing.
            context.m_43722_().m_41774_(1);
        } else if (player != null && level.m_8055_(context.m_8083_()).m_60713_(Blocks.f_50197_)) {
            Vec3 loc = new Vec3(context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());
            LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, level);
            lightningBolt.m_20874_(true);
            lightningBolt.m_146884_(loc);
            level.m_7967_(lightningBolt);
            BlazeKingEntity entity = new BlazeKingEntity(EntityInit.BLAZE_KING.get(), level);
            entity.m_146884_(loc.m_82520_(0, 1, 0));
            if (!player.m_7500_()) {
                entity.m_6710_(player);
            }
            level.m_7967_(entity);
            context.m_43722_().m_41774_(1);
        } else if (player != null && level.m_8055_(context.m_8083_()).m_60713_(Blocks.f_50443_)) {
            Vec3 loc = new Vec3(context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());
            LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, level);
            lightningBolt.m_20874_(true);
            lightningBolt.m_146884_(loc);
            level.m_7967_(lightningBolt);
            EnderLordEntity entity = new EnderLordEntity(EntityInit.ENDER_LORD.get(), level);
            entity.m_146884_(loc.m_82520_(0, 1, 0));
            if (!player.m_7500_()) {
                entity.m_6710_(player);
            }
            level.m_7967_(entity);
            context.m_43722_().m_41774_(1);
        }
        return super.m_6225_(context);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // 340 is the GLFW key code for left shift
        if (!InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)) {
            // Shown while the key is not held; holding it swaps this for the three description
            // lines.
            tooltip.add(Component.m_237115_("tooltip.leosbosses.shift"));
        } else {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.totem_of_reborn_1"));
            tooltip.add(Component.m_237115_("tooltip.leosbosses.totem_of_reborn_2"));
            tooltip.add(Component.m_237115_("tooltip.leosbosses.totem_of_reborn_3"));
        }
    }

    /**
     * Returns 1 for every stack, whatever its contents.
     */
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }
}
