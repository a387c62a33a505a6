package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for Bukkit's PluginManager: registerEvents finds a listener's @EventHandler methods, and
 * callEvent calls each whose parameter takes the event.
 */
public class PluginManager {

	private final List<Consumer<Event>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) {
				continue;
			}
			handlers.add(event -> {
				if (!method.getParameterTypes()[0].isInstance(event)) {
					return;
				}
				try {
					method.invoke(listener, event);
				} catch (InvocationTargetException e) {
					// The exception is rethrown and stops callEvent, whereas Bukkit logs it and
					// goes on to the next handler.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
							+ listener.getClass().getSimpleName() + ": " + e.getCause(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}
}
