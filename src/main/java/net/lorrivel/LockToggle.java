/*
 * A menu toggle that locks the screen through DevicePolicyManager, first sending the user to grant
 * device admin when the app lacks it. One instance serves the process, built lazily from the first
 * context passed in.
 */
package net.lorrivel;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class LockToggle extends ToggleAction {

	/**
	 * The device admin that lets this app lock the screen.
	 */
	public static class AdminReceiver extends DeviceAdminReceiver {
	}

	private static volatile LockToggle instance;
	private DevicePolicyManager policyManager;
	/**
	 * Names AdminReceiver, the component that both the admin request and the active check refer
	 * to.
	 */
	private ComponentName admin;

	private LockToggle(Context context) {
		policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		admin = new ComponentName(context, AdminReceiver.class);
	}

	/**
	 * Later calls return the first instance and ignore their context.
	 */
	public static LockToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new LockToggle(context);
	}

	// Locks at once when the app is a device admin, else asks the user to make it one
	@Override
	public void toggle(Context context) {
		changed = true;
		if (policyManager.isAdminActive(admin)) {
			showMessage(context, context.getResources().getString(R.string.lock_message));
			policyManager.lockNow();
		} else {
			Intent i = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			i.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
			// Needed because the context passed in may not be an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	@Override
	public void refresh(Context context) {
		// Nothing is updated once the bound view is gone.
		ToggleView toggleView = view.get();
		if (toggleView != null) {
			toggleView.setItemIcon(context.getResources().getDrawable(R.drawable.ic_lock));
		}
	}
}
