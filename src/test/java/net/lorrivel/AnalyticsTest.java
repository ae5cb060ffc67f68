/*
 * Checks where analytics events go by reading the analytics libraries' logs by tag. AnalyticsUtil
 * sends events to Firebase as bundles, and without a Google key nothing reaches the Google
 * tracker. An Analytics built with keys starts AppsFlyer and the stat service, leaves Firebase off
 * and throws on a second init.
 */
package net.lorrivel;

import com.zero.flash6.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AppTestBase {

    @Test
    public void theAppsEventsReachFirebase() {
        AnalyticsUtil.logEventWithValue("open", "main", "1");
        AnalyticsUtil.logEventWithParams("ad", Collections.<String, Object>singletonMap("count", 5));
        String firebase = logged("FirebaseAnalytics");
        // logEventWithValue puts its two arguments into the bundle as label and value.
        assertTrue(firebase, firebase.contains("logEvent open Bundle[{label=main, value=1}]"));
        assertTrue(firebase, firebase.contains("logEvent ad Bundle[{count=5}]"));
        assertEquals("no Google key, no Google hit", "", logged("GoogleTracker"));
    }

    @Test
    public void keyedServicesStartAndInitRunsOnce() {
        Analytics analytics = new Analytics(app());
        Analytics.AnalyticsConfig config = new Analytics.AnalyticsConfig.ConfigBuilder()
                .setAppsFlyerKey("af-key").setStatKey("stat-key").setAppKey("channel").build();
        analytics.init(config);
        assertTrue(logged("AppsFlyer").contains("startTracking"));
        assertTrue(logged("StatService").contains("startStatService"));
        analytics.logEvent("open", null, null);
        // Only the AppsFlyer and stat keys are set, so logEvent leaves the Firebase log empty.
        assertTrue("Firebase is off", logged("FirebaseAnalytics").isEmpty());
        try {
            analytics.init(config);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
