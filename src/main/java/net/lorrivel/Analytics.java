/*
 * Keeps one Analytics per process, built by getInstance from the application context, which it
 * also hands to AnalyticsUtil for static callers. A single init call stores an AnalyticsConfig and
 * creates or starts each backend whose key or flag that config carries, and the config then stays
 * for the life of the object. logEvent and logEventWithParams forward to private workers that
 * check enabled and then each backend's readiness on every call, so events sent before init are
 * dropped, not queued. Map parameters are converted per backend: typed values go into a Bundle for
 * Firebase, and string forms go into a plain map for the tracker.
 */
package net.lorrivel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends events to Firebase and a Google tracker once init has supplied a config. AppsFlyer and
 * the stat service are only started in init and get no events from this class.
 */
public class Analytics {

    /**
     * Each debug line below is guarded by isLoggable, so its message string is only concatenated
     * when it would actually be logged.
     */
    static final Logger log = LoggerFactory.getLogger("Analytics");

    /**
     * Passed as the third argument of startStatService in init.
     */
    private static final String statSDKVersion = "3.3.1";

    /**
     * The application context when the object comes from getInstance, but whatever the caller
     * passed when the public constructor is used directly; init casts this value to Application
     * for AppsFlyer.
     */
    private final Context context;
    /**
     * volatile so that the unlocked first check in getInstance sees either null or a fully
     * constructed object.
     */
    private volatile static Analytics instance;
    /**
     * Starts true and is only read in this class: when false, both log workers return at once and
     * init stores the config but starts no SDK.
     */
    private boolean enabled = true;
    /**
     * Held as Object and cast by getFirebaseAnalytics; stays null until init creates it, which
     * keeps isFirebaseReady false.
     */
    private Object firebaseAnalytics;
    private Object googleTracker;
    /**
     * Null until init runs. Every is*Enabled check reads it, and init uses a non-null value to
     * reject a second call.
     */
    private AnalyticsConfig config;

    /**
     * Building an instance here neither registers it as the singleton nor sets AnalyticsUtil's
     * context.
     */
    public Analytics(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the fast path skips the lock once an instance exists, and the
     * re-check inside the lock stops two racing threads from each creating one. After the first
     * call, the context argument is only used if an instance does not exist yet.
     */
    public static Analytics getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        // A null context throws NullPointerException here, before any instance exists. The
        // singleton keeps the application context, not the context it was given.
        Context appContext = context.getApplicationContext();
        synchronized (Analytics.class) {
            if (instance != null) {
                return instance;
            }
            instance = new Analytics(appContext);
            // Gives the static AnalyticsUtil wrappers the context they later pass back into
            // getInstance.
            AnalyticsUtil.setContext(appContext);
            return instance;
        }
    }

    /**
     * Each backend is tried on its own, so an exception from Firebase still lets the Google send
     * go ahead. Before init, config is null and nothing is sent.
     */
    private void logEventLabeled(String action, String label, String value) {
        if (log.isLoggable()) log.debug("onEventInternal: enabled:" + enabled + " action:" + action + " label:" + label + " value:" + value);
        if (!enabled) return;

        try {
            if (isFirebaseReady()) {
                Bundle params = new Bundle();
                // Both go in as strings; AnalyticsUtil.logEvent passes a null value, so Firebase
                // then receives a null "value" entry.
                params.putString("label", label);
                params.putString("value", value);
                getFirebaseAnalytics().logEvent(action, params);
            }
        }
        catch (Exception e) {
            log.error("firebase.logEvent", e);
        }
        try {
            if (isGoogleReady()) {
                // The tracker always gets category "app" and a value of 1; the value argument
                // reaches only Firebase. For example, logEvent("buy", "gold", "5") sends label
                // "gold" and value 1 to the tracker.
                getGoogleTracker().send(new TrackerHits.EventBuilder()
                        .setCategory("app")
                        .setAction(action)
                        .setLabel(label)
                        .setValue(1L)
                        .build());
            }
        }
        catch (Exception e) {
            log.error("google.send", e);
        }
    }

