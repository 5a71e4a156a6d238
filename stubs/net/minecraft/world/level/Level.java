// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A flat world, solid below y 0, with the blocks that were set; its entities tick in the order they
 * were added. Sounds and particles are recorded.
 */
public abstract class Level {
    public record Sound(SoundEvent sound, double x, double y, double z) {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, int count) {
    }

    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.m_123342_() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    public boolean isSolid(BlockPos pos) {
        return !m_8055_(pos).m_60713_(Blocks.AIR);
    }

    /**
     * This always adds and gives true, while Minecraft gives false and adds nothing when an entity
     * with the same UUID is already there.
     */
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    @Nullable
    public Entity getEntity(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && predicate.test(cls.cast(e))) {
                found.add(cls.cast(e));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
        return m_6443_(cls, box, e -> true);
    }

    public <T extends LivingEntity> List<T> m_45971_(Class<T> cls, TargetingConditions conditions, LivingEntity source, AABB box) {
        return m_6443_(cls, box, e -> conditions.test(source, e));
    }

    public List<Player> players() {
        return m_6443_(Player.class, AABB.EVERYTHING, p -> true);
    }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_7605_(Entity entity, byte event) {
    }

    /** One game tick: every entity still in the level ticks, then removed ones leave. */
    public void tick() {
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        for (Entity e : List.copyOf(entities)) {
            if (e.m_213877_()) {
                entities.remove(e);
                onRemoved(e);
            }
        }
    }

    protected void onRemoved(Entity entity) {
    }
}
