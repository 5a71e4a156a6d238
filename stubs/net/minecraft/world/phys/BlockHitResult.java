// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) {
        super(location);
    }
}
