/*
 * A load carries its state in a plain params map, and this file names the keys of that map and
 * gives typed getters and putters for them. The getters cast what they read, so a value of the
 * wrong type under a key throws ClassCastException. It also builds unit AdInfo from raw vectors
 * checked against the platform registry and creates units by reflection. It posts callback events
 * onto a handler, builds the params and waterfall for a placement, and walks view trees to show or
 * hide ad groups.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

/**
 * The params a load carries, by key, and the helpers the ad units share.
 */
public class AdUtils {

    /**
     * Keys into the params map. Each one is paired with the getter and putter below that cast its
     * value.
     */
    static final String PLACEMENT = "placement";
    static final String PLACEMENT_CONFIG = "placementConfig";
    static final String AD_INFO = "adInfo";
    static final String AD_INDEX = "adIndex";
    static final String CACHE_TYPE = "cacheType";
    static final String EVENT_REPORTER = "eventReporter";
    static final String APP_ID = "appId";
    static final String TIMEOUT = "timeout";
    static final String SESSION_ID = "sessionId";
    static final String SETTINGS = "settings";
    static final String REQUEST = "request";
    static final String MANAGER = "manager";
    static final String DEBUG = "debug";
    static final String RANGE = "range";

    /**
     * The tag an app gives the view groups its ads show in.
     */
    public static final String AD_GROUP = "ad";

    /**
     * Used when the params carry no numeric timeout.
     */
    static final long DEFAULT_TIMEOUT = 30000L;

    /**
     * Takes a raw Map and returns null when no AdInfo was put.
     */
    public static AdInfo parseAdInfo(Map params) {
        return (AdInfo) params.get(AD_INFO);
    }

    /**
     * A unit is [platform, type, adId] with its options as JSON text fourth; null when the
     * registry makes no such unit or the options are not JSON.
     */
    public static AdInfo parseAdInfo(Map<String, Class<? extends AdUnit>> registry, Vector unit) {
        // A unit needs at least three elements, and its "platform/type" must be registered.
        // Example: ["p", "banner", "42"] looks up "p/banner" and yields null if that is not
        // registered.
        if (ArrayUtils.size(unit) < 3 || !registry.containsKey(unit.get(0) + "/" + unit.get(1))) {
            return null;
        }
        try {
            // With exactly three elements, options stay null and AdInfo substitutes an empty
            // object. A fourth element that is not a String, or is not valid JSON, throws and the
            // catch returns null.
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
        // Only an Integer counts. A Long or a String stored under the key falls back to
        // CacheType.NONE.
        return type instanceof Integer ? (Integer) type : CacheType.NONE.getValue();
    }

    /**
     * A unit inside a walk (its params carry its index) reports through the walk, not itself.
     */
    public static AdConfig parseAdConfig(Map<String, Object> params) {
        // When an ad index is present, the config gets a null reporter, so an AdLoader built from
        // it adds no reporter target.
        return new AdConfig(params.containsKey(AD_INDEX) ? null : (EventReporter) params.get(EVENT_REPORTER));
    }

    public static long getTimeout(Map<String, Object> params) {
        Object timeout = params.get(TIMEOUT);
        // Any Number is accepted: an Integer 5000 gives 5000L. The String "5000" is not a Number,
        // so it gives 30000.
        return timeout instanceof Number ? ((Number) timeout).longValue() : DEFAULT_TIMEOUT;
    }

    /**
     * The unit's id on its network.
     */
    public static String getFbPlacementId(Map<String, Object> params) {
        // This getter returns null when there is no AdInfo. getAdSize, getAllowedAssets and
        // shouldTrackImpressions below call into the info directly, so they need AD_INFO to be
        // set.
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
        // Splits on either 'x' or '_'. "300x250" gives (300, 250), and " 300 _ 250 " works after
        // trimming. "300x250x1" has three parts and gives null. "axb" fails parsing and gives
        // null. A null size throws from split.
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
            // Lowercasing with Locale.ENGLISH gives the same result on every device, whatever the
            // device's locale rules.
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
            // Any exception while parsing, including null or malformed text, yields an empty
            // Vector rather than an error.
            return PlacementConfig.toUnits(new JSONArray(units));
        } catch (Exception e) {
            return new Vector();
        }
    }

