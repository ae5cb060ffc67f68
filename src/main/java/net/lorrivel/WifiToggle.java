/*
 * Singleton toggle that switches Wi-Fi through WifiManager and shows the state on the bound
 * ToggleView. toggle paints the requested state as soon as setWifiEnabled is called. refresh
 * paints from isWifiEnabled.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;

public class WifiToggle extends ToggleAction {

	private static volatile WifiToggle instance;
	private WifiManager wifiManager;

	private WifiToggle(Context context) {
		// Taken from the Context of the first getInstance call; Contexts passed later are used
		// only for resources and messages.
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	public static WifiToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	/**
	 * flag is the state to paint, true for on. Nothing is painted once the bound view has been
	 * collected.
	 */
	private void setIcon(Context context, boolean flag) {
		ToggleView toggleView = view.get();
		if (toggleView != null) {
			Resources resources = context.getResources();
			if (flag) {
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_wifi_on));
				showMessage(context, resources.getString(R.string.wifi_on_message));

			} else {
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_wifi_off));
				showMessage(context, resources.getString(R.string.wifi_off_message));
			}
		}
	}


	private void updateFromState(Context context) {
		boolean flag = wifiManager.isWifiEnabled();
		setIcon(context, flag);
	}

	private static synchronized void create(Context context) {
		instance = new WifiToggle(context);
	}

	@Override
	public void toggle(Context context) {
		if (wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(false);
			setIcon(context, false);
		} else {
			wifiManager.setWifiEnabled(true);
			setIcon(context, true);
		}
	}

	@Override
	public void refresh(Context context) {
		updateFromState(context);
	}

}
