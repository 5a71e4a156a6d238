// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Goals by priority (lower first). A goal starts when it can be used and no running goal of a
 * lower or equal priority number holds one of its flags; it stops when it can not continue.
 */
public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Wrapped> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void tick() {
        for (Wrapped w : goals) {
            if (w.running && !w.goal.m_8045_()) {
                w.running = false;
                w.goal.stop();
            }
        }
        for (Wrapped w : goals) {
            if (!w.running && !blocked(w) && w.goal.m_8036_()) {
                for (Wrapped other : goals) {
                    if (other.running && other.priority > w.priority && !Collections.disjoint(other.goal.getFlags(), w.goal.getFlags())) {
                        other.running = false;
                        other.goal.stop();
                    }
                }
                w.running = true;
                w.goal.start();
            }
        }
        for (Wrapped w : goals) {
            if (w.running) {
                w.goal.m_8037_();
            }
        }
    }

    private boolean blocked(Wrapped w) {
        for (Wrapped other : goals) {
            if (other != w && other.running && other.priority <= w.priority && !Collections.disjoint(other.goal.getFlags(), w.goal.getFlags())) {
                return true;
            }
        }
        return false;
    }
}
