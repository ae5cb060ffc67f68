/*
 * Exercises CachedAdLoader walking a placement's primary units in order until one loads, and
 * AdLoadTimeout failing a slow load. placement() builds a PlacementConfig from JSON and the
 * parameter map; walk() starts a load and drains the main looper once, after which each case has
 * settled. In these tests a unit with an empty id fails to load and a unit with any other id
 * loads, so the id lists alone set where the walk stops.
 */
package net.lorrivel;

import com.zero.flash6.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest extends AppTestBase {

    /** A placement whose units are fb banners with these ids, the first one not cacheable when asked. */
    private static Map<String, Object> placement(int cacheType, boolean firstCacheable, String... ids) throws Exception {
        // Each unit is a JSON array whose last element holds the options as a JSON string, hence
        // the escaped quotes. Only the first unit can get cacheable false; for ids "a","b" unit
        // "a" carries it and "b" gets "{}".
        StringBuilder units = new StringBuilder("[");
        for (int i = 0; i < ids.length; i++) {
            String options = i == 0 && !firstCacheable ? "{\\\"cacheable\\\":false}" : "{}";
            units.append(i > 0 ? "," : "").append("[\"fb\",\"banner\",\"").append(ids[i]).append("\",\"").append(options).append("\"]");
        }
        PlacementConfig config = new PlacementConfig();
        config.readJson(new JSONObject("{\"primaryUnits\":" + units + "]}"));
        Map<String, Object> params = new HashMap<>();
        params.put(AdUtils.PLACEMENT, "p");
        params.put(AdUtils.PLACEMENT_CONFIG, config);
        // The cache type decides whether units marked not cacheable are skipped: ONCE skips them,
        // NONE does not.
        params.put(AdUtils.CACHE_TYPE, cacheType);
        return params;
    }

    private static CachedAdLoader walk(Map<String, Object> params, Events<CachedAdLoader> events) {
        CachedAdLoader loader = new CachedAdLoader();
        loader.loadAd(org.robolectric.RuntimeEnvironment.getApplication(), params, events);
        ShadowLooper.idleMainLooper();
        return loader;
    }

    @Test
    public void keepsTheFirstUnitThatLoads() throws Exception {
        Events<CachedAdLoader> events = new Events<>();
        Map<String, Object> params = placement(CacheType.NONE.getValue(), true, "", "b", "c");
        StringBuilder reported = new StringBuilder();
        // The reporter appends every event id, so a duplicated report would show up in the string.
        AdUtils.putEventReporter(params, new AdEvent<>((eventId, properties) -> reported.append(eventId).append(' '), "p", params));
        CachedAdLoader loader = walk(params, events);
        assertEquals(Arrays.asList("request", "loaded"), events.seen);
        assertEquals("each event reported once", "AdSdkRequest AdSdkLoaded ", reported.toString());
        // Index 1, because the empty first unit failed and the walk moved on to "b".
        assertEquals(Integer.valueOf(1), loader.loadedIndex);
        assertEquals("b", loader.getLoadedAd().getAdInfo().getAdId());
    }

    @Test
    public void skipsUnitsThatMayNotBeCachedWhenCaching() throws Exception {
        CachedAdLoader loader = walk(placement(CacheType.ONCE.getValue(), false, "a", "b"), new Events<>());
        assertEquals("b", loader.getLoadedAd().getAdInfo().getAdId());
        loader = walk(placement(CacheType.NONE.getValue(), false, "a", "b"), new Events<>());
        assertEquals("a", loader.getLoadedAd().getAdInfo().getAdId());
    }

    @Test
    public void endsWithFallEnd() throws Exception {
        Events<CachedAdLoader> events = new Events<>();
        walk(placement(CacheType.NONE.getValue(), true, "", ""), events);
        // Once every unit has failed, the walk reports code 2, "fall end", and no load.
        assertEquals(Arrays.asList("request", "failed 2 fall end"), events.seen);
    }

    @Test
    public void fallbackWalkTriesOnlyUnitsBeforeTheLoadedOne() throws Exception {
        Map<String, Object> params = placement(CacheType.NONE.getValue(), true, "", "b", "c");
        CachedAdLoader loader = walk(params, new Events<>());
        Events<CachedAdLoader> events = new Events<>();
        Events<AdUnit> fallback = new Events<>();
        // With loadedIndex 1, the fallback walk retries only unit 0. That unit fails, so the
        // already loaded loader is handed to the fallback listener.
        loader.loadAdWithFallback(org.robolectric.RuntimeEnvironment.getApplication(), params, events, fallback);
        ShadowLooper.idleMainLooper();
        // Advancing by the default timeout lets any pending timer fire, showing that no second
        // handover or load follows.
        ShadowLooper.idleMainLooper(AdUtils.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        assertEquals("handed over once", Arrays.asList("loaded"), fallback.seen);
        assertEquals(loader, fallback.last);
        assertTrue("no unit before index 1 loaded", !events.seen.contains("loaded"));
        assertEquals("b", loader.getLoadedAd().getAdInfo().getAdId());
    }

    @Test
    public void aLoadThatTakesTooLongFails() {
        Events<String> events = new Events<>();
        AdLoadTimeout<String> timer = new AdLoadTimeout<>();
        AdLoader<String> load = new AdLoader<>(timer, null, events);
        timer.init("ad", 100, load, LoggerFactory.getLogger("test"));
        timer.start();
        // After 99 ms nothing has fired. The 100th millisecond triggers the timeout, code 3, and
        // the onLoaded call that follows adds nothing.
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        assertTrue(events.seen.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        load.onLoaded("ad");
        assertEquals("a late load is dropped", Arrays.asList("failed 3 timeout"), events.seen);
    }
}
