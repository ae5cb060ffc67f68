// Stand-in for Tencent MTA's settings (not served here): logs what it is given.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatConfig {

    public static void setInstallChannel(Context context, String channel) {
        Log.i("StatService", "setInstallChannel " + channel);
    }

    public static void setAutoExceptionCaught(boolean caught) {
        Log.i("StatService", "setAutoExceptionCaught " + caught);
    }
}
