package net.lorrivel;

import android.content.Context;

import java.util.Map;

/**
 * Static wrappers that log and swallow every exception, so analytics failures never reach callers.
 */
public class AnalyticsUtil {
    static final Logger2 log = LoggerFactory2.getLogger("AnalyticsUtil");

    /**
     * Set by Analytics2.getInstance. While it is null and no instance exists, getInstance throws
     * NullPointerException, which these wrappers catch and log.
     */
    protected static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static void logEvent(String action, String label) {
        try {
            Analytics2.getInstance(appContext).logEvent2(action, label, null);
        }
        catch (Exception e) {
            log.error("onEvent", e);
        }
    }

    public static void logEventWithValue(String action, String label, String value) {
        try {
            Analytics2.getInstance(appContext).logEvent2(action, label, value);
        }
        catch (Exception e) {
            log.error("onEvent", e);
        }
    }

    public static void logEventWithParams(String action, Map<String, Object> params) {
        try {
            Analytics2.getInstance(appContext).logEventWithParams(action, params);
        }
        catch (Exception e) {
            log.error("onEvent", e);
        }
    }

}
