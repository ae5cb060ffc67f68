/*
 * Singleton action that opens a calculator app rather than switching a state, so refresh does
 * nothing.
 */
package net.lorrivel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Locale;

public class CalculatorLauncher extends ToggleAction {

	private static volatile CalculatorLauncher instance;

	private CalculatorLauncher(Context context) {
	}

	public static CalculatorLauncher getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	// Launches the first installed package whose name contains "calcul" and has a launch intent
	private boolean launchCalculator(Context context) {
		// Ends true when the package list was obtained and scanned, whether or not a calculator
		// was started. It stays false if the list was null or anything threw.
		boolean listed = false;
		try {
			PackageManager packageManager = context.getPackageManager();
			@SuppressWarnings("deprecation")
			List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
			if (packageInfos != null) {
				for (final PackageInfo p : packageInfos) {
					if (p != null && p.packageName!= null && p.packageName
							.toLowerCase(Locale.US).contains("calcul")) {
		                final Intent intent = packageManager.getLaunchIntentForPackage(
								p.packageName);
						if (intent != null) {
							// NEW_TASK lets the launch work when the Context is not an Activity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
							// Matching packages without a launch intent are skipped, and the scan
							// stops at the first one that has an intent.
							break;
						}
					}
				}
				listed = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listed;
	}

	private static synchronized void create(Context context) {
		instance = new CalculatorLauncher(context);
	}

	@Override
	public void toggle(Context context) {
		launchCalculator(context);
		// The result of launchCalculator is ignored: changed is set on every call, so
		// toggleChanged returns true from the first call on.
		super.changed = true;
	}

	@Override
	public void refresh(Context context) {
	}

}
