/*
 * Singleton toggle that switches the default Bluetooth adapter on or off and shows the matching
 * icon and message on the bound ToggleView. toggle decides from isEnabled and paints the requested
 * state at once. refresh paints from the adapter's current state.
 */
package net.lorrivel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;

public class BluetoothToggle extends ToggleAction {

	private static volatile BluetoothToggle instance;
	private BluetoothAdapter bluetoothAdapter;

	private BluetoothToggle(Context context) {
		// The Context argument is not used; the adapter comes from the static default.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	public static BluetoothToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private void setIcon(Context context, boolean flag) {
		ToggleView toggleView = view.get();
		if (toggleView != null) {
			Resources resources = context.getResources();
			if (flag) {
				showMessage(context, resources.getString(R.string.bluetooth_on_message));
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_bluetooth_on));
			} else {
				showMessage(context, resources.getString(R.string.bluetooth_off_message));
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_bluetooth_off));
			}
		}
	}

	private void updateFromState(Context context) {
		boolean flag = bluetoothAdapter.isEnabled();
		setIcon(context, flag);
	}

	private static synchronized void create(Context context) {
		instance = new BluetoothToggle(context);
	}

	@Override
	public void toggle(Context context) {
		// enable and disable only start the change, so the icon painted next shows the requested
		// state, which the adapter may not report yet.
		if (bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.disable();
			setIcon(context, false);
		} else {
			bluetoothAdapter.enable();
			setIcon(context, true);
		}
	}

	@Override
	public void refresh(Context context) {
		updateFromState(context);
	}

}
