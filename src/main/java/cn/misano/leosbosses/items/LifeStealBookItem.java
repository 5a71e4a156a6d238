/*
 * Turns use of the book into an area hit around the player. On use it collects living entities
 * near the player and hits each one. For every hit that m_6469_ accepts, it applies m_5634_(12.0f)
 * to the player and, on the server, spawns five particles around them. A lightning bolt is then
 * placed at the player however many entities were hit.
 */
package cn.misano.leosbosses.items;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class LifeStealBookItem extends Item {
    public LifeStealBookItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // The search box is player.m_20191_() passed through m_82400_(6.0), filtered with
        // TargetingConditions.f_26872_ using the player as the reference entity.
        List<LivingEntity> list = level.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, player, player.m_20191_().m_82400_(6.0));
        for (LivingEntity entity : list) {
            // The 12.0f is applied once per accepted hit, so hitting three entities gives three
            // calls; an empty list skips the loop entirely.
            if (entity.m_6469_(DamageSource.m_19370_(player), 20)) {
                player.m_5634_(12.0f);
                if (!level.f_46443_) {
                    // The ServerLevel cast relies on the f_46443_ check above. Particle offsets
                    // are r - 0.5 horizontally and 2r vertically for each random r, so r = 0.2
                    // puts a particle at x - 0.3 and y + 0.4.
                    for (int i = 0; i < 5; i++) {
                        ((ServerLevel)level).m_8767_(ParticleTypes.f_123750_, player.m_20185_() + player.m_217043_().m_188500_() - 0.5, player.m_20186_() + player.m_217043_().m_188500_() * 2d, player.m_20189_() + player.m_217043_().m_188500_() - 0.5, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }
        }
        if (!level.f_46443_) {
            // Spawned even when the list was empty, with m_20874_(true) applied before the bolt is
            // added to the level.
            LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, level);
            lightningBolt.m_146884_(player.m_20182_());
            lightningBolt.m_20874_(true);
            level.m_7967_(lightningBolt);
        }
        // Runs on both sides after the loop, with 60 as its argument.
        player.m_36335_().m_41524_(this, 60);
        return super.m_7203_(level, player, interactionHand);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        // 340 is the left shift key
        if (!InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)) {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.shift"));
        } else {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.life_steal_book"));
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
