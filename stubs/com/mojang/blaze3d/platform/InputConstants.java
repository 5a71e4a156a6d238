// Stand-in for the host (Minecraft client): written from the mod's callers.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/** Keys held down, by window handle and key code. */
public class InputConstants {
    private static final Set<String> DOWN = new HashSet<>();

    public static boolean m_84830_(long window, int key) {
        return DOWN.contains(window + ":" + key);
    }

    public static void setKeyDown(long window, int key, boolean down) {
        if (down) {
            DOWN.add(window + ":" + key);
        } else {
            DOWN.remove(window + ":" + key);
        }
    }
}
