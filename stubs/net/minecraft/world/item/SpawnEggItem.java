// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;

/** Used on a block, spawns its type on top of it and uses one egg (none in creative). */
public class SpawnEggItem extends Item {
    private final EntityType<? extends Mob> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<?> getType() {
        return defaultType;
    }

    public int getColor(int layer) {
        return layer == 0 ? backgroundColor : highlightColor;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        Entity entity = getType().m_20615_(context.m_43725_());
        // This is always the block above, while Minecraft uses the neighbour on the clicked face
        // and, on a spawner, sets the spawner's type instead.
        BlockPos pos = context.m_8083_().above();
        entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        context.m_43725_().m_7967_(entity);
        if (context.m_43723_() == null || !context.m_43723_().m_7500_()) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
