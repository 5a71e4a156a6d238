// Stand-in for the host (Minecraft client): written from the mod's callers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final GameRenderer gameRenderer = new GameRenderer();
    public EntityRenderDispatcher entityRenderDispatcher;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    /** Joins a server level as the given player: one client tick brings the level's copy. */
    public ClientLevel join(ServerLevel server, ServerPlayer player) {
        f_91073_ = new ClientLevel(server);
        f_91073_.tick();
        f_91074_ = (LocalPlayer) f_91073_.copyOf(player);
        return f_91073_;
    }
}
