// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block f_220855_ = new Block();
    public static final Block f_50197_ = new Block();
    public static final Block f_50443_ = new Block();
}
