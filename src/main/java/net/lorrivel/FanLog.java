/*
 * Static logging front end over one private instance: debug messages reach Log.v only while the
 * enabled flag is set, and errors always go to Log.e.
 */
package net.lorrivel;

import android.util.Log;

public class FanLog {

    private String tag = "FanLog";
    private static FanLog ourInstance = new FanLog();
    private boolean enabled = true;

    private FanLog(){

    }

    private void logVerboseInstance(String tag, String content) {
        if(enabled){
            Log.v(tag,content);
        }
    }

    /**
     * Despite the name, this writes at verbose level through the instance's enabled check.
     */
    public static void logDebug(String tag, String content) {

        ourInstance.logVerboseInstance(tag,  content);
    }

    private void logErrorInstance(String tag, String content) {
        Log.e(tag,content);
    }


    public static void logError(String tag, String content) {
        ourInstance.logErrorInstance(tag,  content);
    }
}
