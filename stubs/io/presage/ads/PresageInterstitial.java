// Stand-in for the Presage SDK's interstitial (not served here): loads as the network would (not
// started, no app id or no connection: not available) and shows a full-screen view with a word.
package io.presage.ads;

import android.content.Context;

import io.presage.Presage;
import standin.StandIn;

public class PresageInterstitial {

    public interface PresageInterstitialCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdDisplayed();

        void onAdClosed();

        void onAdError(int code);
    }

    private final Context context;
    private final String appId;
    private PresageInterstitialCallback callback;
    private boolean loaded = false;

    public PresageInterstitial(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load(int count) {
        StandIn.load(context, () -> {
            if (!Presage.getInstance().isStarted() || appId == null || appId.isEmpty()) {
                callback.onAdNotAvailable();
            } else {
                loaded = true;
                callback.onAdAvailable();
                callback.onAdLoaded();
            }
        }, () -> callback.onAdError(1));
    }

    public boolean canShow() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandIn.showFullScreen(context, "Ad", () -> { }, () -> callback.onAdClosed());
            callback.onAdDisplayed();
        }
    }
}
