/*
 * Switches the system auto-rotate setting and shows its state on the bound toggle view. toggle
 * flips ACCELEROMETER_ROTATION between 0 and 1 and then redraws, while refresh only redraws from
 * the current setting.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

public class RotateToggle extends ToggleAction {

	private static volatile RotateToggle instance;

	private RotateToggle(Context context) {
	}

	/**
	 * Builds the one shared instance lazily, so the context passed in only matters on first use.
	 */
	public static RotateToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new RotateToggle(context);
	}

	/**
	 * A missing setting reads as 0, so it counts as off.
	 */
	private boolean isAutoRotate(Context context) {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
	}

	private void updateIcon(Context context) {
		ToggleView toggleView = view.get();
		// With no view attached, nothing is drawn and no message is shown. Both toggle and refresh
		// show the on or off message, not only a tap.
		if (toggleView != null) {
			Resources resources = context.getResources();
			if (isAutoRotate(context)) {
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_rotate_on));
				showMessage(context, resources.getString(R.string.rotate_on_message));
			} else {
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_rotate_off));
				showMessage(context, resources.getString(R.string.rotate_off_message));
			}
		}
	}

	@Override
	public void toggle(Context context) {
		// The new value is the opposite of the current one, so two calls in a row return the
		// setting to where it started.
		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
				isAutoRotate(context) ? 0 : 1);
		updateIcon(context);
	}

	@Override
	public void refresh(Context context) {
		updateIcon(context);
	}
}
