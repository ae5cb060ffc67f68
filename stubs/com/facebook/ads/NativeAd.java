// Stand-in for Facebook Audience Network's NativeAd (not served here): loads as the network would
// and gives a title, texts, a rating and images from the platform's own drawables.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.StandIn;

public class NativeAd implements Ad {

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            // The URL names a platform drawable by its resource id, where the network's icons are
            // hosted images at web addresses.
            return url;
        }
    }

    /**
     * Only the value is kept here; the network's Rating also gives the scale it is out of.
     */
    public static class Rating {
        private final double value;

        Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }

    private final Context context;
    private final String placementId;
    private AdListener listener;
    private boolean loaded = false;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(context, () -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        }, () -> listener.onError(this, AdError.NETWORK_ERROR));
    }

    boolean isLoaded() {
        return loaded;
    }

    public String getAdTitle() {
        return loaded ? "Stand-in ad" : null;
    }

    public String getAdSubtitle() {
        return loaded ? "An ad from the stand-in network" : null;
    }

    public String getAdBody() {
        return loaded ? "The stand-in network's ad body" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public Image getAdIcon() {
        return loaded ? new Image("drawable://" + android.R.drawable.star_big_on) : null;
    }

    public Image getAdCoverImage() {
        return loaded ? new Image("drawable://" + android.R.drawable.ic_menu_gallery) : null;
    }

    public Rating getAdStarRating() {
        return loaded ? new Rating(4.5) : null;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    /**
     * The listed views take clicks; the view's first time on screen is the impression.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onLoggingImpression(NativeAd.this);
                v.removeOnAttachStateChangeListener(this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
