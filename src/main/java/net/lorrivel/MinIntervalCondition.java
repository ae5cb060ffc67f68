/*
 * Is met when more than minInterval milliseconds have passed since the time stored by the last
 * commit. That time is kept in SharedPreferences under key plus "_min_interval_last_time".
 */
package net.lorrivel;

import android.content.SharedPreferences;

public class MinIntervalCondition implements Condition {

	final SharedPreferences preferences;
	final String key;
	final long minIntervalMillis;

	public MinIntervalCondition(SharedPreferences sp, String key, long minInterval) {
		this(sp, key, minInterval, false);
	}
	
	public MinIntervalCondition(SharedPreferences sp, String key, long minInterval, boolean first) {
		if (sp == null || key == null) throw new NullPointerException();
		this.preferences = sp;
		this.key = key;
		this.minIntervalMillis = minInterval;
		// With first set, a missing timestamp is seeded with the current time, so a full interval
		// must pass before the first isMet. Without it, the missing value reads as 0 and isMet
		// holds at once.
		if(first && !this.preferences.contains(this.key + "_min_interval_last_time")) {
			long now = System.currentTimeMillis();
			SharedPreferences.Editor shared = this.preferences.edit();
			shared.putLong(this.key + "_min_interval_last_time", now);
			shared.commit();
		}
	}

	@Override
	public boolean isMet() {
		long last = preferences.getLong(this.key + "_min_interval_last_time", 0);
		long actual = (System.currentTimeMillis() - last);
		return actual > minIntervalMillis;
	}

	@Override
	public void commit() {
		long now = System.currentTimeMillis();
		SharedPreferences.Editor shared = this.preferences.edit();
		shared.putLong(this.key + "_min_interval_last_time", now);
		shared.commit();
	}

}
