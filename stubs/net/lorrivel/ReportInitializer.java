// Stand-in for the ad SDK's reporting service (not served here): logs what it is started with.
package net.lorrivel;

import android.content.Context;
import android.util.Log;

public class ReportInitializer {

    public static void init(Context context, String appKey, String region, String channel) {
        Log.i("ReportService", "init region:" + region + " channel:" + channel);
    }
}
