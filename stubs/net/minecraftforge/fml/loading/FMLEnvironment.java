// Stand-in for the host (Forge mod loader): written from the mod's callers.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side this run plays: set by the loader before it constructs the mod. */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
