// Stand-in for the DU ad SDK's InterstitialAd (not served here): loads as the network would (no
// connection or no such unit id fails) and shows a full-screen view with a word.
package com.duapps.ad;

import android.content.Context;

import standin.StandIn;

public class InterstitialAd {

    public enum Type {
        SCREEN
    }

    private final Context context;
    private final int adId;
    private InterstitialListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context, int adId, Type type) {
        this.context = context;
        this.adId = adId;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.load(context, () -> {
            if (adId <= 0) {
                listener.onAdFail(AdError.NO_FILL.getErrorCode());
            } else {
                loaded = true;
                listener.onAdReceive();
            }
        }, () -> listener.onAdFail(AdError.NETWORK_ERROR.getErrorCode()));
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandIn.showFullScreen(context, "Ad", () -> listener.onAdClicked(), () -> listener.onAdDismissed());
            listener.onAdPresent();
        }
    }

    public void destroy() {
        loaded = false;
    }
}
