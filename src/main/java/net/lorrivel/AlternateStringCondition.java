/*
 * Applies the string rules of StringRuleCondition to PackageUtils.getAlternateValue, after passing
 * it through StringUtils.normalize.
 */
package net.lorrivel;

import android.content.Context;

public class AlternateStringCondition extends StringRuleCondition {

	public AlternateStringCondition(Context context, String rulespec) {
		super(context, rulespec);
	}

	@Override
	public String currentValue() {
		return StringUtils.normalize(PackageUtils.getAlternateValue(context));
	}
}
