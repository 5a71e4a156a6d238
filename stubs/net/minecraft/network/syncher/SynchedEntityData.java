// Stand-in for the host (Minecraft): written from the mod's callers.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/**
 * Values by accessor. set calls the entity's m_7350_ when a value changes; the client copy takes
 * the server's values through assignValues, which does the same.
 */
public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> cls, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data item " + key.id());
        }
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(value, m_135370_(key))) {
            values.put(key, value);
            entity.m_7350_(key);
        }
    }

    public void assignValues(SynchedEntityData from) {
        for (Map.Entry<EntityDataAccessor<?>, Object> e : from.values.entrySet()) {
            if (!Objects.equals(values.get(e.getKey()), e.getValue())) {
                values.put(e.getKey(), e.getValue());
                entity.m_7350_(e.getKey());
            }
        }
    }
}
