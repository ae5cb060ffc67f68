// Stand-in for the Google Analytics tracker factory (not served here).
package net.lorrivel;

import android.content.Context;

public class TrackerFactory {

    private static TrackerFactory instance;

    public static synchronized TrackerFactory getInstance(Context context) {
        if (instance == null) {
            instance = new TrackerFactory();
        }
        return instance;
    }

    public EventTracker newTracker(String trackingId) {
        return new EventTracker();
    }
}
