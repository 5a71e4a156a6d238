// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.util;

import java.util.Random;

/**
 * This is backed by java.util.Random, unlike Minecraft's own generator classes.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create() {
        return new RandomSource(new Random().nextLong());
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    public double nextGaussian() {
        return random.nextGaussian();
    }
}
