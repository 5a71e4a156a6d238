// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("minecraft:lightning_bolt");
    public static final EntityType<net.minecraft.world.entity.projectile.EvokerFangs> EVOKER_FANGS = Builder.<net.minecraft.world.entity.projectile.EvokerFangs>m_20704_(net.minecraft.world.entity.projectile.EvokerFangs::new, MobCategory.MISC).m_20699_(0.5F, 0.8F).m_20712_("minecraft:evoker_fangs");
    public static final EntityType<net.minecraft.world.entity.projectile.ThrownEnderpearl> ENDER_PEARL = Builder.<net.minecraft.world.entity.projectile.ThrownEnderpearl>m_20704_(net.minecraft.world.entity.projectile.ThrownEnderpearl::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("minecraft:ender_pearl");
    /**
     * The factory is null, so m_20615_ throws a NullPointerException for this type here, whereas
     * Minecraft's player type has a factory that returns null.
     */
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = Builder.<net.minecraft.world.entity.player.Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("minecraft:player");

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String key;

    private EntityType(EntityFactory<T> factory, float width, float height, String key) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getDescriptionId() {
        return "entity." + key.replace(':', '.');
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; Minecraft's builder keeps it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String key) {
            return new EntityType<>(factory, width, height, key);
        }
    }
}
