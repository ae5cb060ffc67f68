/*
 * Runs once at process start to wire up the app's services in a fixed order. The device info gets
 * the application context first. Then the SDKs and analytics start, with Firebase enabled. The ad
 * manager is set up with a listener that sends each ad event to analytics, and only then gets its
 * placement config from a bundled asset. The fan menu starts last.
 */
package com.zero.flash6;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;

import net.lorrivel.AdManager;
import net.lorrivel.Analytics;
import net.lorrivel.AnalyticsUtil;
import net.lorrivel.DeviceInfo;
import net.lorrivel.FanMenuService;
import net.lorrivel.SdkInitializer;

/**
 * Starts what the app runs.
 */
public class FlashApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceInfo.setContext(this);
        SdkInitializer.initSdks(this);
        Analytics.getInstance(this).init(new Analytics.AnalyticsConfig.ConfigBuilder()
                .setFirebaseEnabled(true)
                .build());
        AdManager ads = AdManager.getInstance(this);
        // Every ad event reaches analytics through this listener: the event id plus the property
        // map that the ad manager built for it.
        ads.init(new AdManager.AdConfig.AdConfigBuilder().setListener(new AdManager.EventListener() {
            @Override
            public void onEvent(String eventId, Map<String, Object> properties) {
                AnalyticsUtil.logEventWithParams(eventId, properties);
            }
        }).build());
        // readAsset throws when the asset cannot be opened or read, so a missing adconfig.json
        // stops onCreate here, and the fan menu is never started.
        ads.setConfigJson(readAsset("adconfig.json"));
        FanMenuService.initialize(this);
        FanMenuService.showFlowing(this);
    }

    private String readAsset(String name) {
        try (InputStream in = getAssets().open(name); Scanner text = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty asset has no token, and next() throws
            // NoSuchElementException.
            return text.useDelimiter("\\A").next();
        } catch (IOException e) {
            // The IOException becomes an unchecked exception, so readAsset needs no throws clause
            // and a missing asset fails loudly.
            throw new IllegalStateException("asset " + name, e);
        }
    }
}
