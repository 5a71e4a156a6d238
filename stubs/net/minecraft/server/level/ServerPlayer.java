// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private boolean creative;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    @Override
    public boolean m_7500_() {
        return creative;
    }
}
