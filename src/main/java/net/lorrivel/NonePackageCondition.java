/*
 * Is met when none of the packages in a comma-separated list is installed, so an empty or null
 * list is always met. Its static helpers for splitting names and checking installation are shared
 * with AnyPackageCondition, and commit does nothing.
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class NonePackageCondition implements Condition {

	final Context context;
	final List<String> packageNames = new ArrayList<String>();
	
	public NonePackageCondition(Context context, String packageName) {
		if(context == null) throw new NullPointerException();
		this.context = context;
		splitPackageNames(packageName, this.packageNames);
	}

	/**
	 * Appends to the given list without clearing it. Names are trimmed and empties dropped, e.g. "
	 * a, ,b" adds "a" and "b".
	 */
	public static void splitPackageNames(String packageName, List<String> packageNames) {
		if(packageName == null) return;
		String[] names = packageName.split(",");
		if(names == null) return;
		for(String name:names) {
			if(name == null) continue;
			name = name.trim();
			if(name == null) continue;
			if(name.length() == 0) continue;
			packageNames.add(name);
		}
	}
	
	public static boolean isInstalled(PackageManager pm, String packageName) {
		boolean installed = false;
		// Any exception, such as PackageManager.NameNotFoundException for an absent package,
		// counts as not installed.
		try {
			PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
			installed = info != null;
		} catch (Exception e) {}
		return installed;
	}
	
	@Override
	public boolean isMet() {
		PackageManager pm = context.getPackageManager();
		for(String packageName:packageNames) {
			if(packageName == null) continue;
			if(packageName.length() == 0) continue;
			boolean installed = isInstalled(pm, packageName);
			if(installed) return false;
		}
		return true;
	}

	@Override
	public void commit() {
	}
}
