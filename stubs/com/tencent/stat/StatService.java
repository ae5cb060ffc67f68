// Stand-in for Tencent MTA's stat service (not served here): logs its start.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class StatService {

    public static void setContext(Context context) {
        Log.i("StatService", "setContext " + context.getPackageName());
    }

    /**
     * Ignores the app key and always returns true, whereas MTA's own start can fail.
     */
    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws Exception {
        Log.i("StatService", "startStatService sdk " + sdkVersion);
        return true;
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
        Log.i("StatService", "registerActivityLifecycleCallbacks");
    }
}
