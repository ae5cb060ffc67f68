/*
 * Keeps one shared list of fan-menu items and the application context they were built with. init
 * must run first: until then getContext returns null and getItems returns an empty list.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fan menu's items, one per system toggle.
 */
public class ServiceInitializer {

	private static final ServiceInitializer instance = new ServiceInitializer();

	private Context context;
	private final List<ToggleItem> items = new ArrayList<ToggleItem>();

	public static ServiceInitializer getInstance() {
		return instance;
	}

	public synchronized void init(Context context) {
		// The application context is kept rather than the caller's, so a short-lived activity
		// passed in is not held by this static instance.
		this.context = context.getApplicationContext();
		// Clearing first stops a repeated init from adding the eleven items twice.
		items.clear();
		// Items keep this insertion order. Each starts with its off or plain icon.
		items.add(new ToggleItem("#com.system.bluetooth", R.string.title_bluetooth, R.drawable.ic_bluetooth_off));
		items.add(new ToggleItem("#com.system.wifi", R.string.title_wifi, R.drawable.ic_wifi_off));
		items.add(new ToggleItem("#com.system.audio", R.string.audio_normal_title, R.drawable.ic_audio_normal));
		items.add(new ToggleItem("#com.system.data", R.string.title_data, R.drawable.ic_data_off));
		items.add(new ToggleItem("#com.system.lightbulb", R.string.title_light, R.drawable.ic_light_off));
		items.add(new ToggleItem("#com.system.calculator", R.string.title_calculator, R.drawable.ic_calculator));
		items.add(new ToggleItem("#com.system.screenshot", R.string.title_screenshot, R.drawable.ic_screenshot));
		items.add(new ToggleItem("#com.system.iswip", R.string.title_swipe, R.drawable.ic_swipe));
		items.add(new ToggleItem("#com.system.locker", R.string.title_lock, R.drawable.ic_lock));
		items.add(new ToggleItem("#com.system.bright", R.string.title_brightness, R.drawable.ic_brightness));
		items.add(new ToggleItem("#com.system.rotate", R.string.title_rotate, R.drawable.ic_rotate_off));
	}

	Context getContext() {
		return context;
	}

	List<ToggleItem> getItems() {
		return items;
	}
}
