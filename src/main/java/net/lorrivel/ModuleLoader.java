package net.lorrivel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the toggle of each menu item, in menu order.
 */
public class ModuleLoader {

	/**
	 * Insertion-ordered, so iteration follows the item order of the first load; a repeated load
	 * replaces actions but keeps their positions.
	 */
	private static final Map<ToggleItem, ToggleAction> modules = new LinkedHashMap<ToggleItem, ToggleAction>();

	public static synchronized void load() {
		ServiceInitializer initializer = ServiceInitializer.getInstance();
		for (ToggleItem item : initializer.getItems()) {
			modules.put(item, ToggleFactory.createAction(initializer.getContext(), item));
		}
	}

	public static synchronized void unload() {
		modules.clear();
	}

	/**
	 * Returns a copy, so callers such as Notifier can iterate it while load or unload runs.
	 */
	static synchronized Map<ToggleItem, ToggleAction> getModules() {
		return new LinkedHashMap<ToggleItem, ToggleAction>(modules);
	}
}
