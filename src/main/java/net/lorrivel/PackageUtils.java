package net.lorrivel;

import android.content.Context;

public class PackageUtils {

	/**
	 * The package that installed this app (the store), or null when unknown.
	 */
	public static String getPrimaryValue(Context context) {
		return context.getPackageManager().getInstallerPackageName(context.getPackageName());
	}

	/**
	 * This app's own package name.
	 */
	public static String getAlternateValue(Context context) {
		return context.getPackageName();
	}
}
