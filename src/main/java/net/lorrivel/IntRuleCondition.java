/*
 * Checks an integer from currentValue against rules separated by '|', and is met when any rule
 * matches. Each rule is an optional "!", then a type (eq, lt, gt, bt or in), then space-separated
 * integers. Subclasses supply the value, and commit does nothing.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class IntRuleCondition implements Condition {

	final Context context;
	
	final List<IntRule> rules = new ArrayList<IntRule>();
	
	/**
	 * rulespec must not be null. An unknown type or a non-integer value throws here, so a bad spec
	 * fails at construction.
	 */
	public IntRuleCondition(Context context, String rulespec) {
		if(context == null) throw new NullPointerException();
		this.context = context;
		String[] parts = rulespec.split("\\|");
		for(int i=0; i<parts.length; i++) {
			IntRule rule = new IntRule(parts[i]);
			this.rules.add(rule);
		}
	}
	
	public abstract int currentValue();

	@Override
	public boolean isMet() {
		int current = currentValue();
		for (IntRule rule:rules) {
			if(rule.matches(current)) return true;
		}
		return false;
	}
	
	@Override
	public void commit() {
	}
	
	static class IntRule {
		final boolean negated;
		final int type;
		final List<Integer> values = new ArrayList<Integer>();
		
		public IntRule(String rule) {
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
			} else if(rule.startsWith("lt")) {
				type = 2;
				rule = rule.substring("lt".length(), rule.length()).trim();
			} else if(rule.startsWith("gt")) {
				type = 3;
				rule = rule.substring("gt".length(), rule.length()).trim();
			} else if(rule.startsWith("bt")) {
				type = 4;
				rule = rule.substring("bt".length(), rule.length()).trim();
			} else if(rule.startsWith("in")) {
				type = 5;
				rule = rule.substring("in".length(), rule.length()).trim();
			} else {
				throw new IllegalArgumentException("Invalid Type");
			}
			
			// Values must be separated by single spaces, because the empty piece left by a double
			// space fails Integer.parseInt.
			String[] segs = rule.split(" ");
			for(String seg:segs) {
				int value = Integer.parseInt(seg);
				this.values.add(value);
			}
		}
		
		public boolean matches(int value) {
			try {
				boolean m = false;
				switch(type) {
					case 1: {
						m = Integer.valueOf(value).equals(values.get(0));
						break;
					}
					case 2: {
						m = value < values.get(0);
						break;
					}
					case 3: {
						m = value > values.get(0);
						break;
					}
					case 4: {
						// bt is half-open: "bt 10 20" matches 10 through 19.
						m = value >= values.get(0) && value < values.get(1);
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
			// A missing value, such as "bt 10" with no upper bound, throws before negation and
			// ends here. So "!bt 10" is never met either.
			return false;
		}
	}
}
