/*
 * Manages one interstitial ad through the Presage SDK, using static state. init stores the context
 * and app id, registers with SdkRegistrar, starts the SDK and loads the first ad. showAd then
 * shows the ad if it is ready or reports it unavailable, and each showAd starts loading the next
 * ad. Availability reaches the caller through the static AdCallback.
 */
package net.lorrivel;

import android.content.Context;
import android.util.Log;

import io.presage.ads.PresageInterstitial;

public class InterstitialAdManager {

    static Context context = null;
    static String appId = null;
    public static AdCallback callback;

    /**
     * ad object
     */
    private static PresageInterstitial interstitial = null;

    /**
     * Only onAdAvailable is forwarded to the caller; the other events are logged or ignored, so
     * onAdUnavailable comes from showOrLoad alone.
     */
    private static PresageInterstitial.PresageInterstitialCallback interstitialCallback = new PresageInterstitial.PresageInterstitialCallback() {
        @Override
        public void onAdAvailable() {
            Log.i("TC", "ad available");
            if (callback != null) {
                callback.onAdAvailable();
            }

        }

        @Override
        public void onAdNotAvailable() {
            Log.i("TC", "no ad available");

        }

        @Override
        public void onAdLoaded() {
            Log.i("TC", "an ad in loaded, ready to be shown");
        }

        @Override
        public void onAdDisplayed() {
            Log.i("TC", "ad displayed");

        }

        @Override
        public void onAdClosed() {
            Log.i("TC", "ad closed");
        }

        @Override
        public void onAdError(int i) {

        }
    };

    /**
     * Replaces the previous ad object on each call and attaches the shared callback to the new
     * one.
     */
    private static void loadAd() {
        InterstitialAdManager.interstitial = new PresageInterstitial(context, appId);
        InterstitialAdManager.interstitial.setPresageInterstitialCallback(interstitialCallback);
        InterstitialAdManager.interstitial.load(1);
    }

    /**
     * Must run before showAd, because showOrLoad reads the interstitial field that loadAd sets
     * here.
     */
    public static void init(Context context, String appId) {
        InterstitialAdManager.context = context;
        InterstitialAdManager.appId = appId;

        SdkRegistrar.register(InterstitialAdManager.context, 1, "");

        io.presage.Presage.getInstance().setContext(InterstitialAdManager.context);
        io.presage.Presage.getInstance().start();

        loadAd();
    }

    /**
     * The callback and context replace any that earlier calls stored.
     */
    public static void showAd(Context context, AdCallback callback) {
        InterstitialAdManager.callback = callback;
        InterstitialAdManager.context = context;
        InterstitialAdManager.showOrLoad();
    }

    private static void showOrLoad() {
        // When the ad cannot be shown, the callback is called directly, so it must be non-null on
        // this path.
        if (InterstitialAdManager.interstitial.canShow()) {
            InterstitialAdManager.interstitial.show();
        } else {
            InterstitialAdManager.callback.onAdUnavailable();
        }
        // Loads a new ad whether or not one was shown, then records a resume with the latest
        // context.
        loadAd();
        ResumeHelper.onResume(context);
    }
}
