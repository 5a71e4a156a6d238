/*
 * Gives the held pearl two uses. Using it throws a vanilla ThrownEnderpearl without using up the
 * stack. Hitting an entity with it spawns five EnderTrapEntity instances aimed at the struck
 * entity. The tooltip follows the same shift-key pattern as the other items in this package.
 */
package cn.misano.leosbosses.items;

import cn.misano.leosbosses.entites.EnderTrapEntity;
import cn.misano.leosbosses.init.EntityInit;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class EnchantedEnderPearlItem extends Item {
    public EnchantedEnderPearlItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // The last argument is 0.4 / (r * 0.4 + 0.8) for the random float r, so r = 0 gives 0.5
        // and r = 0.5 gives 0.4.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11857_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        player.m_36335_().m_41524_(this, 20);
        // The pearl entity is created only when level.f_46443_ is false, while the sound, the
        // m_41524_ call with 20 and the stat update run on both sides.
        if (!level.f_46443_) {
            ThrownEnderpearl thrownEnderPearl = new ThrownEnderpearl(level, player);
            // The held stack is passed in but never shrunk here, so throwing leaves the item in
            // the player's hand.
            thrownEnderPearl.m_37446_(itemStack);
            thrownEnderPearl.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(thrownEnderPearl);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity livingEntity) {
        // Each trap spawns at the attacker's position (livingEntity), not the enemy's, and takes
        // the enemy as its target. Each gets three separate values from the enemy's random as its
        // m_20334_ arguments, so the five traps differ from one another.
        for (int i = 0; i < 5; i++) {
            EnderTrapEntity enderTrap = new EnderTrapEntity(EntityInit.ENDER_TRAP.get(), enemy.f_19853_);
            enderTrap.m_146884_(livingEntity.m_20182_());
            enderTrap.m_6710_(enemy);
            enderTrap.m_20334_(enemy.m_217043_().m_188500_(), enemy.m_217043_().m_188500_(), enemy.m_217043_().m_188500_());
            enemy.f_19853_.m_7967_(enderTrap);
        }
        return super.m_7579_(itemStack, enemy, livingEntity);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        // 340 is the left shift key
        if (!InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)) {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.shift"));
        } else {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.enchanted_ender_pearl"));
        }
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return true;
    }
}