    /**
     * The network's ad unit for the info, or null.
     */
    public static AdUnit createAd(AdInfo adInfo) {
        // Looks up the registry under "platform/type". An unregistered pair, or a class that
        // cannot be built through its no-argument constructor, gives null.
        Class<? extends AdUnit> type = PlatformRegistry.INSTANCE.getRegistry().get(adInfo.getPlatform() + "/" + adInfo.getType());
        try {
            return type == null ? null : type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean classExists(String name) {
        try {
            // Class.forName also initialises the class when it is found.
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
            // Writes a static field shared by every interstitial load. A missing or empty app id
            // leaves the previous value in place.
            InterstitialAdManager.appId = appId;
        }
    }

    public static <T> void notifyFailed(Handler handler, final AdUnitCallback<T> callback, final T ad, final int code, final String message, final Object extra) {
        // The callback is posted, never called inline, so it runs on the handler's thread after
        // the messages already queued there, even when the caller is on that thread.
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
    public static <T> void dispatch(Handler handler, final AdUnitCallback<T> callback, final T ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(ad);
            }
        });
    }

    public static <T> void notifyShown(Handler handler, final AdUnitCallback<T> callback, final T ad) {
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
    public static <T> void notifyViewCreated(Handler handler, final AdUnitCallback<T> callback, final T ad) {
        // A null callback means nothing is posted.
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
    public static <T> void trackImpression(final Logger log, Handler handler, View view, final T ad, final AdUnitCallback<T> callback, boolean enabled) {
        // The listener fires on every attach, so a view that is detached and attached again
        // reports another impression. A detach reports nothing.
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

    public static <T> void trackImpressionOnAttach(Logger log, Handler handler, View view, T ad, AdUnitCallback<T> callback, boolean enabled, View.OnAttachStateChangeListener listener) {
        // Disabled tracking or a null callback adds nothing. Otherwise nothing here removes the
        // listener, so it stays on the view.
        if (enabled && callback != null) {
            view.addOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Shows the first view and gives the other the visibility.
     */
    public static void swapVisibility(View shown, int visibility, View other) {
        // Either view may be null, and that side is skipped.
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
        if (other != null) {
            other.setVisibility(visibility);
        }
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * The session the params carry, else a new one.
     */
    public static String createSessionId(Map<String, Object> params) {
        // Null params, or a missing or empty id, give a fresh random UUID. That new id is not
        // written back into the params.
        String sessionId = params == null ? null : (String) params.get(SESSION_ID);
        return StringUtils.isEmpty(sessionId) ? generateSessionId() : sessionId;
    }

    public static AdManager.AdRequest parseRequest(Map<String, Object> params) {
        return params == null ? null : (AdManager.AdRequest) params.get(REQUEST);
    }

    public static void putPlacement(Map<String, Object> params, String placementId) {
        params.put(PLACEMENT, placementId);
    }

    public static void putSessionId(Map<String, Object> params, String sessionId) {
        params.put(SESSION_ID, sessionId);
    }

    public static void putEventReporter(Map<String, Object> params, EventReporter<?> reporter) {
        params.put(EVENT_REPORTER, reporter);
    }

    public static void putManager(Map<String, Object> params, AdManager manager) {
        params.put(MANAGER, manager);
    }

    public static void putAppId(Map<String, Object> params, String appId) {
        params.put(APP_ID, appId);
    }

    public static void putDebug(Map<String, Object> params, boolean debug) {
        params.put(DEBUG, debug);
    }

    public static void putRequest(Map<String, Object> params, AdManager.AdRequest request) {
        params.put(REQUEST, request);
    }

    public static void putCacheType(Map<String, Object> params, int cacheType) {
        params.put(CACHE_TYPE, cacheType);
    }

    /**
     * Packs the two bounds into an array in the given order, without checking that min is at most
     * max.
     */
    public static int[] range(int min, int max) {
        return new int[] {min, max};
    }

    public static void putRange(Map<String, Object> params, int[] range) {
        params.put(RANGE, range);
    }

    /**
     * An auto-cached placement's cached ad waits while a new walk looks for a better one.
     */
    public static boolean canCache(PlacementConfig placement) {
        // Depends only on the placement's auto-cache flag; the placement must not be null.
        return placement.isAutoCache();
    }

    /**
     * The placement's whole waterfall, as one ad.
     */
    public static AdInfo buildInfo(PlacementConfig placement) {
        // Returns the same info every time: platform "placement", type "waterfall", no ad id and
        // empty options.
        return new AdInfo("placement", "waterfall", null, null);
    }

    /**
     * A waterfall over the placement's units; null when it has none.
     */
    public static AdUnit createAd(PlacementConfig placement, AdInfo adInfo) {
        // Fallback units are counted only if their JSON parses, because parseUnits turns bad text
        // into an empty Vector. So a placement with no primary units and malformed fallbacks gets
        // null.
        boolean hasUnits = ArrayUtils.size(placement.getPrimaryUnits()) > 0
                || ArrayUtils.size(parseUnits(placement.getFallbackUnits())) > 0;
        return hasUnits ? new CachedAdLoader() : null;
    }

    public static Map<String, Object> buildParams(SdkSettings settings, PlacementConfig placement, AdInfo adInfo, Map<String, Object> params) {
        // The caller's map is copied, not changed. Settings and placement config always overwrite
        // their keys, but AD_INFO is written only when adInfo is given, so a caller's existing
        // AD_INFO survives a null adInfo.
        Map<String, Object> built = new java.util.HashMap<>(params);
        built.put(SETTINGS, settings);
        built.put(PLACEMENT_CONFIG, placement);
        if (adInfo != null) {
            built.put(AD_INFO, adInfo);
        }
        return built;
    }

    public static void load(Context context, AdUnit ad, SdkSettings settings, PlacementConfig placement, AdInfo adInfo, Map<String, Object> params, AdLoader<AdUnit> loader) {
        // The loader serves as the unit's callback, so the unit's events pass through AdLoader's
        // end-of-load handling.
        ad.loadAd(context, buildParams(settings, placement, adInfo, params), loader);
    }

    /**
     * When a cached ad goes stale: its unit's expireMs from now.
     */
    public static long expireTime(SdkSettings settings, AdInfo adInfo) {
        // A null info means one hour. Example: expireMs of 600000 gives now plus ten minutes.
        return System.currentTimeMillis() + (adInfo == null ? 3600000L : adInfo.getExpireMs());
    }

    public static boolean isPrefetchEnabled() {
        // Prefetching is on only once the global ImageLoader has been initialised.
        return ImageLoader.getInstance().isInited();
    }

    /**
     * After the delay, the activity's ad groups that still hold no ad are hidden until an ad
     * shows in them.
     */
    public static void scheduleHide(final Activity activity, long delay) {
        // The hide runs on the main looper after the delay, against whatever the decor view holds
        // at that moment.
        AdUnit.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideEmptyGroups(activity.getWindow().getDecorView());
            }
        }, delay);
    }

    private static void hideEmptyGroups(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only groups tagged "ad" that have no children are hidden. The children of every
            // group, hidden or not, are still visited, so nested empty ad groups are hidden too.
            // Nothing here makes a hidden group visible again.
            if (AD_GROUP.equals(group.getTag()) && group.getChildCount() == 0) {
                group.setVisibility(View.GONE);
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                hideEmptyGroups(group.getChildAt(i));
            }
        }
    }

    public static String describe(AdContainer container) {
        // Returns "null" for a null container, and String.valueOf also gives "null" when the
        // container has no info.
        return container == null ? "null" : String.valueOf(container.getAdInfo());
    }
}
