/*
 * Checks a string from currentValue against rules separated by '|', and is met when any rule
 * matches. Each rule is an optional "!", then eq or in, then space-separated values, each passed
 * through StringUtils.trimValue. Rule text is lowercased before parsing, but the current value is
 * compared as given, and commit does nothing.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class StringRuleCondition implements Condition {

	protected final Context context;
	
	protected final List<StringRule> rules = new ArrayList<StringRule>();
	
	public StringRuleCondition(Context context, String rulespec) {
		if(context == null) throw new NullPointerException();
		this.context = context;
		// A null rulespec throws here, and any type other than eq or in throws from StringRule.
		rulespec = rulespec.toLowerCase(Locale.ENGLISH);
		String[] parts = rulespec.split("\\|");
		for(int i=0; i<parts.length; i++) {
			StringRule rule = new StringRule(parts[i]);
			this.rules.add(rule);
		}
	}
	
	public abstract String currentValue();

	@Override
	public boolean isMet() {
		String current = currentValue();
		for (StringRule rule:rules) {
			if(rule.matches(current)) return true;
		}
		return false;
	}
	
	@Override
	public void commit() {
	}
	
	static class StringRule {
		final boolean negated;
		final int type;
		final List<String> values = new ArrayList<String>();
		
		public StringRule(String rule) {
			rule = StringUtils.toSafeString(rule);
			rule = rule.toLowerCase(Locale.ENGLISH);
			if(rule.startsWith("!")) {
				negated = true;
				rule = rule.substring("!".length(), rule.length()).trim();
			} else {
				negated = false;
			}
			
			if(rule.startsWith("eq")) {
				type = 1;
				rule = rule.substring("eq".length(), rule.length()).trim();
			} else if(rule.startsWith("in")) {
				type = 5;
				rule = rule.substring("in".length(), rule.length()).trim();
			} else {
				throw new IllegalArgumentException("Invalid Type");
			}
			
			String[] segs = rule.split(" ");
			for(String seg:segs) {
				seg = StringUtils.trimValue(seg);
				this.values.add(seg);
			}
		}
		
		public boolean matches(String value) {
			try {
				boolean m = false;
				switch(type) {
					case 1: {
						// A null value makes eq throw, which returns false even when negated. in
						// treats null as absent, so a "!in" rule matches null.
						m = value.equals(values.get(0));
						break;
					}
					case 5: {
						m = values.contains(value);
						break;
					}
					default:
						return false;
				}
				if(negated) {
					m = !m;
				}
				return m;
			} catch(Exception ignored) {}
			return false;
		}
	}
}
