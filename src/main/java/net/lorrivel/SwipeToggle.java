/*
 * Singleton action with no on/off state that passes control to SwipeLauncher.start. refresh does
 * nothing, and toggle sets changed first, so toggleChanged returns true from then on.
 */
package net.lorrivel;

import android.content.Context;

import net.swipe.launcher.SwipeLauncher;

public class SwipeToggle extends ToggleAction {

	private static volatile SwipeToggle instance;
	
	private SwipeToggle(Context context) {
	}

	public static SwipeToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new SwipeToggle(context);
	}

	@Override
	public void toggle(Context context) {
		changed = true;
		SwipeLauncher.start(context);
	}

	@Override
	public void refresh(Context context) {
	}
}
