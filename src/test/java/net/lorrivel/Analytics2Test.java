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
public class Analytics2Test extends AppTestBase {

    @Test
    public void theAppsEventsReachFirebase() {
        AnalyticsUtil.logEventWithValue("open", "main", "1");
        AnalyticsUtil.logEventWithParams("ad", Collections.<String, Object>singletonMap("count", 5));
        String firebase = logged("FirebaseAnalytics");
        assertTrue(firebase, firebase.contains("logEvent open Bundle[{label=main, value=1}]"));
        assertTrue(firebase, firebase.contains("logEvent ad Bundle[{count=5}]"));
        assertEquals("no Google key, no Google hit", "", logged("GoogleTracker"));
    }

    @Test
    public void keyedServicesStartAndInitRunsOnce() {
        Analytics2 analytics = new Analytics2(app());
        Analytics2.AnalyticsConfig config = new Analytics2.AnalyticsConfig.ConfigBuilder()
                .setAppsFlyerKey("af-key").setStatKey("stat-key").setAppKey("channel").build();
        analytics.init2(config);
        assertTrue(logged("AppsFlyer").contains("startTracking"));
        assertTrue(logged("StatService").contains("startStatService"));
        analytics.logEvent2("open", null, null);
        assertTrue("Firebase is off", logged("FirebaseAnalytics").isEmpty());
        try {
            analytics.init2(config);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
