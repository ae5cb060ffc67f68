/*
 * Initializes the interstitial library once, and only for settings with a non-empty app id. The
 * flag is set only after init returns, so a thrown error is logged and a later call can try again.
 */
package net.lorrivel;

import android.content.Context;

public class PresageInitializer {
    private static final Logger LOG = LoggerFactory.getLogger("AdPresageHelper");

    private static boolean initialized = false;

    public static void init(Context context, SdkSettings config) {
        try {
            if (config != null && !StringUtils.isEmpty(config.getAppId()) && !initialized) {
                LOG.debug("init adId:" + config.getAppId());
                InterstitialAdManager.init(context, config.getAppId());
                initialized = true;
            }
        } catch (Throwable t) {
            LOG.error("init: ", t);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

}
