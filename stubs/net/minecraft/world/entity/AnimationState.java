// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity;

/**
 * Time since start in milliseconds, advanced by updateTime from the render's ageInTicks.
 */
public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    public void m_216977_(int tickCount) {
        this.lastTime = (long) tickCount * 1000L / 20L;
        this.accumulatedTime = 0L;
    }

    public void m_216973_() {
        this.lastTime = Long.MAX_VALUE;
    }

    public boolean isStarted() {
        return this.lastTime != Long.MAX_VALUE;
    }

    public void updateTime(float ageInTicks, float speed) {
        if (isStarted()) {
            long now = (long) (ageInTicks * 1000.0F / 20.0F);
            this.accumulatedTime += (long) ((now - this.lastTime) * speed);
            this.lastTime = now;
        }
    }

    public long getAccumulatedTime() {
        return this.accumulatedTime;
    }
}
