/*
 * Applies IntRuleCondition rules to an installed package's version code. params take the form
 * "package|rules", e.g. "com.example.app|gt 100|lt 200".
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionCodeCondition extends IntRuleCondition {

	final String packageName;
	
	public VersionCodeCondition(Context context, String params) {
		// params must contain '|'. Everything after the first '|' is the rule spec, and the text
		// before it is the package name.
		super(context, params.substring(params.indexOf('|')+1, params.length()));
		this.packageName = StringUtils.trimValue(params.substring(0, params.indexOf('|')));
	}
	
	public static int getVersionCode(Context context, PackageManager pm, String packageName) {
		packageName = StringUtils.toSafeString(packageName);
		// A blank name means this app's own package. A failed lookup gives -1.
		if("".equals(packageName.trim())) {
			packageName = context.getPackageName();
		}
		int versionCode = -1;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
			if(packageInfo != null) {
				versionCode = packageInfo.versionCode;
			}
		} catch(Exception ignored) {}
		return versionCode;
	}
	
	@Override
	public int currentValue() {
		PackageManager pm = context.getPackageManager();
		int versionCode = getVersionCode(context, pm, packageName);
		return versionCode;
	}
	
	//获取不到应用信息时不满足
	@Override
	public boolean isMet() {
		int versionCode = currentValue();
		// This keeps negated rules such as "!eq 3" from matching the -1 returned for a missing
		// package.
		if(versionCode < 0) {
			return false;
		} else {
			return super.isMet();
		}
	}

}
