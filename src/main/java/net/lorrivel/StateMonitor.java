/*
 * Listens for bluetooth, wifi and ringer-mode broadcasts through one static receiver and passes
 * each to the matching toggle's refresh. start registers the receiver with the application context
 * and remembers that context. stop unregisters it and forgets the context, so calling stop without
 * an earlier start does nothing.
 */
package net.lorrivel;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

/**
 * Refreshes the bound bluetooth, wifi and ringer toggles when the system changes what they show.
 */
public class StateMonitor {

	private static Context context;

	private static final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Any other action leaves this null and is ignored.
			ToggleAction toggle = null;
			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				toggle = BluetoothToggle.getInstance(context);
			} else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
				toggle = WifiToggle.getInstance(context);
			} else if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)) {
				toggle = AudioToggle.getInstance(context);
			}
			// Only a toggle whose bound flag is set is refreshed.
			if (toggle != null && toggle.bound) {
				toggle.refresh(context);
			}
		}
	};

	public static synchronized void start(Context context) {
		StateMonitor.context = context.getApplicationContext();
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		StateMonitor.context.registerReceiver(receiver, filter);
	}

	public static synchronized void stop() {
		if (context != null) {
			context.unregisterReceiver(receiver);
			// Clearing the context makes a second stop a no-op instead of a second unregister.
			context = null;
		}
	}
}
