package net.lorrivel;

import android.content.Context;

/**
 * Matches string rules against the normalized primary value for this context.
 */
public class PrimaryStringCondition extends StringRuleCondition {

	public PrimaryStringCondition(Context context, String rulespec) {
		super(context, rulespec);
	}
	
	@Override
	public String currentValue() {
		return StringUtils.normalize(PackageUtils.getPrimaryValue(context));
	}
}
