// Stand-in for the usage tracker behind ResumeHelper (not served here): logs each resume it is told of.
package net.lorrivel;

import android.content.Context;
import android.util.Log;

public class UsageTracker {

    private static final UsageTracker instance = new UsageTracker();

    public static UsageTracker getInstance() {
        return instance;
    }

    public void onResume(Context context) {
        Log.i("UsageTracker", "onResume " + context.getPackageName());
    }
}
