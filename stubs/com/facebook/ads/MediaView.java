// Stand-in for Facebook Audience Network's MediaView (not served here): shows a word for the ad's
// media.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        removeAllViews();
        if (ad.isLoaded()) {
            addView(StandIn.word(getContext(), "Ad media"));
        }
    }
}
