// Stand-in for the host (Minecraft client): written from the mod's callers.
package com.mojang.blaze3d.platform;

public class Window {
    private static long nextHandle = 1;
    private final long handle = nextHandle++;

    public long m_85439_() {
        return handle;
    }
}
