// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    /** Writes into dest the value at alpha (0..1) between keyframes[from] and keyframes[to], times scale. */
    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
    }

    /** Each adds the animated value to the part's current pose. */
    public static class Targets {
        public static final Target f_232250_ = (p, v) -> {
            p.x += v.x();
            p.y += v.y();
            p.z += v.z();
        };
        public static final Target f_232251_ = (p, v) -> {
            p.f_104203_ += v.x();
            p.f_104204_ += v.y();
            p.f_104205_ += v.z();
        };
        public static final Target f_232252_ = (p, v) -> {
            p.xScale += v.x();
            p.yScale += v.y();
            p.zScale += v.z();
        };
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, a, k, from, to, scale) -> {
            Vector3f p = k[from].target(), q = k[to].target();
            dest.set((p.x() + (q.x() - p.x()) * a) * scale, (p.y() + (q.y() - p.y()) * a) * scale, (p.z() + (q.z() - p.z()) * a) * scale);
            return dest;
        };
        /** Spline through the keyframes before from, from, to and after to (clamped at the ends). */
        public static final Interpolation f_232230_ = (dest, a, k, from, to, scale) -> {
            Vector3f p0 = k[Math.max(0, from - 1)].target(), p1 = k[from].target(), p2 = k[to].target();
            Vector3f p3 = k[Math.min(k.length - 1, to + 1)].target();
            dest.set(catmullRom(a, p0.x(), p1.x(), p2.x(), p3.x()) * scale, catmullRom(a, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
                    catmullRom(a, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
            return dest;
        };

        private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }
}
