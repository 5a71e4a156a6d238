// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** Caused by a projectile (the direct entity), blamed on its owner. */
public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) {
        super(msgId, direct);
        this.owner = owner;
    }

    @Override
    public Entity m_7639_() {
        return owner;
    }
}
