/*
 * Turns use of the held item into a launched flame bomb. On use it builds a FlameBombEntity from
 * EntityInit.FLAME_BOMB, places it at the player, marks it charged, aims it from the player's
 * rotations through shootFromRotation, and then adds it to the level. shootFromRotation builds a
 * direction from angles and hands it to shoot, which sets the motion and the matching rotation.
 * The tooltip switches between a shift hint and the full description by polling the keyboard on
 * the client.
 */
package cn.misano.leosbosses.items;

import cn.misano.leosbosses.entites.FlameBombEntity;
import cn.misano.leosbosses.init.EntityInit;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class BlazeCoreItem extends Item {
    public BlazeCoreItem(Properties properties) {
        super(properties);
    }

    /**
     * Angles are in degrees and are converted by 0.017453292 (π/180), so 90 becomes about 1.5708
     * radians; offset is added only inside the vertical term. After shoot sets the launch motion,
     * the shooter's own velocity is added on top, with its vertical part replaced by 0.0 whenever
     * shooter.m_20096_() is true.
     */
    public void shootFromRotation(Projectile projectile, Entity shooter, float xRot, float yRot, float offset, float velocity, float inaccuracy) {
        float x = -Mth.m_14031_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        float y = -Mth.m_14031_((xRot + offset) * 0.017453292F);
        float z = Mth.m_14089_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        this.shoot(projectile, x, y, z, velocity, inaccuracy);
        // This must come after shoot, because shoot overwrites the velocity and would discard the
        // shooter's contribution.
        projectile.m_20256_(projectile.m_20184_().m_82520_(shooter.m_20184_().f_82479_, shooter.m_20096_() ? 0.0D : shooter.m_20184_().f_82480_, shooter.m_20184_().f_82481_));
    }

    /**
     * The direction (x, y, z) goes through m_82541_ and is scaled by velocity before becoming the
     * projectile's motion, and the rotation is then derived from that final vector rather than
     * from the input angles.
     */
    public void shoot(Projectile projectile, double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 vec3 = (new Vec3(x, y, z)).m_82541_().m_82490_(velocity);
        projectile.m_20256_(vec3);
        double horizontalDistance = vec3.m_165924_();
        // Yaw comes from atan2(x, z) and pitch from atan2(y, horizontal length), in degrees, so
        // (0, 0, 1.5) gives yaw 0 and pitch 0.
        projectile.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float)Math.PI)));
        projectile.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalDistance) * (180F / (float)Math.PI)));
        // Copying the just-set rotations into these two fields keeps them equal to the current
        // rotation at launch.
        projectile.f_19859_ = projectile.m_146908_();
        projectile.f_19860_ = projectile.m_146909_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        FlameBombEntity flameBomb = new FlameBombEntity(EntityInit.FLAME_BOMB.get(), level);
        flameBomb.m_146884_(player.m_20182_());
        flameBomb.m_5602_(player);
        flameBomb.setCharged(true);
        shootFromRotation(flameBomb, player, player.m_146909_(), player.m_146908_(), 0.0f, 1.5f, 1.0f);
        // Read after shootFromRotation so that movement captures the full launch vector, shooter
        // velocity included; reading it any earlier would miss the launch motion.
        flameBomb.movement = flameBomb.m_20184_();
        level.m_7967_(flameBomb);
        player.m_36335_().m_41524_(this, 100);
        return super.m_7203_(level, player, hand);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        // 340 is the left shift key
        if (!InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)) {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.shift"));
        } else {
            tooltip.add(Component.m_237115_("tooltip.leosbosses.blaze_core"));
        }
    }

    /**
     * Overrides any stack size set in the Properties, so this item never stacks beyond one.
     */
    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return true;
    }
}
