/*
 * Singleton action with no state to show. toggle marks the action changed and starts
 * ScreenshotActivity as a new task, which the flag allows from a non-Activity Context; refresh
 * does nothing.
 */
package net.lorrivel;

import android.content.Context;
import android.content.Intent;

import net.screenshot.ScreenshotActivity;

public class ScreenshotToggle extends ToggleAction {

	private static volatile ScreenshotToggle instance;
	
	private ScreenshotToggle(Context context) {
	}

	public static ScreenshotToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new ScreenshotToggle(context);
	}

	@Override
	public void toggle(Context context) {
		// Set before startActivity, so changed stays true even if the launch throws.
		changed = true;
		Intent i = new Intent(context, ScreenshotActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	@Override
	public void refresh(Context context) {
	}
}
