// Stand-in for the host (Forge's event bus): written from the mod's callers.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Listeners are kept by event class; post hands an event to every listener of its class or a
 * superclass. register takes an object (its non-static @SubscribeEvent methods) or a Class (its
 * static ones).
 */
public class IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, e -> listener.accept((T) e)));
    }

    public void register(Object target) {
        Class<?> cls = target instanceof Class<?> c ? c : target.getClass();
        boolean statics = target instanceof Class<?>;
        for (Method m : cls.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics && m.getParameterCount() == 1) {
                Object receiver = statics ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                    try {
                        m.invoke(receiver, e);
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException(ex.getCause() != null ? ex.getCause() : ex);
                    }
                }));
            }
        }
    }

    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type().isInstance(event)) {
                l.call().accept(event);
            }
        }
        return false;
    }
}
