/*
 * Is met at random with a fixed chance. Each isMet draws a fresh number below 65536 and compares
 * it with a threshold parsed from the parameter, and commit does nothing.
 */
package net.lorrivel;

import android.content.Context;

import java.util.Random;

public class RandomPercentCondition implements Condition {

	static final Random random = new Random(); 
	
	final Context context;
	final int threshold;
	
	public RandomPercentCondition(Context context, String param) {
		if(context == null) throw new NullPointerException();
		this.context = context;
		this.threshold = parsePercent(param);
	}
	
	// "%x" is a percentage of the 0..65536 range, otherwise a raw value
	public static int parsePercent(String per) {
		per = per != null?per.trim():per;
		if(StringUtils.isEmpty(per)) {
			return 0;
		} else if(per.startsWith("%")) {
			float fper = Float.parseFloat(per.substring("%".length()));
			return (int)(fper * 65536f / 100);
		} else {
			return (int)Float.parseFloat(per);
		}
	}
	
	@Override
	public boolean isMet() {
		int next = random.nextInt(65536);
		// E.g. "%25" gives 16384, which is met on about a quarter of calls. A threshold of 0 is
		// never met, and 65536 or more is always met.
		return next < this.threshold;
	}

	@Override
	public void commit() {
	}
}
