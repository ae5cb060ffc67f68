/*
 * Makes a random draw below 65536 and is met when the draw is under a threshold. It stores the
 * draw and a committed flag in SharedPreferences under names derived from key, so the outcome can
 * carry over to later instances. commit marks the draw as used, so the next isMet draws again.
 */
package net.lorrivel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class StatefulRandomCondition implements Condition {

	static final Random random = new Random(); 
	
	final Context context;
	final SharedPreferences preferences;
	final String key;
	final int threshold;
	
	int lastRandom;
	boolean lastCommitted;
	
	public StatefulRandomCondition(Context context, SharedPreferences preferences, String key, String param) {
		if(context == null || preferences == null || param == null || key == null) throw new NullPointerException();
		this.context = context;
		this.preferences = preferences;
		this.key = key;
		this.threshold = parsePercent(param);
		// With nothing stored, lastRandom reads 0 and the flag reads true, so the first isMet
		// makes a new draw.
		this.lastRandom = this.preferences.getInt(this.key + "_random_stateful_last_random", 0);
		this.lastCommitted = this.preferences.getBoolean(this.key + "_random_stateful_last_committed", true);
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
	
	// Reuses the stored random value until it has been committed
	@Override
	public boolean isMet() {
		// When an uncommitted flag was loaded, the stored draw decides the result, e.g. a stored
		// 1000 against "%5" (3276) is met.
		if(!this.lastCommitted) {
			return lastRandom < this.threshold;
		} else {
			this.lastRandom = random.nextInt(65536);
			// The draw is saved with the flag set to false before returning, so an instance built
			// later on the same key reuses it until commit.
			SharedPreferences.Editor shared = this.preferences.edit();
			shared.putInt(this.key + "_random_stateful_last_random", this.lastRandom);
			shared.putBoolean(this.key + "_random_stateful_last_committed", false);
			shared.commit();
			return lastRandom < this.threshold;
		}
	}
	
	@Override
	public void commit() {
		this.lastCommitted = true;
		SharedPreferences.Editor shared = this.preferences.edit();
		shared.putBoolean(this.key + "_random_stateful_last_committed", this.lastCommitted);
		shared.commit();
	}
}
