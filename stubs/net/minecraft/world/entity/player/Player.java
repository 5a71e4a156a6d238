// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * The host's item paths: use in the air, use on a block and hit a mob, as a right or left click
 * would, with the item cooldowns checked first. A creative player's use on a block uses nothing up.
 */
public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public abstract boolean m_7500_();

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return (!m_7500_() || source == DamageSource.f_19317_) && super.m_6469_(source, amount);
    }

    @Override
    public void baseTick() {
        super.baseTick();
        cooldowns.tick();
    }

    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.isEmpty() || cooldowns.isOnCooldown(stack.getItem())) {
            return InteractionResult.PASS;
        }
        InteractionResultHolder<ItemStack> result = stack.getItem().m_7203_(f_19853_, this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useItemOn(BlockPos pos) {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        if (stack.isEmpty() || cooldowns.isOnCooldown(stack.getItem())) {
            return InteractionResult.PASS;
        }
        int count = stack.getCount();
        InteractionResult result = stack.getItem().m_6225_(new UseOnContext(f_19853_, this, InteractionHand.MAIN_HAND, stack, pos));
        if (m_7500_()) {
            stack.setCount(count);
        }
        return result;
    }

    public boolean attack(LivingEntity target) {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        // Deals a flat 1 damage; Minecraft's attack uses the attack damage attribute,
        // attack-strength charge, critical hits and enchantments.
        boolean hurt = target.m_6469_(new EntityDamageSource("player", this), 1.0F);
        if (hurt && !stack.isEmpty()) {
            stack.getItem().m_7579_(stack, target, this);
        }
        return hurt;
    }
}
