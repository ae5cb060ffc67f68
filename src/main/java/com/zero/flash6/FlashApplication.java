package com.zero.flash6;

import android.app.Application;

import net.lorrivel.Analytics2;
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
        Analytics2.getInstance(this).init2(new Analytics2.AnalyticsConfig.ConfigBuilder()
                .setFirebaseEnabled(true)
                .build());
        FanMenuService.initialize(this);
        FanMenuService.showFlowing(this);
    }
}
