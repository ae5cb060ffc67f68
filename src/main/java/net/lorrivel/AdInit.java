package net.lorrivel;

import android.content.Context;

/**
 * Sets up the DU ad network once, for the app id in the settings.
 */
public class AdInit {

    private static final Logger LOG = LoggerFactory.getLogger("AdDuHelper");

    private static boolean initialized = false;

    public static void init(Context context, SdkSettings config) {
        if (config != null && !StringUtils.isEmpty(config.getAppId()) && !initialized) {
            LOG.debug("init appId:" + config.getAppId());
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The DU network's words for its error codes.
     */
    public static String getErrorMessage(int code) {
        switch (code) {
            case 1000:
                return "network error";
            case 1001:
                return "no fill";
            case 1002:
                return "load too frequently";
            case 2000:
                return "server error";
            case 2001:
                return "internal error";
            default:
                return "error " + code;
        }
    }
}
