package net.lorrivel;

import android.content.Context;

public class ToggleFactory {

	// Maps a system item identifier to its toggle singleton; null for anything else
	public static ToggleAction createAction(Context context,
			ToggleItem toggleItem) {
		// Items with a target, a null identifier, or an identifier matching none of the ids below
		// all yield null.
		if (toggleItem.getTarget() == null) {
			String r = toggleItem.getIdentifier();
			// contains is only a prefilter; each branch still needs the exact identifier.
			if (r != null && r.contains("#com.system.")) {
				if ("#com.system.bluetooth".equals(r)) {
					// Every branch returns a shared singleton. Items with the same id share one
					// instance, and each bind replaces its view.
					return BluetoothToggle.getInstance(context);
				} else if ("#com.system.locker".equals(r)) {
					return LockToggle.getInstance(context);
				} else if ("#com.system.bright".equals(r)) {
					return BrightnessToggle.getInstance(context);
				} else if ("#com.system.wifi".equals(r)) {
					return WifiToggle.getInstance(context);
				} else if ("#com.system.audio".equals(r)) {
					return AudioToggle.getInstance(context);
				} else if ("#com.system.rotate".equals(r)) {
					return RotateToggle.getInstance(context);
				} else if ("#com.system.lightbulb".equals(r)) {
					return FlashlightToggle.getInstance(context);
				} else if ("#com.system.data".equals(r)) {
					return MobileDataToggle.getInstance(context);
				} else if ("#com.system.calculator".equals(r)) {
					return CalculatorLauncher.getInstance(context);
				} else if ("#com.system.screenshot".equals(r)) {
					return ScreenshotToggle.getInstance(context);
				} else if ("#com.system.iswip".equals(r)) {
					return SwipeToggle.getInstance(context);
				}
			}
		}
		return null;
	}

}
