// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** An owned entity that flies by its velocity and hits pickable entities or solid blocks. */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }

    /** The owner, looked up by its id once the one at hand is gone; a removed owner is none. */
    @Nullable
    public Entity m_37282_() {
        if ((cachedOwner == null || cachedOwner.m_213877_()) && ownerUUID != null && f_19853_ instanceof ServerLevel server) {
            cachedOwner = server.m_8791_(ownerUUID);
        }
        return cachedOwner == null || cachedOwner.m_213877_() ? null : cachedOwner;
    }

    /** The owner's id, as the game saves it. */
    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the owner id is saved here, while Minecraft also saves whether the projectile has
        // left its owner.
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            cachedOwner = null;
        }
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.nextGaussian() * 0.0075D * inaccuracy, f_19796_.nextGaussian() * 0.0075D * inaccuracy, f_19796_.nextGaussian() * 0.0075D * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * 180.0D / Math.PI));
        m_146926_((float) (Mth.m_14136_(v.f_82480_, v.m_165924_()) * 180.0D / Math.PI));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float x = -Mth.m_14031_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        float y = -Mth.m_14031_((xRot + zRot) * 0.017453292F);
        float z = Mth.m_14089_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 s = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(s.f_82479_, shooter.m_20096_() ? 0.0D : s.f_82480_, s.f_82481_));
    }

    /**
     * The first hit along this tick's path: an entity's box (grown by 0.3) or a solid block. The
     * owner is hit only once the projectile has left its box.
     */
    @Nullable
    protected HitResult findHit() {
        Vec3 from = m_20182_();
        Vec3 step = m_20184_();
        Entity owner = m_37282_();
        AABB sweep = m_20191_().expandTowards(step).m_82400_(1.0D);
        leftOwner = leftOwner || owner == null || !owner.m_20191_().intersects(sweep);
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : f_19853_.m_6443_(Entity.class, sweep, e -> e != this && (e != owner || leftOwner) && e.m_6087_() && e.m_6084_())) {
            double t = e.m_20191_().m_82400_(0.3D).clip(from, from.m_82549_(step));
            if (t >= 0 && t < best) {
                best = t;
                nearest = e;
            }
        }
        // Blocks are tested only at these 11 points, and any non-air block counts as a full cube,
        // while Minecraft traces the whole path against block shapes.
        for (int i = 0; i <= 10; i++) {
            Vec3 p = from.m_82549_(step.m_82490_(i / 10.0D));
            if (i / 10.0D > best) {
                break;
            }
            BlockPos pos = new BlockPos(Mth.m_14107_(p.f_82479_), Mth.m_14107_(p.f_82480_), Mth.m_14107_(p.f_82481_));
            if (f_19853_.isSolid(pos)) {
                return new BlockHitResult(p);
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }

    /** One tick of flight: the hit test, then position += velocity, velocity * 0.99 less gravity. */
    protected void fly(double gravity) {
        HitResult hit = findHit();
        if (hit != null) {
            m_6532_(hit);
        }
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        // Drag is 0.99 even in water here, while Minecraft's throwables slow by 0.8 in water.
        m_20256_(v.m_82490_(0.99D).m_82520_(0, isNoGravity() ? 0 : -gravity, 0));
    }

    protected void m_6532_(HitResult result) {
        // A block hit does nothing here, while Minecraft also passes it to a block-hit handler.
        if (result instanceof EntityHitResult e) {
            onHitEntity(e);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    @Override
    public Packet<?> m_5654_() {
        // Minecraft also puts the owner's entity id into this packet, or 0 when there is no owner;
        // this one carries none.
        return new ClientboundAddEntityPacket(this);
    }
}
