/*
 * Maps a ToggleItem to the matching toggle singleton, but only for items without a target whose
 * identifier names one of the built-in system actions.
 */
package net.lorrivel;

import android.content.Context;

public class ToggleFactory {

	// Maps a system item identifier to its toggle singleton; null for anything else
	public static ToggleAction createAction(Context context,
			ToggleItem toggleItem) {
		// An item with a target never gets an action from this factory.
		if (toggleItem.getTarget() == null) {
			String identifier = toggleItem.getIdentifier();
			// The contains check only filters. An identifier such as "x#com.system.wifi" passes it
			// but equals none of the strings below, so null is returned.
			if (identifier != null && identifier.contains("#com.system.")) {
				if ("#com.system.bluetooth".equals(identifier)) {
					// Each branch returns the shared instance, so repeated calls for one
					// identifier give the same object.
					return BluetoothToggle.getInstance(context);
				} else if ("#com.system.locker".equals(identifier)) {
					return LockToggle.getInstance(context);
				} else if ("#com.system.bright".equals(identifier)) {
					return BrightnessToggle.getInstance(context);
				} else if ("#com.system.wifi".equals(identifier)) {
					return WifiToggle.getInstance(context);
				} else if ("#com.system.audio".equals(identifier)) {
					return AudioToggle.getInstance(context);
				} else if ("#com.system.rotate".equals(identifier)) {
					return RotateToggle.getInstance(context);
				} else if ("#com.system.lightbulb".equals(identifier)) {
					return FlashlightToggle.getInstance(context);
				} else if ("#com.system.data".equals(identifier)) {
					return MobileDataToggle.getInstance(context);
				} else if ("#com.system.calculator".equals(identifier)) {
					return CalculatorLauncher.getInstance(context);
				} else if ("#com.system.screenshot".equals(identifier)) {
					return ScreenshotToggle.getInstance(context);
				} else if ("#com.system.iswip".equals(identifier)) {
					return SwipeToggle.getInstance(context);
				}
			}
		}
		return null;
	}

}
