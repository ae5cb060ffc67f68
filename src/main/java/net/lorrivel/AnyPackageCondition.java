/*
 * Is met when at least one package in a comma-separated list is installed. It reuses the name
 * splitting and install check from NonePackageCondition, and commit does nothing.
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AnyPackageCondition implements Condition {

	final Context context;
	final List<String> packageNames = new ArrayList<String>();
	
	public AnyPackageCondition(Context context, String packageName) {
		if(context == null) throw new NullPointerException();
		this.context = context;
		NonePackageCondition.splitPackageNames(packageName, this.packageNames);
	}

	@Override
	public boolean isMet() {
		PackageManager pm = context.getPackageManager();
		for(String packageName:packageNames) {
			if(packageName == null) continue;
			if(packageName.length() == 0) continue;
			boolean installed = NonePackageCondition.isInstalled(pm, packageName);
			// Stops at the first installed package, so later names are not looked up.
			if(installed) return true;
		}
		// Also reached when the list is empty, so a null or blank spec is never met.
		return false;
	}

	@Override
	public void commit() {
	}
}
