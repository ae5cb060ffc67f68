/*
 * Loads a Facebook Audience Network native ad and lays its assets into a view holder supplied by
 * the caller. loadAd reads the impression flag and an optional '|'-separated list of allowed
 * assets. It then starts the SDK load with a listener that forwards events to a timeout-aware
 * AdLoader wrapper. createView fills each holder slot, picks either an SDK MediaView or a plain
 * main image, posts the view-created notice and sets up impression tracking. It registers either
 * the whole root or only the allowed asset views for clicks, then applies the ellipsize, marquee
 * and width and height ratio settings from adInfo to the call-to-action view.
 */
package net.lorrivel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FacebookNativeAdapter extends NativeAdBase {

    private static final Logger logger = LoggerFactory.getLogger(FacebookNativeAdapter.class.getSimpleName());

    /**
     * Set by loadAd or the protected constructor; while null, createView returns null and the
     * SDK-backed getters return null.
     */
    NativeAd nativeAd;

    /**
     * Null for adapters built with the protected constructor, in which case createView passes null
     * to the notify and tracking helpers.
     */
    AdUnitCallback<NativeAdBase> callback;

    /**
     * Starts as true; loadAd replaces it with the flag read from params.
     */
    boolean trackImpressions = true;

    /**
     * Null means no filtering; otherwise it holds the normalized entries that loadAd split from
     * the params string.
     */
    private String[] allowedAssets = null;

    /**
     * An asset is allowed when there is no filter, when it is listed itself, when GROUP is listed
     * and the asset is in GROUP_MEMBERS, or when ALL is listed; && binds tighter than ||, so the
     * GROUP test is one term.
     */
    private static boolean isAssetAllowed(String[] allowedAssets, String assetId) {
        return allowedAssets == null
                || ArrayUtils.indexOf(allowedAssets, assetId) >= 0
                || ArrayUtils.indexOf(allowedAssets, AdAssets.GROUP) >= 0 && AdAssets.GROUP_MEMBERS.contains(assetId)
                || ArrayUtils.indexOf(allowedAssets, AdAssets.ALL) >= 0;
    }

    public FacebookNativeAdapter() {

    }

    /**
     * Wraps an existing NativeAd without loadAd(). callback stays null and allowedAssets stays null,
     * so every asset is allowed.
     */
    protected FacebookNativeAdapter(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public View createView(Context context, AdOptions opts, ViewGroup root) {
        // Three early exits, each returning null: no ad, no holder from the options, or a holder
        // without a root view.
        View rootView = null;
        if (nativeAd == null) {
            return rootView;
        }

        NativeAd ad = nativeAd;
        NativeAdViewHolder holder = opts.createViewHolder(root);
        if (holder == null) {
            return rootView;
        }

        rootView = holder.getRootView();
        if (rootView == null) {
            return null;
        }

        // Every present slot is filled whatever the filter says; the filter only decides which
        // views land in this list for click registration.
        List<View> clickableViews = new ArrayList<>();
        View iconView = holder.getIconImageView();
        if (iconView != null) {
            loadImage(getIconUrl(), iconView);
            if (isAssetAllowed(allowedAssets, AdAssets.ICON)) {
                clickableViews.add(iconView);
            }
        }

        TextView titleView = (TextView) holder.getTitleView();
        if (titleView != null) {
            titleView.setText(getTitle());
            if (isAssetAllowed(allowedAssets, AdAssets.TITLE)) {
                clickableViews.add(titleView);
            }
        }

        TextView textView = (TextView) holder.getTextView();
        if (textView != null) {
            // The holder's text slot receives the ad subtitle, while the body slot below receives
            // the ad body.
            textView.setText(getSubtitle());
            if (isAssetAllowed(allowedAssets, AdAssets.SUBTITLE)) {
                clickableViews.add(textView);
            }
        }

        TextView ctaButton = (TextView) holder.getCallToActionView();
        if (ctaButton != null) {
            ctaButton.setText(getCallToAction());
            if (isAssetAllowed(allowedAssets, AdAssets.CALL_TO_ACTION)) {
                clickableViews.add(ctaButton);
            }
        }

        TextView bodyView = (TextView) holder.getBodyView();
        if (bodyView != null) {
            bodyView.setText(getBody());
            if (isAssetAllowed(allowedAssets, AdAssets.BODY)) {
                clickableViews.add(bodyView);
            }
        }

        TextView sponsoredView = (TextView) holder.getSponsoredView();
        if (sponsoredView != null) {
            // getPrice() always returns null here, so the sponsored text is cleared.
            sponsoredView.setText(getPrice());
            if (isAssetAllowed(allowedAssets, AdAssets.SPONSORED)) {
                clickableViews.add(sponsoredView);
            }
        }

        View ratingView = holder.getStarRatingView();
        if (ratingView != null) {
            holder.setRating(getRating());
            if (isAssetAllowed(allowedAssets, AdAssets.STAR_RATING)) {
                clickableViews.add(ratingView);
            }
        }

        ViewGroup mediaContainer = holder.getMediaContainer();
        if (mediaContainer != null) {
            // The AdChoices view is appended inside the media container, and the whole container
            // counts as the AD_CHOICES asset.
            mediaContainer.addView(new AdChoicesView(context, ad, true));
            if (isAssetAllowed(allowedAssets, AdAssets.AD_CHOICES)) {
                clickableViews.add(mediaContainer);
            }
        }

        View mainImageView = holder.getMainImageView();
        View mediaView = holder.getMediaView();
        // Without a holder MediaView, one is created inside the headline view, or inside the main
        // image's parent when there is no headline view; createMediaView returns null when that
        // target is missing or is not a ViewGroup.
        View parent = holder.getHeadlineView();
        if (mediaView == null) {
            if (parent == null) {
                if (mainImageView != null) {
                    parent = (View) mainImageView.getParent();
                }
            }
            mediaView = createMediaView(parent);
        }

        if (mainImageView != null) {
            // The main image is hidden up front; the branches below call AdUtils.swapVisibility to
            // settle which of the two visuals ends up shown.
            mainImageView.setVisibility(View.GONE);
        }

        // A MediaView takes priority and receives the ad; otherwise a real ImageView gets the
        // cover image; with neither, no main visual is added to the clickable list.
        if (mediaView instanceof MediaView) {
            ((MediaView) mediaView).setNativeAd(ad);
            AdUtils.swapVisibility(mediaView, View.GONE, mainImageView);
            if (isAssetAllowed(allowedAssets, AdAssets.MEDIA_VIEW)) {
                clickableViews.add(mediaView);
            }
        } else if (mainImageView instanceof ImageView) {
            loadImage(getImageUrl(), mainImageView);
            AdUtils.swapVisibility(mainImageView, View.GONE, mediaView);
            if (isAssetAllowed(allowedAssets, AdAssets.MAIN_IMAGE)) {
                clickableViews.add(mainImageView);
            }
        }

        // For a wrapped ad, callback is null here, as set up by the protected constructor.
        AdUtils.notifyViewCreated(handler, callback, this);
        AdUtils.trackImpression(logger, handler, rootView, this, callback, trackImpressions);

        // With no filter or with ALL listed, the whole root is registered; otherwise only the
        // collected views are, so a filter like "title|cta" leaves just those clickable.
        boolean hasButtons = allowedAssets == null// 如果没有过滤，则默认为true
                || ArrayUtils.indexOf(allowedAssets, AdAssets.ALL) >= 0;

        if (!hasButtons) {
            registerViewWithAssets(rootView, clickableViews);
        } else {
            registerView(rootView);
        }

        if (ctaButton != null) {
            ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
            // The ellipsize name comes from adInfo; null or unknown text gives null and leaves the
            // button's current setting.
            TextUtils.TruncateAt marqueeEllipsize = EllipsizeParser.parse(adInfo.getEllipsize());
            if (marqueeEllipsize != null) {
                ctaButton.setEllipsize(marqueeEllipsize);
            }
            // A marquee only scrolls on a single-line view that is selected, hence both calls; the
            // repeat limit is applied only when adInfo has one.
            if (marqueeEllipsize == TextUtils.TruncateAt.MARQUEE) {
                if (adInfo.hasMarqueeRepeatLimit()) {
                    ctaButton.setMarqueeRepeatLimit(adInfo.getMarqueeRepeatLimit());
                }
                ctaButton.setSingleLine(true);
                ctaButton.setSelected(true);
            }
            // A ratio of 1.0 means keep the measured size; values that are zero or negative are
            // also left unapplied.
            double viewWidthRatio = 1.0;
            double viewHeightRatio = 1.0;
            if (adInfo.hasWidthRatio()) {
                viewWidthRatio = adInfo.getWidthRatio();
            }
            if (adInfo.hasHeightRatio()) {
                viewHeightRatio = adInfo.getHeightRatio();
            }
            if (layoutParams != null && viewWidthRatio > 0 && viewWidthRatio != 1.0 || viewHeightRatio > 0 && viewHeightRatio != 1.0) {
                try {
                    // measure(0, 0) passes UNSPECIFIED specs to get natural sizes; e.g. a button
                    // measured at 201 px wide with width ratio 1.5 gets 301, since the cast
                    // truncates 301.5. Any exception is logged and the layout is left as it was.
                    rootView.measure(0, 0);
                    int measuredWidth = ctaButton.getMeasuredWidth();
                    int measuredHeight = ctaButton.getMeasuredHeight();
                    if (measuredWidth > 0 && viewWidthRatio > 0 && viewWidthRatio != 1.0) {
                        layoutParams.width = (int) (viewWidthRatio * measuredWidth);
                    }
                    if (measuredHeight > 0 && viewHeightRatio > 0 && viewHeightRatio != 1.0) {
                        layoutParams.height = (int) (viewHeightRatio * measuredHeight);
                    }
                    ctaButton.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    logger.error("measure ", e);
                }
            }
        }

        return rootView;
    }

    /**
     * Fills its parent with MATCH_PARENT; returns null when the parent is null, is not a
     * ViewGroup, or the MediaView cannot be created or added.
     */
    private static MediaView createMediaView(View parent) {
        MediaView mediaView = null;
        if (parent != null && parent instanceof ViewGroup) {
            try {
                mediaView = new MediaView(parent.getContext());
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ViewGroup) parent).addView(mediaView);
            } catch (Exception e) {
                logger.error("createMediaView: ", e);
                mediaView = null;
            }
        }
        return mediaView;
    }

    public String getSubtitle() {
        if (nativeAd != null) {
            return nativeAd.getAdSubtitle();
        }
        return null;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> params, AdUnitCallback<NativeAdBase> adCallback) {
        adInfo = AdUtils.parseAdInfo(params);
        AdLoadTimeout<NativeAdBase> loader = new AdLoadTimeout<>();
        AdConfig adConfig = AdUtils.parseAdConfig(params);
        final AdUnitCallback<NativeAdBase> wrapper = new AdLoader<>(loader, adConfig, adCallback);
        loader.init(this, AdUtils.getTimeout(params), wrapper, logger);
        callback = wrapper;

        // The impression flag has to be set before createView runs, because createView reads the
        // field rather than params.
        trackImpressions = AdUtils.shouldTrackImpressions(params);

        String assetStr = AdUtils.getAllowedAssets(params);
        // The pipe is escaped because split takes a regex, so "icon|title" yields {"icon",
        // "title"} before normalizing; a missing or empty string turns filtering off.
        allowedAssets = assetStr == null || assetStr.isEmpty() ? null : AdUtils.normalizeAssets(assetStr.split("\\|"));

        if (AdUtils.isFacebookLibraryPresent()) {
            // The placement id is passed to the SDK without any emptiness check.
            String placementId = AdUtils.getFbPlacementId(params);
            NativeAd ad = new NativeAd(context, placementId);
            ad.setAdListener(new AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    logger.debug("onError:" + adError.getErrorCode() + ":" + adError.getErrorMessage());
                    wrapper.onFailed(FacebookNativeAdapter.this, 1, adError.getErrorMessage(), adError);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    logger.debug("onAdLoaded");
                    wrapper.onLoaded(FacebookNativeAdapter.this);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    logger.debug("onAdClicked");
                    wrapper.onClicked(FacebookNativeAdapter.this);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    logger.debug("onLoggingImpression");
                    wrapper.onImpression(FacebookNativeAdapter.this);
                }

            });
            logger.debug("loadAd adId:" + placementId);
            ad.loadAd();
            wrapper.onRequest(this);
            loader.start();
            this.nativeAd = ad;
        } else {
            logger.debug("onFailed library not exist");
            AdUtils.notifyFailed(handler, wrapper, this, 6, "library not exist", "library not exist");
        }
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public Object getIconUrl() {
        if (nativeAd != null) {
            return nativeAd.getAdIcon();
        }
        return null;
    }

    public Object getImageUrl() {
        if (nativeAd != null) {
            return nativeAd.getAdCoverImage();
        }
        return null;
    }

    public String getTitle() {
        if (nativeAd != null) {
            return nativeAd.getAdTitle();
        }
        return null;
    }

    public String getCallToAction() {
        if (nativeAd != null) {
            return nativeAd.getAdCallToAction();
        }
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getRating() {
        if (nativeAd != null) {
            // Returns null when the SDK reports no star rating, and otherwise the rating's value.
            if (nativeAd.getAdStarRating() != null) {
                return nativeAd.getAdStarRating().getValue();
            }
        }
        return null;
    }

    public String getBody() {
        if (nativeAd != null) {
            return nativeAd.getAdBody();
        }
        return null;
    }

    public void loadImage(Object url, View imageView) {
        // Only NativeAd.Image values are loaded, through their URL; null or any other type is
        // ignored.
        if (url instanceof NativeAd.Image) {
            if (imageView instanceof ImageView) {
                String urlString = ((NativeAd.Image) url).getUrl();
                ImageLoader.getInstance().displayImage(urlString, ImageHelper.asTarget(imageView));
            } else {
                String urlString = ((NativeAd.Image) url).getUrl();
                ImageLoader.getInstance().displayImage(urlString, ImageHelper.asTarget(imageView));
            }
        }
    }

    public void registerViewWithAssets(View view, List<View> clickableViews) {
        if (nativeAd != null) {
            // An empty list falls back to registering the whole view, so a filter that matches no
            // present slot still leaves the root clickable.
            if (clickableViews != null && clickableViews.size() > 0) {
                nativeAd.registerViewForInteraction(view, clickableViews);
            } else {
                nativeAd.registerViewForInteraction(view);
            }
        }
    }

    public void registerView(View view) {
        if (nativeAd != null) {
            nativeAd.registerViewForInteraction(view);
        }
    }

}
