/*
 * Static wrappers let code without an Analytics reference send events: each call looks up the
 * singleton through the context that getInstance stored and forwards the call to it. Every
 * exception, including one thrown while getting the instance, is caught and logged under
 * "onEvent", so these methods never throw.
 */
package net.lorrivel;

import android.content.Context;

import java.util.Map;

public class AnalyticsUtil {
    static final Logger log = LoggerFactory.getLogger("AnalyticsUtil");

    /**
     * Set by Analytics.getInstance. While it is null and no instance exists, getInstance throws
     * NullPointerException, which these wrappers catch and log.
     */
    protected static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Sends a null value, so only the label reaches Firebase alongside the action.
     */
    public static void logEvent(String action, String label) {
        try {
            Analytics.getInstance(appContext).logEvent(action, label, null);
        }
        catch (Exception e) {
            log.error("onEvent", e);
        }
    }

    public static void logEventWithValue(String action, String label, String value) {
        try {
            Analytics.getInstance(appContext).logEvent(action, label, value);
        }
        catch (Exception e) {
            log.error("onEvent", e);
        }
    }

    public static void logEventWithParams(String action, Map<String, Object> params) {
        try {
            Analytics.getInstance(appContext).logEventWithParams(action, params);
        }
        catch (Exception e) {
            log.error("onEvent", e);
        }
    }

}
