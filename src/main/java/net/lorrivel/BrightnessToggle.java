/*
 * A singleton toggle that steps the system screen brightness and shows the new level as a percent
 * on the toggle's view.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

public class BrightnessToggle extends ToggleAction {

	private static volatile BrightnessToggle instance;

	private BrightnessToggle(Context context) {
	}

	public static BrightnessToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new BrightnessToggle(context);
	}

	private int getBrightness(Context context) {
		// 255 is used when the setting has never been written.
		return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	private void updateIcon(Context context) {
		ToggleView toggleView = view.get();
		if (toggleView != null) {
			Resources resources = context.getResources();
			toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_brightness));
			// The percent is truncated: 128 gives 128*100/255 = 50.
			showMessage(context, resources.getString(R.string.brightness_message, getBrightness(context) * 100 / 255));
		}
	}

	// Steps the system brightness up a quarter at a time, from full back to a quarter
	@Override
	public void toggle(Context context) {
		// Trace: 192+64 = 256 is over 255, and 256-64 = 192 is below 255, so 255 is used. Then
		// 255+64 = 319 is over 255, and 319-64 = 255 reaches 255, so it wraps to 64.
		int next = getBrightness(context) + 64;
		if (next > 255) {
			next = next - 64 >= 255 ? 64 : 255;
		}
		// Manual mode is set first so automatic brightness does not replace the value written
		// next.
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, next);
		updateIcon(context);
	}

	@Override
	public void refresh(Context context) {
		updateIcon(context);
	}
}
