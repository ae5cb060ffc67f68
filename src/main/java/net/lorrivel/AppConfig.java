/*
 * Holds process-wide static settings and lazily caches values read from ConfigStore, so later
 * calls skip the store lookup.
 */
package net.lorrivel;

import android.content.Context;
import android.text.TextUtils;

public class AppConfig {

    private static String cachedSecret = null;
    private static String cachedToken = null;
    private static String cachedChannel = null;
    public static String appId = null;
    public static String appVersion = null;
    private static int cachedSize = 0;

    public static String uid = "";
    public static String deviceId = "";
    public static boolean debugEnabled = true;

    public static boolean enabled = true;

    /**
     * Thirty seconds, in milliseconds.
     */
    public static long timeoutMillis = 30 * 1000;

    public static boolean debugMode = false;

    static double[] densities = null;

    /**
     * Zero marks the size as not loaded yet, so if the store itself returns 0, every call queries
     * it again.
     */
    public static int getCachedSize(Context context) {
        if (0 == cachedSize) {
            ConfigStore configer = ConfigStore.getInstance(context);
            cachedSize = configer.getSize();
        }

        return cachedSize;
    }

    public static String getStorageDirectory(Context context) {
        return StorageUtils.getDirectory(context);
    }

    public static double[] getDensities() {
        return densities;
    }

    /**
     * Reloads whenever the cache is null or empty, so an empty channel from the store is never
     * kept.
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = ConfigStore.getInstance(context).getChannel();
        }

        return cachedChannel;
    }
}
