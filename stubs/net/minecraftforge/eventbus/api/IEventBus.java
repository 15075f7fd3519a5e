// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    /** A class subscribes its static methods, an object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Object[] { isClass ? null : target, method });
            }
        }
    }

    /**
     * Calls listeners in registration order and returns nothing; Forge's post also sorts by
     * priority and reports cancellation.
     */
    public void post(Event event) {
        for (Object[] listener : List.copyOf(listeners)) {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(listener[0], event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
