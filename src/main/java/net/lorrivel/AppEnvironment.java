/*
 * Copies the package name, its version name and the Android id into AppConfig's static fields,
 * which hold them only once init has run.
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Fills AppConfig's description of this app and device.
 */
public class AppEnvironment {

	public static void init(Context context) {
		AppConfig.appId = context.getPackageName();
		try {
			AppConfig.appVersion = context.getPackageManager().getPackageInfo(AppConfig.appId, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup gives a null version, and init goes on to set the device id.
			AppConfig.appVersion = null;
		}
		AppConfig.deviceId = DeviceInfo.getInstance().getAndroidId();
	}
}
