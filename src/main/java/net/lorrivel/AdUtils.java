package net.lorrivel;

import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * The params a load carries, by key, and the helpers the ad units share.
 */
public class AdUtils {

    static final String PLACEMENT = "placement";
    static final String PLACEMENT_CONFIG = "placementConfig";
    static final String AD_INFO = "adInfo";
    static final String AD_INDEX = "adIndex";
    static final String CACHE_TYPE = "cacheType";
    static final String EVENT_REPORTER = "eventReporter";
    static final String APP_ID = "appId";
    static final String TIMEOUT = "timeout";

    static final long DEFAULT_TIMEOUT = 30000L;

    public static AdInfo parseAdInfo(Map params) {
        return (AdInfo) params.get(AD_INFO);
    }

    /**
     * A unit is [platform, type, adId] with its options as JSON text fourth; null when the
     * registry makes no such unit or the options are not JSON.
     */
    public static AdInfo parseAdInfo(Map<String, Class<? extends Ad2>> registry, Vector unit) {
        if (ArrayUtils.size(unit) < 3 || !registry.containsKey(unit.get(0) + "/" + unit.get(1))) {
            return null;
        }
        try {
            JSONObject options = unit.size() > 3 ? new JSONObject((String) unit.get(3)) : null;
            return new AdInfo((String) unit.get(0), (String) unit.get(1), (String) unit.get(2), options);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putAdInfo(Map params, AdInfo adInfo) {
        params.put(AD_INFO, adInfo);
    }

    public static Integer getAdIndex(Map params) {
        return (Integer) params.get(AD_INDEX);
    }

    public static void putAdIndex(Map params, Integer index) {
        params.put(AD_INDEX, index);
    }

    public static String getPlacementId(Map<String, Object> params) {
        return (String) params.get(PLACEMENT);
    }

    public static PlacementConfig getPlacementConfig(Map<String, Object> params) {
        return (PlacementConfig) params.get(PLACEMENT_CONFIG);
    }

    /**
     * CacheType.NONE when the params name none.
     */
    public static int getCacheType(Map<String, Object> params) {
        Object type = params.get(CACHE_TYPE);
        return type instanceof Integer ? (Integer) type : CacheType.NONE.getValue();
    }

    public static AdConfig parseAdConfig(Map<String, Object> params) {
        return new AdConfig((EventReporter) params.get(EVENT_REPORTER));
    }

    public static long getTimeout(Map<String, Object> params) {
        Object timeout = params.get(TIMEOUT);
        return timeout instanceof Number ? ((Number) timeout).longValue() : DEFAULT_TIMEOUT;
    }

    /**
     * The unit's id on its network.
     */
    public static String getFbPlacementId(Map<String, Object> params) {
        AdInfo info = parseAdInfo(params);
        return info == null ? null : info.getAdId();
    }

    public static String getAdSize(Map<String, Object> params) {
        return parseAdInfo(params).getSize();
    }

    public static String getAllowedAssets(Map<String, Object> params) {
        return parseAdInfo(params).getAssets();
    }

    public static boolean shouldTrackImpressions(Map<String, Object> params) {
        return parseAdInfo(params).isTrackImpressions();
    }

    /**
     * "300x250" or "300_250"; null for anything else.
     */
    public static Point parseSize(String size) {
        String[] parts = size.split("[x_]");
        try {
            return parts.length == 2 ? new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Trimmed, lowercased, empty names left out.
     */
    public static String[] normalizeAssets(String[] assets) {
        List<String> names = new ArrayList<>();
        for (String asset : assets) {
            String name = asset.trim().toLowerCase(Locale.ENGLISH);
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * The JSON text of a list of units; empty when there is none.
     */
    public static Vector parseUnits(String units) {
        try {
            return PlacementConfig.toUnits(new JSONArray(units));
        } catch (Exception e) {
            return new Vector();
        }
    }

    /**
     * The network's ad unit for the info, or null.
     */
    public static Ad2 createAd(AdInfo adInfo) {
        Class<? extends Ad2> type = PlatformRegistry.INSTANCE.getRegistry().get(adInfo.getPlatform() + "/" + adInfo.getType());
        try {
            return type == null ? null : type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isFacebookLibraryPresent() {
        return classExists("com.facebook.ads.AdView");
    }

    public static boolean isLibraryAvailable() {
        return classExists("io.presage.Presage");
    }

    /**
     * Points the interstitial network at the app id the load carries.
     */
    public static void applyConfig(Map<String, Object> params) {
        String appId = (String) params.get(APP_ID);
        if (!StringUtils.isEmpty(appId)) {
            InterstitialAdManager.appId = appId;
        }
    }

    public static <T> void notifyFailed(Handler handler, final AdCallback2<T> callback, final T ad, final int code, final String message, final Object extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(ad, code, message, extra);
            }
        });
    }

    /**
     * Posts onLoaded.
     */
    public static <T> void dispatch(Handler handler, final AdCallback2<T> callback, final T ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(ad);
            }
        });
    }

    public static <T> void notifyShown(Handler handler, final AdCallback2<T> callback, final T ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShown(ad);
            }
        });
    }

    /**
     * Posts onBind; an ad wrapped without a load has no callback.
     */
    public static <T> void notifyViewCreated(Handler handler, final AdCallback2<T> callback, final T ad) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBind(ad);
                }
            });
        }
    }

    /**
     * When enabled, reports an impression each time the view is put on screen.
     */
    public static <T> void trackImpression(final Logger2 log, Handler handler, View view, final T ad, final AdCallback2<T> callback, boolean enabled) {
        trackImpressionOnAttach(log, handler, view, ad, callback, enabled, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                log.debug("sendImpression");
                callback.onImpression(ad);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static <T> void trackImpressionOnAttach(Logger2 log, Handler handler, View view, T ad, AdCallback2<T> callback, boolean enabled, View.OnAttachStateChangeListener listener) {
        if (enabled && callback != null) {
            view.addOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Shows the first view and gives the other the visibility.
     */
    public static void swapVisibility(View shown, int visibility, View other) {
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
        if (other != null) {
            other.setVisibility(visibility);
        }
    }
}
