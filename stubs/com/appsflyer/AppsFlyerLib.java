// Stand-in for the AppsFlyer SDK (not served here): logs its start; with no attribution server,
// the conversion data fails.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        Log.i("AppsFlyer", "init key length " + devKey.length());
        return this;
    }

    public void startTracking(Application application) {
        Log.i("AppsFlyer", "startTracking " + application.getPackageName());
        if (listener != null) {
            listener.onInstallConversionFailure("no attribution server");
        }
    }
}
