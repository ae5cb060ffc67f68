package net.lorrivel;

import android.content.SharedPreferences;

/**
 * Met once more than minInterval milliseconds have passed since the last commit.
 */
public class MinIntervalCondition implements Condition {

	final SharedPreferences p;
	final String KEY;
	final long minIntervalMillis;

	public MinIntervalCondition(SharedPreferences sp, String key, long minInterval) {
		this(sp, key, minInterval, false);
	}
	
	public MinIntervalCondition(SharedPreferences sp, String key, long minInterval, boolean first) {
		if (sp == null || key == null) throw new NullPointerException();
		this.p = sp;
		this.KEY = key;
		this.minIntervalMillis = minInterval;
		// Seeding the timestamp makes the first interval start now instead of being met
		// immediately.
		if(first && !this.p.contains(this.KEY + "_min_interval_last_time")) {
			long now = System.currentTimeMillis();
			SharedPreferences.Editor shared = this.p.edit();
			shared.putLong(this.KEY + "_min_interval_last_time", now);
			shared.commit();
		}
	}

	@Override
	public boolean isMet() {
		// With no stored time, last is 0, so the condition is met.
		long last = p.getLong(this.KEY + "_min_interval_last_time", 0);
		long actual = (System.currentTimeMillis() - last);
		boolean met = actual > minIntervalMillis;
		return met;
	}

	@Override
	public void commit() {
		long now = System.currentTimeMillis();
		SharedPreferences.Editor shared = this.p.edit();
		shared.putLong(this.KEY + "_min_interval_last_time", now);
		shared.commit();
	}

}
