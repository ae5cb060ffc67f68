/*
 * Tests the small services the ad code relies on: ShowLimiter over a preferences file,
 * PeriodicTask on a main-looper handler, HttpClient against a local HttpServer and DeviceInfo's
 * hashed Android ID. Each test builds its object directly and moves time forward either with
 * explicit timestamps or by idling the Robolectric looper.
 */
package net.lorrivel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.zero.flash6.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdServicesTest extends AppTestBase {

    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void showLimiterCountsShowsAndInterval() {
        SharedPreferences status = app().getSharedPreferences("adsdk_status", Context.MODE_PRIVATE);
        // Rounds a fixed epoch time down to a day boundary and adds half a day, so noon + 5000
        // stays on the same day and noon + DAY falls on the next one.
        long noon = 1_700_000_000_000L - 1_700_000_000_000L % DAY + DAY / 2;
        // The arguments pair a preferences key with its limit: a 1000 ms interval stored under
        // "time_p" and at most 2 shows a day under "count_p". The last flag makes a new limiter
        // start the interval as soon as it is built.
        ShowLimiter limiter = new ShowLimiter(status, "time_p", 1000, "count_p", 2, false);
        assertTrue(limiter.isAllowedAt(noon));
        limiter.commit(noon);
        assertFalse("inside the interval", limiter.isAllowedAt(noon + 999));
        assertTrue(limiter.isAllowedAt(noon + 1000));
        limiter.commit(noon + 1000);
        // A new limiter over the same preferences sees the two committed shows, so the counts live
        // in the preferences and not in the object.
        ShowLimiter reopened = new ShowLimiter(status, "time_p", 1000, "count_p", 2, false);
        assertFalse("past the count", reopened.isAllowedAt(noon + 5000));
        assertTrue("a new day", reopened.isAllowedAt(noon + DAY));
        assertFalse("first starts the interval now", new ShowLimiter(status, "time_q", 1000, "count_q", 2, true).checkOnce());
    }

    @Test
    public void periodicTaskTicksUntilItsCallbackStops() {
        final AtomicInteger ticks = new AtomicInteger();
        // onTick returns true to stop. The task first fires after the start delay of 500 ms and
        // then every 1000 ms, and once the third tick returns true no tick follows in the next 10
        // s.
        new PeriodicTask(new Handler(Looper.getMainLooper()), new PeriodicTask.Callback() {
            @Override
            public boolean onTick() {
                return ticks.incrementAndGet() == 3;
            }
        }, 1000).start(500);
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(0, ticks.get());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, ticks.get());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(2, ticks.get());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(3, ticks.get());
    }

    @Test
    public void httpClientFetchesFromThisMachine() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler echoes the User-Agent header and answers 404 for /missing, so the test
            // checks both that headers are sent and that a 404 reaches the caller as IOException.
            byte[] body = ("agent " + exchange.getRequestHeaders().getFirst("User-Agent")).getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("agent test", HttpClient.fetch(base + "/text", Collections.singletonMap("User-Agent", "test")));
            assertArrayEquals("agent x".getBytes("UTF-8"), HttpClient.fetchBytes(base + "/bytes", Collections.singletonMap("User-Agent", "x")));
            try {
                HttpClient.fetch(base + "/missing", Collections.<String, String>emptyMap());
                fail();
            } catch (IOException expected) {
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void deviceInfoHashesTheAndroidId() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // DeviceInfo keeps its instance in a static field, so clearing "instance" forces it to
        // read the newly set Android ID.
        clear(DeviceInfo.class, "instance");
        assertEquals("4032af8d61035123906e58e067140cc5", DeviceInfo.getInstance().getHashedAndroidId());
    }
}
