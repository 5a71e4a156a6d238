// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

public class KeyframeAnimations {
    /**
     * Applies every channel at elapsedMillis to the part of its bone's name anywhere under the
     * model's root (no such part: nothing). Past a channel's last keyframe the part keeps that
     * keyframe's value; a looping definition wraps the time at its length.
     */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache) {
        float seconds = elapsedMillis / 1000.0F;
        if (definition.looping()) {
            seconds %= definition.lengthInSeconds();
        }
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            ModelPart part = model.m_142109_().findDescendant(bone.getKey());
            if (part == null) {
                continue;
            }
            for (AnimationChannel channel : bone.getValue()) {
                Keyframe[] k = channel.keyframes();
                int from = 0;
                while (from + 1 < k.length && k[from + 1].timestamp() <= seconds) {
                    from++;
                }
                int to = Math.min(from + 1, k.length - 1);
                float span = k[to].timestamp() - k[from].timestamp();
                float alpha = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (seconds - k[from].timestamp()) / span)) : 0.0F;
                channel.target().apply(part, k[to].interpolation().apply(cache, alpha, k, from, to, scale));
            }
        }
    }

    public static Vector3f m_232302_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_232331_(float x, float y, float z) {
        float r = (float) Math.PI / 180.0F;
        return new Vector3f(x * r, y * r, z * r);
    }

    public static Vector3f m_232298_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0D), (float) (y - 1.0D), (float) (z - 1.0D));
    }
}
