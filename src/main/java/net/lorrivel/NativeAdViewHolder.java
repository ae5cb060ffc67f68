/*
 * Gives one accessor for each ad element view, plus setRating. The implementation in
 * NativeAdViewBinderBuilder looks each view up by id in a newly inflated layout and ignores
 * setRating.
 */
package net.lorrivel;

import android.view.View;
import android.view.ViewGroup;

public interface NativeAdViewHolder {
    View getRootView();

    View getAdChoicesView();

    ViewGroup getMediaContainer();

    View getMediaView();

    View getMainImageView();

    View getIconImageView();

    View getRatingView();

    View getStarRatingView();

    void setRating(Double rating);

    View getTitleView();

    View getHeadlineView();

    View getCallToActionView();

    View getSponsoredView();

    View getBodyView();

    View getTextView();
}
