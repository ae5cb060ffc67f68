// Stand-in for Facebook Audience Network's banner AdView (not served here): loads as the network
// would (no connection or no placement id fails) and shows a plain view with a word.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.StandIn;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded = false;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(getContext(), () -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            float dp = getResources().getDisplayMetrics().density;
            addView(StandIn.word(getContext(), "Ad"), new LayoutParams(
                    adSize.getWidth() < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.getWidth() * dp),
                    (int) (adSize.getHeight() * dp)));
            getChildAt(0).setOnClickListener(v -> listener.onAdClicked(this));
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> {
            if (listener != null) {
                listener.onError(this, AdError.NETWORK_ERROR);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    @Override
    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
