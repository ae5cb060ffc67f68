/*
 * Collects view resource ids through chained setters and uses them in two ways. build passes
 * layoutId and a subset of the ids to a MoPub ViewBinder.Builder. createViewHolder inflates
 * layoutId and returns a holder whose getters look up views by the stored ids. Ids that are never
 * set keep their default of 0.
 */
package net.lorrivel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.ViewBinder;

/**
 * build and createViewHolder are the AdOptions overrides; all the other public methods are
 * setters.
 */
public class NativeAdViewBinderBuilder implements AdOptions {
    /**
     * Used only to get a LayoutInflater in createViewHolder.
     */
    private final Context context;

    public NativeAdViewBinderBuilder(Context context) {
        this.context = context;
    }

    /**
     * Shared by both paths: it is the ViewBinder layout in build and the layout that
     * createViewHolder inflates.
     */
    private int layoutId;
    public NativeAdViewBinderBuilder setMediaContainerId(int mediaContainerId) {
        this.mediaContainerId = mediaContainerId;
        return this;
    }

    private int mediaContainerId;
    public NativeAdViewBinderBuilder setMainImageId(int mainImageId) {
        this.mainImageId = mainImageId;
        return this;
    }

    private int mainImageId;
    public NativeAdViewBinderBuilder setTextId(int textId) {
        this.textId = textId;
        return this;
    }

    private int textId;
    @Override
    public ViewBinder build() {
        // Only the layout, title, text, call-to-action, main image, icon and privacy ids reach the
        // ViewBinder; the other ids only affect the view holder. With a privacy id of 0 and a
        // fallback of 7 the binder gets 7, and with a privacy id of 12 it gets 12.
        return new ViewBinder.Builder(layoutId)
                .titleId(titleId)
                .textId(textId)
                .callToActionId(callToActionId)
                .mainImageId(mainImageId)
                .iconImageId(iconImageId)
                // falls back to privacyFallbackId when no privacy icon id was set
                .privacyInformationIconImageId(privacyInformationIconImageId > 0 ? privacyInformationIconImageId : privacyFallbackId)
                .build();
    }

    public NativeAdViewBinderBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    public NativeAdViewHolder createViewHolder(ViewGroup parent) {
        // Each call inflates a new view. The parent supplies layout params but attachToRoot is
        // false, so the caller must add rootView itself.
        final View rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The anonymous holder reads the builder's id fields when each getter runs, not when the
        // holder is made, so a setter called later changes what later lookups find.
        return new NativeAdViewHolder() {
            @Override
            public View getRootView() {
                return rootView;
            }

            @Override
            public View getAdChoicesView() {
                return rootView.findViewById(adChoicesId);
            }

            @Override
            public ViewGroup getMediaContainer() {
                // Cast to ViewGroup, so an id that names a view of another kind throws
                // ClassCastException.
                return (ViewGroup)rootView.findViewById(mediaContainerId);
            }

            @Override
            public View getMediaView() {
                return rootView.findViewById(mediaId);
            }

            @Override
            public View getMainImageView() {
                return rootView.findViewById(mainImageId);
            }

            @Override
            public View getIconImageView() {
                return rootView.findViewById(iconImageId);
            }

            @Override
            public View getRatingView() {
                return rootView.findViewById(ratingId);
            }

            @Override
            public View getStarRatingView() {
                return rootView.findViewById(starRatingId);
            }

            // Does nothing; the rating is not applied to any view.
            @Override
            public void setRating(Double rating) {
            }

            @Override
            public View getTitleView() {
                return rootView.findViewById(titleId);
            }

            @Override
            public View getHeadlineView() {
                return rootView.findViewById(headlineId);
            }

            @Override
            public View getCallToActionView() {
                return rootView.findViewById(callToActionId);
            }

            @Override
            public View getSponsoredView() {
                return rootView.findViewById(sponsoredId);
            }

            @Override
            public View getBodyView() {
                return rootView.findViewById(bodyId);
            }

            @Override
            public View getTextView() {
                return rootView.findViewById(textId);
            }

        };
    }

    public NativeAdViewBinderBuilder setAdChoicesId(int adChoicesId) {
        this.adChoicesId = adChoicesId;
        return this;
    }

    private int adChoicesId;
    public NativeAdViewBinderBuilder setIconImageId(int iconImageId) {
        this.iconImageId = iconImageId;
        return this;
    }

    private int iconImageId;
    /**
     * Only read by build, and only when the privacy information icon id is not positive.
     */
    public NativeAdViewBinderBuilder setPrivacyFallbackId(int privacyFallbackId) {
        this.privacyFallbackId = privacyFallbackId;
        return this;
    }

    public NativeAdViewBinderBuilder setHeadlineId(int headlineId) {
        this.headlineId = headlineId;
        return this;
    }

    public NativeAdViewBinderBuilder setCallToActionId(int callToActionId) {
        this.callToActionId = callToActionId;
        return this;
    }

    private int callToActionId;
    public NativeAdViewBinderBuilder setTitleId(int titleId) {
        this.titleId = titleId;
        return this;
    }

    private int titleId;
    private int privacyFallbackId;
    private int privacyInformationIconImageId;
    private int headlineId;
    /**
     * These five ids have no setter here and are private, so the holder's media, rating, star
     * rating, sponsored and body lookups always use id 0.
     */
    private int mediaId;
    private int ratingId;
    private int starRatingId;
    private int sponsoredId;
    private int bodyId;
    public NativeAdViewBinderBuilder setPrivacyInformationIconImageId(int privacyInformationIconImageId) {
        this.privacyInformationIconImageId = privacyInformationIconImageId;
        return this;
    }
}
