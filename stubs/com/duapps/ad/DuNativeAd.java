// Stand-in for the DU ad SDK's DuNativeAd (not served here): loads as the network would and gives
// a title, a description, a call to action, a rating and images from the platform's own drawables.
package com.duapps.ad;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class DuNativeAd {

    private final Context context;
    private final int adId;
    private DuAdListener listener;
    private boolean loaded = false;

    public DuNativeAd(Context context, int adId) {
        this.context = context;
        this.adId = adId;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.load(context, () -> {
            if (adId <= 0) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        }, () -> listener.onError(this, AdError.NETWORK_ERROR));
    }

    public String getTitle() {
        return loaded ? "Stand-in DU ad" : null;
    }

    public String getShortDesc() {
        return loaded ? "A stand-in DU ad's description" : null;
    }

    public String getCallToAction() {
        return loaded ? "Install" : null;
    }

    public String getIconUrl() {
        return loaded ? "drawable://" + android.R.drawable.star_big_on : null;
    }

    public String getImageUrl() {
        return loaded ? "drawable://" + android.R.drawable.ic_menu_gallery : null;
    }

    public float getRatings() {
        return loaded ? 4.5f : 0f;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> listener.onClick(this));
    }

    public void destroy() {
        loaded = false;
    }
}
