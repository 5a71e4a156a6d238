// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** A straight path: each tick pushes the mob toward the point until within a block of it. */
public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always returns true and plans no path; Minecraft's returns false when it finds no path to
     * the point.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_5624_(Entity e, double speed) {
        return m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed);
    }

    public void m_26573_() {
        destination = null;
    }

    public boolean isInProgress() {
        return destination != null;
    }

    public void tick() {
        if (destination == null) {
            return;
        }
        Vec3 to = new Vec3(destination.f_82479_ - mob.m_20185_(), 0, destination.f_82481_ - mob.m_20189_());
        if (to.m_165925_() < 1.0D) {
            destination = null;
            return;
        }
        Vec3 push = to.m_82541_().m_82490_(speed * mob.getAttributeValue(Attributes.f_22279_) * 0.2D);
        mob.m_20256_(mob.m_20184_().m_82520_(push.f_82479_, 0, push.f_82481_));
        mob.m_146922_((float) (Math.atan2(-to.f_82479_, to.f_82481_) * 180.0D / Math.PI));
    }
}