    /**
     * Same per-backend isolation as logEventLabeled: a failure in the Firebase send does not stop
     * the tracker send.
     */
    private void logEventParams(String action, Map<String, Object> params) {
        if (log.isLoggable()) log.debug("onEventInternal: enabled:" + enabled + " action:" + action + " params:" + params);
        if (!enabled) return;

        try {
            // A null params map becomes a null Bundle, which is passed on to logEvent as is.
            if (isFirebaseReady()) getFirebaseAnalytics()
                    .logEvent(action, toBundle(params));
        }
        catch (Exception e) {
            log.error("firebase.logEvent", e);
        }
        try {
            if (isGoogleReady()) getGoogleTracker()
                    .send(toStringMap(params));
        }
        catch (Exception e) {
            log.error("google.send", e);
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Copies each entry whose value has one of the listed types, using the matching typed put.
     * Values of any other type, and null values, are left out. For example, {"level": 3, "tags":
     * String[], "c": 'x'} yields putInt("level"), putStringArray("tags"), and no entry for "c".
     */
    private static Bundle toBundle(Map<String, Object> params) {
        if (params == null) return null;
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            if (value instanceof Byte) bundle.putByte(key, (Byte) value);
            if (value instanceof Short) bundle.putShort(key, (Short) value);
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            if (value instanceof Long) bundle.putLong(key, (Long) value);
            if (value instanceof Float) bundle.putFloat(key, (Float) value);
            if (value instanceof Double) bundle.putDouble(key, (Double) value);
            if (value instanceof String) bundle.putString(key, (String) value);
            if (value instanceof boolean[])
                bundle.putBooleanArray(key, (boolean[]) value);
            if (value instanceof byte[])
                bundle.putByteArray(key, (byte[]) value);
            if (value instanceof short[])
                bundle.putShortArray(key, (short[]) value);
            if (value instanceof int[])
                bundle.putIntArray(key, (int[]) value);
            if (value instanceof long[])
                bundle.putLongArray(key, (long[]) value);
            if (value instanceof float[])
                bundle.putFloatArray(key, (float[]) value);
            if (value instanceof double[])
                bundle.putDoubleArray(key, (double[]) value);
            if (value instanceof String[])
                bundle.putStringArray(key, (String[]) value);
            // Any ArrayList is stored through putStringArrayList, whatever its element type.
            if (value instanceof ArrayList<?>)
                bundle.putStringArrayList(key, (ArrayList<String>) value);
        }
        return bundle;
    }

    /**
     * Turns null into an empty string and anything else into its toString form; for example, 42L
     * becomes "42".
     */
    private static String stringValueOf(Object value) {
        if (value == null) return "";
        if (value instanceof String) return (String) value;
        return value.toString();
    }

    /**
     * Keeps every key, unlike toBundle: {"score": 5, "name": null} becomes {"score": "5", "name":
     * ""}.
     */
    private static Map<String, String> toStringMap(Map<String, Object> params) {
        if (params == null) return null;
        Map<String, String> ret = new HashMap<String, String>();
        for (String key : params.keySet()) {
            String value = stringValueOf(params.get(key));
            ret.put(key, value);
        }
        return ret;
    }

    /**
     * isBlank only rejects null and "", so a key made only of spaces still enables the backend.
     */
    boolean isAppsFlyerEnabled() {
        return config != null && !isBlank(config.appsFlyerKey);
    }

    boolean isStatEnabled() {
        return config != null && !isBlank(config.statKey);
    }

    FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics)firebaseAnalytics;
    }

    EventTracker getGoogleTracker() {
        return (EventTracker) googleTracker;
    }

    /**
     * Ready needs a config that enables the backend and a client created in init.
     */
    boolean isFirebaseReady() {
        return isFirebaseEnabled() && firebaseAnalytics != null;
    }

    boolean isGoogleReady() {
        return isGoogleEnabled() && googleTracker != null;
    }

    /**
     * ConfigBuilder has no setter for googleKey, so a config built through it leaves this check
     * false.
     */
    boolean isGoogleEnabled() {
        return config != null && !isBlank(config.googleKey);
    }

    boolean isFirebaseEnabled() {
        return config != null && config.firebaseEnabled;
    }

    public void logEvent(String action, String label, String value) {
        logEventLabeled(action, label, value);
    }

    public void logEventWithParams(String action, Map<String, Object> params) {
        logEventParams(action, params);
    }

    /**
     * A null configuration throws IllegalArgumentException, and any call after the first throws
     * IllegalStateException.
     */
    public void init(AnalyticsConfig configuration) {
        if (configuration == null) throw new IllegalArgumentException("configuration is null!");
        if (this.config != null) throw new IllegalStateException("can only init once!");
        // config is set before any SDK starts, so an exception from a later start leaves config
        // set and init cannot be run again.
        this.config = configuration;

        if (enabled) {
            if (isFirebaseEnabled()) {
                try {
                    FirebaseInitializer.initializeApp(context);
                }
                catch (Exception e) {
                    log.error("FirebaseApp.initializeApp: ", e);
                }
                // This getInstance call is outside the try, so an exception from it leaves init,
                // and the tracker, AppsFlyer and stat service are not started.
                this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }
            if (isGoogleEnabled()) {
                // Not wrapped in a try: an exception from newTracker leaves init after Firebase is
                // already set up and before AppsFlyer and the stat service start.
                this.googleTracker = TrackerFactory.getInstance(context).newTracker(this.config.googleKey);
            }
            if (isAppsFlyerEnabled()) {
                // Times AppsFlyer init plus startTracking; if began is 1000 and the clock reads
                // 1250 afterwards, the log shows "used:250ms".
                final long began = System.currentTimeMillis();
                // Every callback only writes a debug log, and the conversion data is not kept
                // anywhere.
                AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
                    @Override
                    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                        if (log.isLoggable()) log.debug("onInstallConversionDataLoaded:" + conversionData);
                    }

                    @Override
                    public void onInstallConversionFailure(String errorMessage) {
                        if (log.isLoggable()) log.debug("onInstallConversionFailure:" + errorMessage);
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> conversionData) {
                        if (log.isLoggable()) log.debug("onAppOpenAttribution:" + conversionData);
                    }

                    @Override
                    public void onAttributionFailure(String errorMessage) {
                        if (log.isLoggable()) log.debug("onAttributionFailure:" + errorMessage);
                    }
                };
                AppsFlyerLib.getInstance().init(configuration.appsFlyerKey, listener, context);
                // Throws ClassCastException unless the context is an Application. Exceptions from
                // AppsFlyer are not caught here and leave init.
                AppsFlyerLib.getInstance().startTracking((Application)context);

                long used = System.currentTimeMillis() - began;
                // The key is masked as "***", while appsFlyerUserId is logged as it stands.
                log.info("AppsFlyerLib.init appsFlyerKey:***" + " appsFlyerUserId:" + configuration.appsFlyerUserId + " used:" + used + "ms");
            }
            if (isStatEnabled()) {
                try {
                    // Every stat-service failure is caught and logged, so init still returns
                    // normally.
                    StatConfig.setInstallChannel(context, this.config.appKey);
                    StatConfig.setAutoExceptionCaught(true);
                    StatService.setContext(context);
                    StatService.startStatService(context, this.config.statKey, statSDKVersion);
                    // Unlike the AppsFlyer start, this casts the application context, not the
                    // stored context itself.
                    StatService.registerActivityLifecycleCallbacks(
                            (Application)context.getApplicationContext());
                }
                catch (Exception e) {
                    log.error("StatService.startStatService: ", e);
                }
            }
        }
    }

    /**
     * Immutable once built; the private constructor means instances come only from
     * ConfigBuilder.build.
     */
    public static class AnalyticsConfig {
        /**
         * Each setter returns this for chaining. Fields never set stay null or false, and because
         * there are no setters for googleKey and appsFlyerUserId, build always passes null for
         * those two.
         */
        public static class ConfigBuilder {
            private String appKey;
            private boolean firebaseEnabled;

            private String googleKey;
            private String appsFlyerKey;
            private String appsFlyerUserId;
            private String statKey;

            public ConfigBuilder setStatKey(String statKey) {
                this.statKey = statKey;
                return this;
            }

            public ConfigBuilder setAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            public ConfigBuilder setFirebaseEnabled(boolean b) {
                this.firebaseEnabled = b;
                return this;
            }

            /**
             * The arguments must keep the constructor's parameter order; five of them are Strings,
             * so swapping two would still compile.
             */
            public AnalyticsConfig build() {
                return new AnalyticsConfig(
                        appKey,
                        firebaseEnabled,
                        googleKey,
                        appsFlyerKey,
                        appsFlyerUserId,
                        statKey);
            }

            public ConfigBuilder setAppsFlyerKey(String appsFlyerKey) {
                this.appsFlyerKey = appsFlyerKey;
                return this;
            }
        }

        private AnalyticsConfig(
                String appKey,
                boolean enableFirebase,
                String googleKey,
                String appsFlyerKey,
                String appsFlyerUserId,
                String statKey) {
            this.appKey = appKey;
            this.firebaseEnabled = enableFirebase;
            this.googleKey = googleKey;
            this.appsFlyerKey = appsFlyerKey;
            this.appsFlyerUserId = appsFlyerUserId;
            this.statKey = statKey;
        }

        /**
         * Public final fields that Analytics reads directly, not through getters.
         */
        public final String appKey;
        public final boolean firebaseEnabled;
        public final String googleKey;
        public final String statKey;
        public final String appsFlyerKey;
        public final String appsFlyerUserId;
    }
}
