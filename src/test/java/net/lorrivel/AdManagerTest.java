/*
 * Drives AdManager end to end on a Robolectric activity: each load goes through loadAdAsync into a
 * FrameLayout, and the main looper is idled so that posted callbacks run before the recorded
 * events are checked. Most tests share the instance from getInstance, which is already
 * initialised, as the misuse test shows; the others build a new AdManager and call init
 * themselves. Configs are passed as JSON under the units key. Outcomes are read from the Events
 * recorder as strings such as "failed 4 placement disabled", and the log output of analytics and
 * of AdManager is matched by tag. Two tests point the sync URLs at a local PkgMgrServer and poll
 * until its requests arrive.
 */
package net.lorrivel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.zero.flash6.AppTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.PkgMgrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest extends AppTestBase {

    /**
     * The key already carries its quotes, so config() can splice it straight into a JSON object.
     */
    private static final String UNITS = "\"67B09CD8833C1632845AAA10C3F628B7\"";
    private static final String FB_BANNER = "\"primaryUnits\":[[\"fb\",\"banner\",\"b1\"]]";

    private Activity activity;
    private FrameLayout group;
    private AdManager ads;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new FrameLayout(activity);
        activity.setContentView(group);
        ads = AdManager.getInstance(app());
    }

    /**
     * Wraps placement entries into a payload that holds only the units section; once it is set,
     * placements the app had before, such as interstitial, are no longer found.
     */
    private static String config(String placements) {
        return "{" + UNITS + ":{" + placements + "}}";
    }

    private Events<AdUnit> loadAsync(String placementId) {
        return loadAsync(new AdManager.AdRequest.AdRequestBuilder(activity, placementId).setGroup(group).build());
    }

    /**
     * Idling the main looper runs the callbacks the load posted, so events.seen holds them when
     * this returns.
     */
    private Events<AdUnit> loadAsync(AdManager.AdRequest request) {
        Events<AdUnit> events = new Events<>();
        ads.loadAdAsync(activity, request, events);
        ShadowLooper.idleMainLooper();
        return events;
    }

    @Test
    public void theAppsBannerShowsAndItsEventsReachAnalytics() {
        // No setConfigJson call is made here, so the banner placement comes from the config the
        // shared instance already holds.
        Events<AdUnit> events = loadAsync("banner");
        assertTrue(events.seen.toString(), events.seen.containsAll(java.util.Arrays.asList("request", "impression", "loaded")));
        assertTrue(group.getChildAt(0) instanceof AdView);
        String firebase = logged("FirebaseAnalytics");
        assertTrue(firebase, firebase.contains("logEvent AdSdkLoaded"));
        assertTrue(firebase, firebase.contains("platform=fb"));
    }

    @Test
    public void placementRulesFailWithTheirCodes() {
        ads.setConfigJson(config("\"off\":{\"enabled\":false," + FB_BANNER + "},"
                + "\"rare\":{\"probability\":0," + FB_BANNER + "},"
                + "\"once\":{\"showIntervalMs\":60000," + FB_BANNER + "},"
                + "\"empty\":{\"showIntervalMs\":60000,\"primaryUnits\":[[\"fb\",\"banner\",\"\"]]}"));
        // The first load of "empty" fails on its empty unit id. The second still tries the units
        // and fails with code 2 at the end of the fallback chain, which shows that a failed load
        // does not start the 60000 ms interval.
        loadAsync("empty");
        assertTrue("a failed load is no show", loadAsync("empty").seen.contains("failed 2 fall end"));
        // Each rule reports its own code: 4 for a missing or disabled placement, 9 for a
        // probability of 0, 7 for a second show inside showIntervalMs and 8 for a missing network.
        assertEquals("failed 4 placement not found", loadAsync("none").seen.get(0));
        assertEquals("failed 4 placement disabled", loadAsync("off").seen.get(0));
        assertEquals("failed 9 probability", loadAsync("rare").seen.get(0));
        // The first "once" load succeeds and counts as a show, so the second load, made well
        // inside 60000 ms, is refused with code 7.
        assertTrue(loadAsync("once").seen.contains("loaded"));
        assertEquals("failed 7 placement limited", loadAsync("once").seen.get(0));
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The long constructor sets all of the request's boolean flags to true. With the active
        // network info cleared, the "rare" placement fails with code 8 instead of the probability
        // code 9, so the network check runs first.
        AdManager.AdRequest needsNetwork = new AdManager.AdRequest(activity, "rare", null, null, group, null,
                true, true, true, true, true, true, true);
        assertEquals("failed 8 placement network required", loadAsync(needsNetwork).seen.get(0));
        assertTrue(logged("FirebaseAnalytics").contains("logEvent AdSdkFailed"));
    }

    @Test
    public void preloadFillsTheCacheAndTheNextLoadTakesIt() {
        Events<AdUnit> preloaded = new Events<>();
        // The preload uses the application context and no group, so the ad is only cached; the
        // next load of that placement gets the same AdUnit and leaves the cache empty.
        ads.preload(app(), new AdManager.AdRequest.AdRequestBuilder(app(), "native").build(), preloaded);
        ShadowLooper.idleMainLooper();
        assertTrue(ads.hasCache("native"));
        Events<AdUnit> events = loadAsync("native");
        assertEquals(preloaded.last, events.last);
        assertFalse(ads.hasCache("native"));
        // The cached native ad is rendered into the group with the default layout ids.
        TextView title = group.findViewById(Defaults.Ids.TITLE_ID);
        assertEquals("Stand-in ad", title.getText().toString());
    }

    @Test
    public void interstitialShowsAndCountsAsAShow() {
        // The interstitial opens as a dialog and counts as a show, so the next load of it is
        // refused as limited.
        loadAsync("interstitial");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertEquals("failed 7 placement limited", loadAsync("interstitial").seen.get(0));
    }

    @Test
    public void changedConfigIsKeptAndAnEqualOneIsNot() {
        String changed = config("\"banner\":{\"cacheCount\":2," + FB_BANNER + "}");
        ads.setConfigJson(changed);
        // A new instance finds the same JSON equal to the config kept by the earlier setConfigJson
        // and logs it as unchanged. The shared instance now holds only the banner, so interstitial
        // is not found.
        AdManager reopened = new AdManager(app());
        reopened.init(new AdManager.AdConfig.AdConfigBuilder().build());
        reopened.setConfigJson(changed);
        assertTrue(logged("AdManager").contains("config not changed!"));
        assertEquals("failed 4 placement not found", loadAsync("interstitial").seen.get(0));
    }

    @Test
    public void cacheCheckPreloadsAutoCachedPlacementsAndDropsDisabledOnes() {
        // Idling 30 s lets the periodic cache check run, and it preloads only placements flagged
        // autoCache. After the banner is disabled, a further 60 s idle lets the check drop the
        // cached banner.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(ads.hasCache("banner"));
        assertFalse("not auto-cached", ads.hasCache("native"));
        ads.setConfigJson(config("\"banner\":{\"enabled\":false,\"autoCache\":true," + FB_BANNER + "}"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(ads.hasCache("banner"));
    }

    @Test
    public void pkgMgrSyncStoresItsConfigOncePerInterval() throws Exception {
        PkgMgrServer server = new PkgMgrServer("{\"stale\":false}");
        String before = SdkUrls.PKG_MGR_URL;
        // PKG_MGR_URL is a mutable static, so it is pointed at the local server here and restored
        // in finally, keeping later tests unaffected.
        SdkUrls.PKG_MGR_URL = server.url();
        try {
            AdManager synced = new AdManager(app());
            synced.init(new AdManager.AdConfig.AdConfigBuilder().build());
            // The sync does not finish within the test thread's call, so this polls up to 200
            // times at 10 ms for the "pkgmgr" entry in the "adsdk" preferences, idling the looper
            // each time so that posted work can finish.
            for (int i = 0; i < 200 && !app().getSharedPreferences("adsdk", Context.MODE_PRIVATE).contains("pkgmgr"); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(server.requests.get(0).contains("packageName=com.zero.flash6"));
            assertEquals("{\"stale\":false}", app().getSharedPreferences("adsdk", Context.MODE_PRIVATE).getString("pkgmgr", null));
            Events<AdUnit> fresh = new Events<>();
            synced.loadAdAsync(activity, new AdManager.AdRequest.AdRequestBuilder(activity, "banner").build(), fresh);
            ShadowLooper.idleMainLooper();
            assertTrue("a fresh config passes, and a banner with no group is not shown", fresh.seen.contains("loaded"));
            PkgMgrConfig stale = new PkgMgrConfig();
            stale.readJson(new JSONObject("{\"stale\":true}"));
            // setPkgMgr replaces the synced config; with stale set to true, the load fails with
            // code 4 "error config" before any request event.
            synced.setPkgMgr(stale);
            Events<AdUnit> gated = new Events<>();
            synced.loadAdAsync(activity, new AdManager.AdRequest.AdRequestBuilder(activity, "banner").build(), gated);
            ShadowLooper.idleMainLooper();
            assertEquals("the pkg-mgr gate", "failed 4 error config", gated.seen.get(0));
            // A further instance is initialised inside the interval, so after 200 ms the server
            // has still recorded only one request.
            new AdManager(app()).init(new AdManager.AdConfig.AdConfigBuilder().build());
            Thread.sleep(200);
            assertEquals("once per interval", 1, server.requests.size());
        } finally {
            SdkUrls.PKG_MGR_URL = before;
            server.stop();
        }
    }

    @Test
    public void configSyncSendsTheBuildersSettings() throws Exception {
        PkgMgrServer server = new PkgMgrServer("{}");
        try {
            // The builder's appId and appKey must appear in the request the server records.
            new AdManager(app()).init(new AdManager.AdConfig.AdConfigBuilder().setConfigUrl(server.url())
                    .setAppId("app-1").setAppKey("key-1").setChannel("store").build());
            for (int i = 0; i < 200 && server.requests.isEmpty(); i++) {
                Thread.sleep(10);
            }
            assertTrue(server.requests.toString(), server.requests.get(0).contains("appId=app-1"));
            assertTrue(server.requests.get(0).contains("appKey=key-1"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void misuseThrows() throws Exception {
        try {
            // The shared instance has already been initialised, so a second init throws.
            ads.init(new AdManager.AdConfig.AdConfigBuilder().build());
            fail("init twice");
        } catch (IllegalStateException expected) {
        }
        try {
            new AdManager(app()).loadAdAsync(activity, new AdManager.AdRequest.AdRequestBuilder(activity, "banner").build(), null);
            fail("load before init");
        } catch (IllegalStateException expected) {
        }
        // preload must be called on the main thread. From a worker thread it throws
        // IllegalThreadStateException, which is captured into the array because an exception on
        // the worker would not reach JUnit.
        final Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                ads.preload(app(), new AdManager.AdRequest.AdRequestBuilder(app(), "banner").build(), null);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        worker.join();
        assertTrue(thrown[0] instanceof IllegalThreadStateException);
    }
}
