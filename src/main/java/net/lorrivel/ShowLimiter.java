package net.lorrivel;

import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Limits how often a placement shows: at most limit shows a day, and at least interval ms between
 * two shows. The last show's time and the day's count are kept in the preferences.
 */
public class ShowLimiter {

    private final SharedPreferences preferences;
    private final String timeKey;
    private final long interval;
    private final String countKey;
    private final int limit;

    /**
     * With first set, a placement never shown counts as shown now, so its first interval starts
     * now.
     */
    public ShowLimiter(SharedPreferences preferences, String timeKey, long interval, String countKey, int limit, boolean first) {
        this.preferences = preferences;
        this.timeKey = timeKey;
        this.interval = interval;
        this.countKey = countKey;
        this.limit = limit;
        if (first && !preferences.contains(timeKey)) {
            preferences.edit().putLong(timeKey, System.currentTimeMillis()).apply();
        }
    }

    public long getLastShowTime() {
        return preferences.getLong(timeKey, 0);
    }

    public int getShowCount() {
        return preferences.getInt(countKey, 0);
    }

    private int countOn(long time) {
        return sameDay(getLastShowTime(), time) ? getShowCount() : 0;
    }

    public boolean isAllowedAt(long time) {
        return countOn(time) < limit && time - getLastShowTime() >= interval;
    }

    public boolean checkOnce() {
        return isAllowedAt(System.currentTimeMillis());
    }

    public void commit(long time) {
        preferences.edit().putInt(countKey, countOn(time) + 1).putLong(timeKey, time).apply();
    }

    private static boolean sameDay(long a, long b) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(a);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
