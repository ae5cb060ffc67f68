/*
 * Central ad manager: a lazily created singleton that must get init(AdConfig) once before any
 * load, which restores the saved placement config and package-manager config from
 * SharedPreferences, starts the ad-network initializers, tracks activity lifecycles and starts
 * periodic work. Every load passes through loadAdById, which gates a placement on config,
 * enablement, show limits, network, probability and package-manager staleness, then either serves
 * an entry from the AdCache or creates and loads a new AdUnit. preload and the periodic cache
 * check fill that cache keyed by placement id, while loadAdAsync hands the loaded ad to showAd for
 * display in the request's ViewGroup. A HandlerThread fetches remote config and package-manager
 * data and retries queued report URLs, posting results back to the main thread through
 * mainHandler.
 */
package net.lorrivel;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class AdManager implements AdSdk {

    private static final Logger logger = LoggerFactory.getLogger(AdManager.class.getSimpleName());
    /**
     * Single shared instance; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object to other threads.
     */
    private static volatile AdManager instance;
    /**
     * App id put into load params when configuration.appId is empty.
     */
    private static volatile String fallbackAppId;
    /**
     * Shared source for the per-load percentage roll in passesProbability.
     */
    private static final Random random = new Random();

    /**
     * Placeholder ad passed to failure notifications when no real AdUnit exists, such as for an
     * unknown, disabled or limited placement.
     */
    private static final NoopAd noopAd = new NoopAd();

    /**
     * Double-checked locking: the unsynchronized read serves the common case, and the second check
     * under the class lock stops two threads that both saw null from each building an instance.
     * Only the context of the first call is used; later contexts are ignored.
     */
    public static AdManager getInstance(Context context) {

        if (instance != null) {

            return instance;
        } else {

            synchronized (AdManager.class) {

                if (instance != null) {

                    return instance;
                } else {

                    instance = new AdManager(context);
                    return instance;
                }
            }
        }
    }

    /**
     * 事件上报监听器
     */
    public interface EventListener {
        /**
         * Receives every event routed through trackEvent, both the per-load events from
         * createReport and the config and package-manager sync results.
         */
        void onEvent(String eventId, Map<String, Object> properties);
    }

    /**
     * 广告配置
     */
    public static class AdConfig {

        public final EventListener listener;
        public final String userAgent;
        public final String region;
        public final String testDeviceId;
        public final long timeoutMs;
        public final long syncIntervalMs;
        public final String appId;
        public final boolean debug;
        public final boolean useDownloader;
        public final String sessionSalt;
        public final String configUrl;
        public final String appKey;
        public final String channel;

        /**
         * Private so instances come only from AdConfigBuilder; every field is final, so the
         * configuration stored by init cannot change afterwards.
         */
        private AdConfig(EventListener listener, String sessionSalt, String testDeviceId, boolean debug,
                         String region, String appId, String userAgent, boolean useDownloader, long timeoutMs, long syncIntervalMs, String configUrl, String channel, String appKey) {

            this.listener = listener;
            this.sessionSalt = sessionSalt;
            this.testDeviceId = testDeviceId;
            this.debug = debug;
            this.region = region;
            this.appId = appId;
            this.userAgent = userAgent;
            this.useDownloader = useDownloader;
            this.timeoutMs = timeoutMs;
            this.syncIntervalMs = syncIntervalMs;
            this.configUrl = configUrl;
            this.channel = channel;
            this.appKey = appKey;
        }

        /**
         * Only listener, configUrl, appId, appKey and channel have setters here; sessionSalt,
         * testDeviceId, region and userAgent stay null and debug stays false, so init adds no test
         * device for a builder-made config.
         */
        public static class AdConfigBuilder {

            private EventListener listener;
            private String sessionSalt;
            private String testDeviceId;
            private boolean debug;
            private String region;
            private String appId;
            private String userAgent;
            private boolean useDownloader = true;
            /**
             * init uses timeoutMs as the delay before the first periodic cache check and
             * syncIntervalMs as the repeat interval; with these defaults the check first runs
             * after 30 000 ms and then every 60 000 ms.
             */
            private long timeoutMs = 30 * 1000;
            private long syncIntervalMs = 60 * 1000;
            private String configUrl;

            private String channel;
            private String appKey;

            public AdConfigBuilder setListener(EventListener listener) {

                this.listener = listener;
                return this;
            }

            public AdConfigBuilder setConfigUrl(String configUrl) {

                this.configUrl = configUrl;
                return this;
            }

            public AdConfigBuilder setAppId(String appId) {

                this.appId = appId;
                return this;
            }

            public AdConfigBuilder setAppKey(String appKey) {

                this.appKey = appKey;
                return this;
            }

            public AdConfigBuilder setChannel(String channel) {

                this.channel = channel;
                return this;
            }

            public AdConfig build() {

                return new AdConfig(listener, sessionSalt, testDeviceId, debug,
                        region, appId, userAgent, useDownloader, timeoutMs, syncIntervalMs, configUrl, channel, appKey);
            }
        }
    }

    /**
     * 广告请求参数
     */
    public static class AdRequest {

        final Context context;
        final String placementId;
        final String sessionId;
        /**
         * Optional min and max pair; when present, the load entry points turn it into a range
         * parameter with AdUtils.range.
         */
        final IntPair listener;
        /**
         * Held weakly so a request does not keep a finished screen's view tree alive; once the
         * group is collected getGroup returns null and showAd skips banner and native display.
         */
        final WeakReference<ViewGroup> groupRef;
        public final AdOptions options;

        public final boolean keepAlive;

        final boolean showBanner;
        final boolean showNative;
        final boolean showVideo;
        final boolean makeVisible;
        final boolean removeOthers;
        /**
         * When true, loadAdById fails with code 8 if DeviceInfo reports no available network.
         */
        final boolean networkRequired;

        public AdRequest(Context context, String placementId, String sessionId, IntPair listener, ViewGroup group, AdOptions options,
                         boolean showBanner, boolean showNative, boolean showVideo, boolean makeVisible, boolean removeOthers,
                         boolean keepAlive, boolean networkRequired
        ) {

            this.context = context;
            this.placementId = placementId;
            this.sessionId = sessionId;
            this.listener = listener;
            this.groupRef = group == null ? null : new WeakReference<>(group);
            // Null options are replaced by the createOptions defaults, so native display gets the
            // default layout binding.
            this.options = options == null ? createOptions(context) : options;
            this.showBanner = showBanner;
            this.showNative = showNative;
            this.showVideo = showVideo;
            this.makeVisible = makeVisible;
            this.removeOthers = removeOthers;
            this.keepAlive = keepAlive;
            this.networkRequired = networkRequired;
        }

        ViewGroup getGroup() {

            // Null either when no group was given or when the weakly held group has been
            // collected.
            return groupRef == null ? null : groupRef.get();
        }

        /**
         * Builder
         */
        public static class AdRequestBuilder {

            /**
             * sessionId, listener, keepAlive and networkRequired have no setters, so built
             * requests carry a null sessionId and listener, keepAlive true and networkRequired
             * false; the load entry points then generate a fresh session id.
             */
            final Context context;
            final String placementId;
            private String sessionId;
            private IntPair listener;
            private ViewGroup group;
            private AdOptions options;
            private boolean showBanner = true;
            private boolean showNative = true;
            private boolean showVideo = true;
            private boolean makeVisible = true;
            private boolean removeOthers = true;
            private boolean keepAlive = true;
            private boolean networkRequired = false;

            public AdRequestBuilder(Context context, String placementId) {

                // Both are required because the request is keyed by placementId and the default
                // options are built from the context.
                if (context == null || placementId == null) {
                    throw new IllegalArgumentException("can not be null!");
                }

                this.context = context;
                this.placementId = placementId;
            }

            public AdRequestBuilder setGroup(ViewGroup group) {

                this.group = group;
                return this;
            }

            public AdRequestBuilder setOptions(AdOptions options) {

                this.options = options;
                return this;
            }

            public AdRequestBuilder setShowBanner(boolean show) {

                this.showBanner = show;
                return this;
            }

            public AdRequestBuilder setShowNative(boolean show) {

                this.showNative = show;
                return this;
            }

            public AdRequestBuilder setShowVideo(boolean show) {

                this.showVideo = show;
                return this;
            }

            public AdRequestBuilder setMakeVisible(boolean show) {

                this.makeVisible = show;
                return this;
            }

            public AdRequestBuilder setRemoveOthers(boolean remove) {

                this.removeOthers = remove;
                return this;
            }

            public AdRequest build() {

                return new AdRequest(context, placementId, sessionId, listener, group, options, showBanner, showNative, showVideo,
                        makeVisible, removeOthers, keepAlive, networkRequired);
            }
        }

        static class IntPair {

            int min;
            int max;
        }
    }

    /**
     * Does nothing on load or destroy; it only serves as a non-null ad argument for failure
     * callbacks.
     */
    public static class NoopAd implements AdUnit<NoopAd> {

        @Override
        public void loadAd(Context context, Map<String, Object> params, AdUnitCallback<NoopAd> callback) {
        }

        @Override
        public void destroy() {
        }
    }

    private final Context appContext;
    /**
     * Posts onto the main looper; the worker thread uses it to hand sync results to setConfig and
     * setPkgMgr, whose state main-thread loads read.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let finished activities drop out without explicit cleanup; values are task ids,
     * kept from onCreate until onDestroy.
     */
    private final WeakHashMap<Activity, Integer> createdActivities = new WeakHashMap<>();
    /**
     * Same shape as createdActivities, but an entry lives only from onResume until onPause.
     */
    private final WeakHashMap<Activity, Integer> resumedActivities = new WeakHashMap<>();
    /**
     * Loaded ads keyed by placement id; loadRequest and the auto check fill it, and loadAdById
     * consumes from it for immediate (NONE) loads.
     */
    private final AdCache<String> cache = new AdCache<>();

    public AdManager(Context context) {
        // Keeps only the application context; init later casts it to Application to register
        // lifecycle callbacks.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Remote placement configuration, restored from preferences in init and replaced by setConfig;
     * while null, every placement lookup fails.
     */
    private AdConfigPayload config;

    private AdConfig configuration;

    /**
     * When present and stale, loadAdById refuses every load with "error config".
     */
    private PkgMgrConfig pkgMgr;

    /**
     * Gates the refill half of autoCheckCache; expired entries are still purged when it is false.
     */
    private boolean autoCheckEnabled = true;
    /**
     * Per-placement request templates for the auto cache refill; when a placement has none, a
     * request with all display flags off is built.
     */
    private final Map<String, AdRequest> requests = new HashMap<>();

    /**
     * 检查缓存
     */
    private final PeriodicTask periodicTask = new PeriodicTask(mainHandler, new PeriodicTask.Callback() {
        @Override
        public boolean onTick() {
            autoCheckCache();
            return false;
        }
    }, 60000L);

    // 展示数据
    final WeakHashMap<AdUnit, Long> showTimes = new WeakHashMap<>();

    /**
     * Report URLs waiting for delivery; syncReports drops each one whose fetch completes without
     * an exception and keeps failures for the next pass.
     */
    private final List<String> pendingReports = new ArrayList<>();
    /**
     * Started once by startSchedulers; its looper backs workerHandler, so report and config syncs
     * run off the main thread.
     */
    private HandlerThread syncThread = new HandlerThread("SyncWorker");
    private Handler workerHandler;
    /**
     * One shared instance lets scheduleSync remove a queued copy before reposting, collapsing
     * bursts of connectivity broadcasts into a single run.
     */
    private final Runnable syncRunnable = new Runnable() {

        @Override
        public void run() {
            syncReports();
        }
    };

    /**
     * Holds the saved config, pkgmgr and the sync throttle keys; show counters live in the
     * separate "adsdk_status" file used by getShowLimiter.
     */
    private SharedPreferences getPreferences() {

        return appContext.getSharedPreferences("adsdk", Context.MODE_PRIVATE);
    }

    /**
     * The index advances only on failure, because a successful remove shifts the next URL into
     * slot i. Example: with [a, b, c] where only b fails, a is removed (i stays 0, list [b, c]), b
     * fails (i becomes 1), c is removed, leaving [b].
     */
    private void syncReports() {
        logger.info("syncReport start");

        for (int i = 0; i < pendingReports.size(); ) {
            String url = pendingReports.get(i);

            boolean confirmed;
            try {
                // Any exception marks the URL unconfirmed; a fetch that returns normally confirms
                // it without the body being inspected.
                byte[] ret = HttpClient.fetchBytes(url, DeviceInfo.getHeaders(appContext));
                confirmed = true;
                logger.info("syncReport ok url:" + url + " ret:" + ret);
            } catch (Exception e) {
                logger.error("syncReport fail url:" + url, e);
                confirmed = false;
            }

            if (confirmed) {

                pendingReports.remove(i);
            } else {

                i++;
            }
        }
    }

    /**
     * Null when no config is loaded, when it has no units table, or when the id is absent; callers
     * treat null as "placement not found" or as "no show limit".
     */
    private PlacementConfig getPlacement(String placementId) {

        return config == null || config.getUnits() == null ? null : (PlacementConfig) config.getUnits().get(placementId);
    }

    private boolean isPkgMgrStale() {

        // A null pkgMgr counts as not stale, so loads proceed before any package-manager data has
        // been fetched or restored.
        return pkgMgr != null && pkgMgr.isStale();
    }

    /**
     * Called once at the end of init. workerHandler exists only after this runs, and the
     * connectivity receiver registered here is what later calls scheduleSync.
     */
    private void startSchedulers(final Context context) {

        syncThread.start();

        workerHandler = new Handler(syncThread.getLooper());

        // 有网络上报
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                logger.info("onReceive intent:" + intent);

                String action = intent.getAction();

                try {

                    // Only a connectivity change that leaves an active, connected network triggers
                    // a report retry; disconnect broadcasts do nothing.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

                        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {

                            scheduleSync();
                        }
                    }
                } catch (Exception e) {

                    logger.error("onReceive", e);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // 上报
        new PeriodicTask(workerHandler, new PeriodicTask.Callback() {

            // Retries pending reports every 300 000 ms (5 minutes), first after 60 000 ms.
            @Override
            public boolean onTick() {

                syncReports();
                return false;
            }
        }, 300000L).start(60000L);

        // 配置同步
        new PeriodicTask(workerHandler, new PeriodicTask.Callback() {

            @Override
            public boolean onTick() {
                // Config and package-manager syncs run back to back on the worker thread, first at
                // once and then every 3 600 000 ms (1 hour); each applies its own six-hour
                // throttle, so most ticks return early.
                syncConfig();
                syncPkgMgr();
                return false;
            }
        }, 3600000L).start(0L);
    }

    /**
     * Core load path shared by every public load. Checks run in a fixed order and the first
     * failing one reports through proxy with a code: 4 for an unknown placement, 4 disabled, 7
     * show-limited, 8 network required but absent, 9 probability roll lost, 4 stale package
     * config. The session id is returned on failure too, so callers can match later events.
     */
    private String loadAdById(final Context context, final String placementId, Map<String, Object> params, final AdUnitCallback<AdUnit> callback) {

        checkInitialized();
        checkMainThread();

        String sessionId = AdUtils.createSessionId(params);

        AdLoader<AdUnit> loader = new AdLoader<>();
        if (callback != null) {
            loader.addCallback(callback);
        }
        // Any load failure commits a show against the placement limiter, so a failed attempt is
        // counted the same way as a shown ad.
        loader.addLoadCallback(new AdLoadCallback<AdUnit>() {

            @Override
            protected void onFail(AdUnit ad, String error) {

                commitShow(placementId, ad, error);
            }
        });

        AdRequest request = AdUtils.parseRequest(params);
        int cacheType = AdUtils.getCacheType(params);
        EventReporter<AdUnit> report = createReport(placementId, sessionId, cacheType);

        // Failures decided before a load starts are delivered through proxy, which combines loader
        // with the event reporter, while the real load below is given loader itself.
        AdLoader<AdUnit> proxy = new AdLoader<>(loader, report);

        PlacementConfig placement = getPlacement(placementId);

        if (placement == null) {
            logger.warn("loadAd placement not found:" + placementId);
            AdUtils.notifyFailed(mainHandler, proxy, noopAd, 4, "placement not found", null);
        } else if (!placement.isEnabled()) {
            logger.warn("loadAd placement not enable:" + placementId);
            AdUtils.notifyFailed(mainHandler, proxy, noopAd, 4, "placement disabled", null);
        } else if (!canShow(placementId, cacheType)) {
            ShowLimiter limiter = getShowLimiter(placementId);

            logger.warn("loadAd placement limited:" + placementId + " cacheType:" + cacheType + " lastCount:" +
                    limiter.getShowCount() + " lastTime:" + TimeUtils.format(limiter.getLastShowTime()));
            AdUtils.notifyFailed(mainHandler, proxy, noopAd, 7, "placement limited", null);
        } else if ((request == null ? false : request.networkRequired) && !DeviceInfo.isNetworkAvailable(appContext)) {

            logger.warn("loadAd placement network required:" + placementId);
            AdUtils.notifyFailed(mainHandler, proxy, noopAd, 8, "placement network required", null);
        } else if (JsonUtils.isCacheType(cacheType, CacheType.NONE) && !passesProbability(placement)) {

            logger.warn("loadAd placement probability:" + placementId);
            AdUtils.notifyFailed(mainHandler, proxy, noopAd, 9, "probability", null);
        } else if (isPkgMgrStale()) {

            AdUtils.notifyFailed(mainHandler, proxy, noopAd, 4, "error config", null);
        } else {

            // params may be null on a direct call; a new map is made so the placement, session,
            // reporter, manager, app id and debug entries can be added.
            if (params == null) {
                params = new HashMap<>();
            }
            AdUtils.putPlacement(params, placementId);
            AdUtils.putSessionId(params, sessionId);
            AdUtils.putEventReporter(params, report);

            AdUtils.putManager(params, this);

            AdUtils.putAppId(params, !StringUtils.isEmpty(configuration.appId) ? configuration.appId : fallbackAppId);
            AdUtils.putDebug(params, configuration.debug);

            // 从缓存获取
            if (JsonUtils.isCacheType(cacheType, CacheType.NONE)) {
                // get consumes the cached entry; the callback is also added to the entry's
                // original loader so further events from that ad reach this caller.
                AdCache.CacheEntry cachedEntry = cache.get(placementId);

                if (cachedEntry != null) {
                    // A CachedAdLoader entry whose placement allows caching is told to load with
                    // fallback, reusing the entry's loader; any other entry is reported as loaded
                    // at once.
                    if (cachedEntry.ad instanceof CachedAdLoader && AdUtils.canCache(placement)) {
                        if (callback != null) {
                            cachedEntry.loader.addCallback(callback);
                        }
                        ((CachedAdLoader) cachedEntry.ad).loadAdWithFallback(context, AdUtils.buildParams(getSdkSettings(), placement, null, params), cachedEntry.loader, callback);
                        return sessionId;
                    } else {
                        if (callback != null) {
                            callback.onLoaded(cachedEntry.ad);
                        }

                        if (callback != null) {

                            cachedEntry.loader.addCallback(callback);
                        }
                        return sessionId;
                    }
                }
            }

            // No usable cached entry or not an immediate load: build a fresh ad from the placement
            // config and start its load.
            AdInfo adInfo = AdUtils.buildInfo(placement);
            final AdUnit ad = AdUtils.createAd(placement, adInfo);
            // A null from createAd means no ad could be built from this placement; it is reported
            // with code 4.
            if (ad == null) {
                logger.warn("loadAd create fail:" + placementId);
                AdUtils.notifyFailed(mainHandler, proxy, noopAd, 4, "create fail:" + placementId, null);
            } else {

                AdUtils.load(context, ad, getSdkSettings(), placement, adInfo, params, loader);
            }
        }

        return sessionId;
    }

    /**
     * Shared by preload (autoCache false) and the auto cache refill (autoCache true). The cache
     * type tells loadAdById not to consume from the cache and which limiter test to use: ONCE for
     * auto cache, ALWAYS for preload.
     */
    private String loadRequest(final Context context, final AdRequest request, final AdUnitCallback<AdUnit> callback, final boolean autoCache) {

        checkInitialized();
        checkMainThread();

        final String placementId = request.placementId;
        final String sessionId = !StringUtils.isEmpty(request.sessionId) ? request.sessionId : AdUtils.generateSessionId();

        Map<String, Object> params = new HashMap<>();
        if (request.listener != null) {
            AdUtils.putRange(params, AdUtils.range(request.listener.min, request.listener.max));
        }
        AdUtils.putRequest(params, request);
        AdUtils.putSessionId(params, sessionId);
        AdUtils.putCacheType(params, autoCache ? CacheType.ONCE.getValue() : CacheType.ALWAYS.getValue());

        // 不是自动缓存，且存在缓存，则直接返回
        if (!autoCache) {
            // A preload that finds an entry uses peek, which leaves it cached, and answers from it
            // without starting a new load.
            AdCache.CacheEntry cachedEntry = cache.peek(placementId);
            if (cachedEntry != null) {

                if (callback != null) {
                    callback.onLoaded(cachedEntry.ad);
                    cachedEntry.loader.addCallback(callback);
                }

                logger.info("preload cached placementId:" + placementId + " autoCache:" + autoCache);
                return sessionId;
            }
        }

        // 加入缓存
        final AdLoader<AdUnit> loader = new AdLoader<>();
        // The cache entry is written on the first successful load only; the added flag stops a
        // second onLoaded from the same loader from inserting a duplicate.
        loader.addLoadCallback(new AdLoadCallback<AdUnit>() {

            boolean added = false;

            @Override
            public void onLoaded(AdUnit ad) {
                onAdReady(ad);
            }

            @Override
            protected void onFail(AdUnit ad, String error) {

                onFailAd(ad, error);
            }

            public void onAdReady(AdUnit ad) {

                if (!this.added) {
                    AdInfo info = toAdContainer(ad).getAdInfo();
                    // Expiry is computed from the current SDK settings and the loaded ad's AdInfo.
                    long expireTime = AdUtils.expireTime(getSdkSettings(), info);

                    cache.put(placementId, ad, loader, expireTime);
                    this.added = true;
                    logger.info("preload ok placementId:" + placementId + " autoCache:" + autoCache + " expire:" + expireTime + " added:" + this.added);
                }
            }

            protected void onFailAd(AdUnit ad, String error) {

                // Drops this ad from the cache if it was stored, so a later failure does not leave
                // a dead entry behind.
                cache.removeAd(ad, false);
            }
        });

        if (callback != null) {
            loader.addCallback(callback);
        }
        // loader is passed as the callback, so cache writes happen alongside the caller's callback
        // when loadAdById reports success.
        return loadAdById(context, placementId, params, loader);
    }

    /**
     * Stores one loaded ad for the placement, or answers from an existing entry without loading
     * again.
     */
    public String preload(final Context context, final AdRequest request, final AdUnitCallback<AdUnit> callback) {

        return loadRequest(context, request, callback, false);
    }

    public void setConfigJson(String json) {

        // Parses then delegates, so a parse that yields null is logged and ignored by setConfig.
        AdConfigPayload config = JsonUtils.parse(json, AdConfigPayload.class);
        this.setConfig(config);
    }

    /**
     * Must run once before any load; a second call throws even with the same configuration. The
     * saved config and pkgmgr are restored before settings are built, so the network initializers
     * see the last known remote config, and schedulers start last because the sync tasks read
     * configuration.
     */
    public void init(AdConfig configuration) {

        if (configuration == null) {
            throw new IllegalArgumentException("configuration can not be null!");
        }

        if (this.configuration != null) {
            throw new IllegalStateException("already initialized!");
        }

        this.configuration = configuration;

        if (!StringUtils.isEmpty(this.configuration.testDeviceId)) {
            AdSettings.addTestDevice(this.configuration.testDeviceId);
        }

        // Restoring the last saved config lets loads work before the first successful sync,
        // including offline.
        config = JsonUtils.load(getPreferences(), "config", AdConfigPayload.class);
        pkgMgr = JsonUtils.load(getPreferences(), "pkgmgr", PkgMgrConfig.class);

        SdkSettings settings = getSdkSettings();
        ReportInitializer.init(appContext, settings.getAppKey(), settings.getRegion(), settings.getChannel());
        AdInit.init(appContext, settings);
        PresageInitializer.init(appContext, settings);

        onConfigChanged(config);

        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Each new activity triggers a prefetch from the current config when prefetch is
            // enabled, then 200 ms later calls AdUtils.scheduleHide with 2000 ms; the weak
            // reference lets an activity that is gone by then be skipped.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdActivities.put(activity, activity.getTaskId());

                AdConfigPayload configs = config;
                if (configs != null && configs.getConfig() != null && AdUtils.isPrefetchEnabled()) {
                    Prefetcher.prefetch(appContext, configs.getConfig().getPrefetch());
                }

                final WeakReference<Activity> ref = new WeakReference<Activity>(activity);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity active = ref.get();
                        if (active != null) {
                            AdUtils.scheduleHide(active, 2000L);
                        }
                    }
                }, 200L);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivities.put(activity, activity.getTaskId());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumedActivities.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdActivities.remove(activity);
            }
        });

        // The image loader is a process-wide singleton; it is configured here only if not yet set
        // up, with disk caching on, memory caching off and a 300 ms fade-in.
        if (this.configuration.useDownloader && !ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config =
                    new ImageLoaderConfiguration.Builder(appContext).defaultDisplayImageOptions(
                            new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(300)).build()
                    ).build();
            ImageLoader.getInstance().init(config);
        }

        // First cache check after timeoutMs, then every syncIntervalMs.
        periodicTask.setInterval(this.configuration.syncIntervalMs);
        periodicTask.start(this.configuration.timeoutMs);
        // Cache events are only logged, and only when logging is on; keys are cast to String
        // because the cache is keyed by placement id.
        cache.setListener(new AdCache.CacheListener() {

            @Override
            public void onAdd(Object key, AdUnit ad, long expire) {

                logAdd((String) key, ad, expire);
            }

            @Override
            public void onFetch(Object key, AdUnit ad) {

                logFetch((String) key, ad);
            }

            @Override
            public void onPurge(Object key, AdUnit ad, long expire) {

                logPurge((String) key, ad, expire);
            }

            @Override
            public void onClear(Object key, AdUnit ad) {

                logClear((String) key, ad);
            }

            @Override
            public void onRemove(Object key, AdUnit ad) {

                logRemove((String) key, ad);
            }

            public void logAdd(String key, AdUnit ad, long expire) {
                if (logger.isLoggable()) {
                    logger.info("Cache add placementId:" + key + " expire:" + TimeUtils.format(expire) + " ad:" + AdUtils.describe(toAdContainer(ad)));
                }
            }

            public void logFetch(String key, AdUnit ad) {
                if (logger.isLoggable()) {
                    logger.info("Cache fetch placementId:" + key + " ad:" + AdUtils.describe(toAdContainer(ad)));
                }
            }

            public void logPurge(String key, AdUnit ad, long expire) {
                if (logger.isLoggable()) {
                    logger.info("Cache purge placementId:" + key + " expire:" + TimeUtils.format(expire) + " ad:" + AdUtils.describe(toAdContainer(ad)));
                }
            }

            public void logClear(String key, AdUnit ad) {
                if (logger.isLoggable()) {
                    logger.info("Cache clear placementId:" + key + " ad:" + AdUtils.describe(toAdContainer(ad)));
                }
            }

            public void logRemove(String key, AdUnit ad) {
                if (logger.isLoggable()) {
                    logger.info("Cache remove placementId:" + key + " ad:" + AdUtils.describe(toAdContainer(ad)));
                }
            }
        });

        // Gets the application context, so the connectivity receiver is tied to the process rather
        // than to an activity.
        startSchedulers(appContext);
    }

    /**
     * Throws if init has not run. A null payload is ignored and an equal one is a no-op, so
     * repeated identical syncs do not rewrite preferences; only a real change is saved under
     * "config" and passed to onConfigChanged.
     */
    public void setConfig(AdConfigPayload config) {

        if (logger.isLoggable()) {
            logger.info("config:" + JsonUtils.toJson(config));
        }

        checkInitialized();

        if (config == null) {
            logger.warn("config not valid:" + JsonUtils.toJson(config));
            return;
        }

        if (this.config == null || !this.config.isEqualTo(config)) {
            this.config = config;
            JsonUtils.save(getPreferences(), "config", this.config);

            if (logger.isLoggable()) {
                logger.info("config success:" + JsonUtils.toJson(config));
            }
            onConfigChanged(this.config);
        } else {
            logger.info("config not changed!");
        }
    }

    private void onConfigChanged(AdConfigPayload config) {

    }

    /**
     * Unlike setConfig it does not require init. A null payload is ignored, an equal one is a
     * no-op, and a change is stored and saved under "pkgmgr".
     */
    public void setPkgMgr(PkgMgrConfig pkgMgrConfig) {

        if (logger.isLoggable()) {
            logger.info("pkgMgr:" + JsonUtils.toJson(pkgMgrConfig));
        }
        if (pkgMgrConfig == null) {
            logger.warn("pkgMgr not valid:" + JsonUtils.toJson(pkgMgrConfig));
            return;
        }

        if (this.pkgMgr == null || !this.pkgMgr.isEqualTo(pkgMgrConfig)) {
            this.pkgMgr = pkgMgrConfig;
            JsonUtils.save(getPreferences(), "pkgmgr", this.pkgMgr);

            if (logger.isLoggable()) {
                logger.info("pkgmgr success:" + JsonUtils.toJson(pkgMgrConfig));
            }
        } else {
            logger.info("pkgMgr not changed!");
        }
    }

    private void checkInitialized() {

        // configuration is set only by init, so this rejects any call made before it.
        if (configuration == null) {
            throw new IllegalStateException("not initialized!");
        }
    }

    /**
     * Needs workerHandler, which exists only after startSchedulers; removing a queued syncRunnable
     * first keeps at most one pending run.
     */
    private void scheduleSync() {

        workerHandler.removeCallbacks(syncRunnable);
        workerHandler.post(syncRunnable);
    }

    private void reportConfigFail(String error) {

        Map<String, Object> properties = new HashMap<>();
        properties.put("msg", error);
        trackEvent("AdSdkSyncConfigFail", properties);
    }

    private void reportConfigSuccess(String fileVersion) {

        Map<String, Object> properties = new HashMap<>();
        properties.put("file_ver", fileVersion);
        trackEvent("AdSdkSyncConfigSuccess", properties);
    }

    private void checkMainThread() {

        // Public load paths require the main thread because the cache, the request map and the
        // activity maps are used without locks.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalThreadStateException("must be called in main thread!");
        }
    }

    /**
     * Runs on the worker thread. Skips when no config URL is set or the throttle is unmet;
     * otherwise sends app and device data as query parameters, decrypts the body, and on code 0
     * hands the payload to setConfig on the main thread.
     */
    private void syncConfig() {

        if (configuration == null || StringUtils.isEmpty(configuration.configUrl)) {
            logger.info("syncConfig no config url!");
            return;
        }

        // 限制间隔
        long syncInterval = 21600000L >= 3600000L ? 21600000L : 3600000L;
        // The constant expression picks the larger of 21 600 000 ms (6 hours) and 3 600 000 ms (1
        // hour), so config syncs are at least six hours apart, tracked under "config_last_sync" in
        // the SDK preferences.
        MinIntervalCondition syncLimiter = new MinIntervalCondition(getPreferences(),
                "config_last_sync", syncInterval);
        if (!syncLimiter.isMet()) {
            logger.info("syncConfig interval limited! syncInterval:" + syncInterval);
            return;
        }

        long current = System.currentTimeMillis();

        final AdConfig configuration = this.configuration;

        ConfigRequest request = new ConfigRequest();

        request.setAppId(configuration.appId);
        request.setPackageName(appContext.getPackageName());
        request.setVersionCode(DeviceInfo.getAppVersionCode(appContext));
        request.setOperator(DeviceInfo.getOperator(appContext));
        request.setLanguage(DeviceInfo.getLanguage(appContext));
        request.setCountry(DeviceInfo.getCountry(appContext));
        request.setOsVersion(Build.VERSION.SDK_INT);
        request.setSdkVersionCode(75);
        request.setSdkVersionName("1.0.75");
        request.setExtra(null);
        request.setAppKey(configuration.appKey);

        try {

            JSONObject paramsJson = new JSONObject();
            request.toJson(paramsJson);

            String url = StringUtils.appendQuery(configuration.configUrl, paramsJson);
            if (logger.isLoggable()) {
                logger.info("syncConfig url:" + url);
            }

            String res = HttpClient.fetch(url, DeviceInfo.getHeaders(appContext));
            if (logger.isLoggable()) {
                logger.info("syncConfig res:" + res);
            }
            if (StringUtils.isEmpty(res)) {
                reportConfigFail("empty");
                return;
            }
            byte[] data = res.getBytes("utf-8");
            // decrypt returns null when decoding or decryption fails; the String constructor then
            // throws, and the catch below only logs it.
            data = decrypt(data, "DES_KEY_PLACEHOLDER");

            String resJson = new String(data, "utf-8");
            if (logger.isLoggable()) {
                logger.info("syncConfig decrypt:" + resJson);
            }

            final ConfigResponse resp = new ConfigResponse();
            resp.parse(new JSONObject(resJson));
            // A nonzero code is reported with its message and the throttle is not committed, so
            // the next hourly tick tries again.
            if (resp.getCode() != 0) {
                if (logger.isLoggable()) {
                    logger.warn("syncConfig fail error:" + resp.getMessage());
                }
                reportConfigFail(resp.getMessage());
                return;
            } else {
                // setConfig is posted to the main thread, while the success event and the throttle
                // commit happen here at once, before the post has run.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setConfig(resp.getPayload());
                    }
                });
                reportConfigSuccess(resp.getFileVer());
                syncLimiter.commit();
            }
        } catch (Throwable t) {

            logger.error("syncConfig", t);
        }
    }

    /**
     * Default native binding to the resource ids in Defaults; AdRequest uses it when built without
     * options.
     */
    public static AdOptions createOptions(Context context) {

        return new NativeAdViewBinderBuilder(context)
                .setLayoutId(Defaults.Layout.LAYOUT_ID)
                .setIconImageId(Defaults.Ids.ICON_IMAGE_ID)
                .setTitleId(Defaults.Ids.TITLE_ID)
                .setTextId(Defaults.Ids.TEXT_ID)
                .setCallToActionId(Defaults.Ids.CALL_TO_ACTION_ID)
                .setHeadlineId(Defaults.Ids.HEADLINE_ID)
                .setMainImageId(Defaults.Ids.MAIN_IMAGE_ID)
                .setAdChoicesId(Defaults.Ids.AD_CHOICES_ID)
                .setMediaContainerId(Defaults.Ids.MEDIA_CONTAINER_ID)
                .setPrivacyFallbackId(Defaults.Ids.PRIVACY_FALLBACK_ID)
                .setPrivacyInformationIconImageId(Defaults.Ids.PRIVACY_INFORMATION_ICON_ID);
    }

    public boolean hasCache(String placementId) {

        // True when at least one entry is cached for the placement, without consuming or checking
        // it.
        return cache.count(placementId) > 0;
    }

    // 加载并展示广告, 返回sessionId
    public String loadAdAsync(final Context context, final AdRequest request, final AdUnitCallback<AdUnit> callback) {

        // Loads for immediate display with cache type NONE, so loadAdById may consume a cached ad
        // and rolls the placement probability. Throws unless initialized and called on the main
        // thread.
        checkInitialized();
        checkMainThread();

        final String placementId = request.placementId;
        final String sessionId = !StringUtils.isEmpty(request.sessionId) ? request.sessionId : AdUtils.generateSessionId();

        Map<String, Object> params = new HashMap<>();
        if (request.listener != null) {

            AdUtils.putRange(params, AdUtils.range(request.listener.min, request.listener.max));
        }
        AdUtils.putRequest(params, request);
        AdUtils.putSessionId(params, sessionId);
        AdUtils.putCacheType(params, CacheType.NONE.getValue());

        // The wrapping AdLoader combines a listener that shows each loaded ad into the request's
        // group with the caller's callback.
        return loadAdById(context, placementId, params, new AdLoader<AdUnit>(new AdCallbackListener<AdUnit>() {

            @Override
            public void onLoaded(AdUnit ad) {

                onAdReady(ad);
            }

            public void onAdReady(AdUnit ad) {

                showAd(context, ad, request);
            }
        }, callback));
    }

    /**
     * Each instanceof test overrides the previous result, so the last matching type wins; a
     * CachedAdLoader yields its loaded ad, and a type matching none gives null.
     */
    public static AdContainer toAdContainer(AdUnit ad) {

        AdContainer info = ad instanceof CachedAdLoader ? ((CachedAdLoader) ad).getLoadedAd() : null;
        info = ad instanceof BannerAd ? (BannerAd) ad : info;
        info = ad instanceof NativeAdBase ? (NativeAdBase) ad : info;
        info = ad instanceof InterstitialBase ? (InterstitialBase) ad : info;
        info = ad instanceof InterstitialBase ? (AdContainer) ad : info;

        return info;
    }

    /**
     * One display path is chosen from the container type and the request's flags: banners and
     * natives need a live group, interstitials only showVideo. Anything else, including a
     * collected group or a null container, does nothing.
     */
    public static void showAd(Context context, AdUnit ad, AdRequest request) {

        final ViewGroup group = request.getGroup();

        AdContainer info = toAdContainer(ad);

        if (info instanceof BannerAd && request.showBanner && group != null) {
            if (request.makeVisible) {

                group.setVisibility(View.VISIBLE);
            }
            if (request.removeOthers) {

                showOnlyView(group, ((BannerAd) info).getView());
            }
            BannerAd.attach((BannerAd) info, group);
            return;
        } else if (info instanceof NativeAdBase && request.showNative && group != null) {
            AdOptions options = request.options;

            if (options == null) {
                return;
            }

            View view = ((NativeAdBase) info).createView(context, options, group);
            if (view == null) {
                return;
            }

            if (request.makeVisible) {

                group.setVisibility(View.VISIBLE);
            }
            if (request.removeOthers) {

                showOnlyView(group, view);
            }
            // createView may return a view already attached to the group; adding it again would
            // throw, so it is added only when it has no parent.
            if (view.getParent() == null) {
                group.addView(view);
            }
            return;
        } else if (info instanceof InterstitialBase && request.showVideo) {

            ((InterstitialBase) info).show();
            return;
        }
    }

    /**
     * Leaves view as the only child. Example: children [a, b, v, c] give index 2; removing two
     * from 0 leaves [v, c], then removing one from 1 leaves [v]. When view is not a child, all
     * children are removed.
     */
    static void showOnlyView(ViewGroup group, View view) {

        final int num = group.indexOfChild(view);
        if (num < 0) {

            group.removeAllViews();
        } else {

            group.removeViews(0, num);
            // view is now the first child; remove everything after it
            group.removeViews(1, group.getChildCount() - 1);
        }
    }

    private void trackEvent(String eventId, Map<String, Object> properties) {

        // Without init or without a listener the event is only logged, never dropped silently.
        if (configuration == null || configuration.listener == null) {
            if (logger.isLoggable()) {
                logger.info("onEvent without analytics provider eventId:" + eventId + " params:" + properties);
            }
        } else {
            if (logger.isLoggable()) {
                logger.info("onEvent eventId:" + eventId + " params:" + properties);
            }
            configuration.listener.onEvent(eventId, properties);
        }
    }

    /**
     * Every event from this reporter carries placementId, sessionId and the cache type, and goes
     * through trackEvent to the configured listener.
     */
    private <T extends AdUnit> EventReporter<T> createReport(String placementId, String sessionId, int cacheType) {

        Map<String, Object> properties = new HashMap<>();

        properties.put("placementId", placementId);
        properties.put("sessionId", sessionId);
        properties.put("cache", cacheType);

        return new AdEvent<>(new EventListener() {

            @Override
            public void onEvent(String eventId, Map<String, Object> properties) {

                trackEvent(eventId, properties);
            }
        }, placementId, properties);
    }

    boolean canShow(String placementId, int cacheType) {

        // No placement config means no limiter, so the show is allowed.
        ShowLimiter limiter = getShowLimiter(placementId);

        if (limiter == null) {
            return true;
        }

        // 类型一致
        if (JsonUtils.isCacheType(cacheType, CacheType.NONE)) {

            return limiter.checkOnce();
        } else {

            return limiter.isAllowedAt(System.currentTimeMillis());
        }
    }

    /**
     * Counts a show against the placement limiter at most once per ad; showTimes remembers counted
     * ads with their time, and its weak keys let destroyed ads drop out. Returns false when
     * already counted or when the placement has no config.
     */
    boolean commitShow(String placementId, AdUnit ad, String chance) {

        boolean committed = false;
        if (!showTimes.containsKey(ad)) {
            ShowLimiter limiter = getShowLimiter(placementId);
            if (limiter != null) {
                logger.info("checkCommitPlacementShowControl chance:" + chance);
                long now = System.currentTimeMillis();
                limiter.commit(now);
                showTimes.put(ad, now);
                committed = true;
            }
        }
        return committed;
    }

    /**
     * Built fresh on each call over the "adsdk_status" preferences, so limiter state lives in
     * storage under per-placement keys. A negative show limit means unlimited and becomes
     * Integer.MAX_VALUE.
     */
    private ShowLimiter getShowLimiter(String placementId) {

        PlacementConfig placement = getPlacement(placementId);
        return placement == null ? null : new ShowLimiter(appContext.getSharedPreferences("adsdk_status", Context.MODE_PRIVATE),
                "last_show_time_" + placementId,
                placement.getShowIntervalMs(),
                "last_show_count_" + placementId,
                placement.getShowLimit() < 0 ? Integer.MAX_VALUE : placement.getShowLimit(),
                false
        );
    }

    /**
     * Runs on the main thread through periodicTask. Purges expired entries first, then evicts
     * cached placements that are missing, disabled or show-limited, then preloads each enabled
     * auto-cache placement whose cached count is below its cacheCount.
     */
    private void autoCheckCache() {

        if (logger.isLoggable()) {
            logger.info("Cache auto check start");
        }

        cache.clearExpired();

        if (!autoCheckEnabled) {
            if (logger.isLoggable()) {
                logger.info("Cache auto check disabled");
            }
            return;
        }

        Hashtable<String, PlacementConfig> placements = config == null ? null : config.getUnits();

        if (placements == null || placements.size() <= 0) {
            if (logger.isLoggable()) {
                logger.info("Cache auto check no placements");
            }
            return;
        }

        long now = System.currentTimeMillis();

        Set<String> cachedIds = cache.keys();
        for (String placementId : cachedIds) {

            PlacementConfig placement = placements.get(placementId);
            boolean enabled = placement != null && placement.isEnabled();
            ShowLimiter limiter = getShowLimiter(placementId);
            boolean showLimited = limiter != null && !limiter.isAllowedAt(now);

            if (placement == null || !enabled || showLimited) {
                if (logger.isLoggable()) {
                    logger.info("Cache auto check clear placementId:" + placementId + " enable:" + enabled + " showLimited:" + showLimited);
                }

                cache.remove(placementId);
            }
        }

        if (configuration == null) {
            logger.warn("Cache auto check not initialized!");
            return;
        }

        Set<String> placementIds = placements.keySet();
        for (Object idObj : placementIds) {

            String placementId = (String) idObj;

            PlacementConfig placement = placements.get(placementId);
            boolean enabled = placement != null && placement.isEnabled();
            boolean autoCache = placement != null && placement.isAutoCache();
            ShowLimiter limiter = getShowLimiter(placementId);
            boolean showLimited = limiter != null && !limiter.isAllowedAt(now);

            if (placement == null || !enabled || !autoCache || showLimited) {
                if (logger.isLoggable()) {
                    logger.info("Cache auto check skip placementId:" + placementId + " enable:" + enabled +
                            " autoCache:" + autoCache + " showLimited:" + showLimited);
                }
                continue;
            }

            int oldCount = cache.count(placementId);
            // Example: cacheCount 2 with two cached skips; with one cached, one preload starts.
            // Each pass starts at most one load per placement.
            if (placement.getCacheCount() <= cache.count(placementId)) {
                if (logger.isLoggable()) {
                    logger.info("Cache auto check cached placementId:" + placementId + " count:" + oldCount);
                }
                continue;
            }

            // 加载
            if (logger.isLoggable()) {
                logger.info("Cache auto check preload placementId:" + placementId);
            }

            // Uses a saved request for the placement if there is one, otherwise one with all
            // display flags off, so the preloaded ad is only cached, not shown.
            AdRequest request = requests.get(placementId);
            if (request == null) {
                request = new AdRequest.AdRequestBuilder(appContext, placementId).
                        setShowBanner(false).
                        setShowNative(false).
                        setShowVideo(false).
                        setMakeVisible(false).
                        setRemoveOthers(false).build();
            }
            // autoCache true makes loadRequest skip its peek shortcut and tag the load as ONCE.
            loadRequest(appContext, request, null, true);
        }
    }

    private SdkSettings getSdkSettings() {

        // Built from the remote config's settings section when present, else defaults, and rebuilt
        // on each call, so a config change applies to the next load.
        SdkSettings settings = config != null && config.hasConfig() ? new SdkSettings(config.getConfig()) : new SdkSettings();

        if (this.configuration != null) {

        }

        return settings;
    }

    private void reportPkgMgrSuccess(String pkgName, int pkgVersion) {

        Map<String, Object> properties = new HashMap<>();
        properties.put("pkg_name", pkgName);
        properties.put("pkg_version", pkgVersion);
        trackEvent("AdSdkSyncPkgMgrSuccess", properties);
    }

    private void reportPkgMgrFail(String error) {

        Map<String, Object> properties = new HashMap<>();
        properties.put("msg", error);
        trackEvent("AdSdkSyncPkgMgrFail", properties);
    }

    /**
     * Same six-hour throttle as syncConfig under its own key. Queries SdkUrls.PKG_MGR_URL with
     * package name and version code; the body is read as plain JSON, success is code 200 rather
     * than 0, and then the config is applied on the main thread.
     */
    private void syncPkgMgr() {

        long syncInterval = 21600000L >= 3600000L ? 21600000L : 3600000L;
        MinIntervalCondition syncLimiter = new MinIntervalCondition(getPreferences(),
                "pkg_mgr_last_sync", syncInterval);
        if (!syncLimiter.isMet()) {
            logger.info("syncConfig interval limited! syncInterval:" + syncInterval);
            return;
        }

        PkgMgrRequest request = new PkgMgrRequest();

        request.setPackageName(appContext.getPackageName());
        request.setVersionCode(DeviceInfo.getAppVersionCode(appContext));

        try {

            JSONObject paramsJson = new JSONObject();
            request.toJson(paramsJson);

            String url = StringUtils.appendQuery(SdkUrls.PKG_MGR_URL, paramsJson);
            logger.info("syncPkgMgr url:" + url);

            String res = HttpClient.fetch(url, DeviceInfo.getHeaders(appContext));
            logger.info("syncPkgMgr res:" + res);

            if (StringUtils.isEmpty(res)) {
                reportPkgMgrFail("empty");
                return;
            }

            String resJson = new String(res.getBytes("utf-8"), "utf-8");

            final PkgMgrResponse resp = new PkgMgrResponse();
            resp.parse(new JSONObject(resJson));

            int code = resp.getCode();

            if (code != 200) {
                if (logger.isLoggable()) {
                    logger.warn("syncPkgMgr fail error:" + resp.getMessage());
                }
                reportPkgMgrFail(resp.getMessage());
                return;
            } else {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setPkgMgr(resp.getConfig());
                    }
                });
                // Reports the app's own package name and version code, the values sent in the
                // request, not fields read from the response.
                reportPkgMgrSuccess(appContext.getPackageName(), DeviceInfo.getAppVersionCode(appContext));
                syncLimiter.commit();
            }
        } catch (Throwable t) {

            logger.error("syncPkgMgr: ", t);
        }
    }

    /**
     * Percent roll: values below 0 or at least 100 always pass; otherwise nextInt(100) yields 0 to
     * 99, so a probability of 30 passes for rolls 0 to 29, 30 of 100 outcomes.
     */
    private static boolean passesProbability(PlacementConfig placement) {

        return placement == null || placement.getProbability() < 0 || placement.getProbability() >= 100 || random.nextInt(100) < placement.getProbability();
    }

    /**
     * Base64-decodes the text (NO_WRAP), then DES-decrypts with the provider's default mode and
     * padding for "DES"; any exception is printed and null is returned.
     */
    private static byte[] decrypt(byte[] data, String password) {

        byte[] ret = null;
        try {
            java.security.Key key = buildDesKey(password);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            ret = cipher.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * DES needs an 8-byte key: the password's default-charset bytes are copied into an 8-byte
     * array, so longer passwords are cut to their first 8 bytes and shorter ones are padded with
     * zero bytes.
     */
    private static java.security.Key buildDesKey(String password) {

        java.security.Key key = null;
        try {
            byte[] bytes = password.getBytes();

            byte[] key8 = new byte[8];
            for (int i = 0; i < key8.length && i < bytes.length; i++) {

                key8[i] = bytes[i];
            }
            key = new SecretKeySpec(key8, "DES");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return key;
    }
}
