// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos above() {
        return new BlockPos(m_123341_(), m_123342_() + 1, m_123343_());
    }
}
