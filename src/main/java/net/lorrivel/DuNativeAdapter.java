/*
 * Loads a com.duapps.ad native ad and writes its fields into a view layout that the caller's
 * AdOptions supplies. loadAd wraps the caller's callback in an AdLoader with a load timeout and
 * checks SDK initialisation and a numeric placement id. Only then does it create the DuNativeAd,
 * whose listener forwards loaded, error and click events to the wrapper. createView needs a prior
 * successful loadAd: it fills the holder's views from the getters, posts a view-created notice,
 * sets up impression tracking on attach and registers the root for clicks. The getters read the
 * stored ad and return null without one; getPrice and getSocialContext return null in every case.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class DuNativeAdapter extends NativeAdBase {

    private static final Logger logger = LoggerFactory.getLogger("AdNativeDu");

    /**
     * Never reassigned in this class, so createView passes true to the attach-tracking helper on
     * every call.
     */
    private boolean trackImpressions = true;

    /**
     * Set at the end of loadAd; while null, createView returns null and the SDK-backed getters
     * return null.
     */
    private DuNativeAd nativeAd;

    private final boolean isExternal = false;

    private Context context;

    /**
     * Whenever createView gets past its null check this is set, because loadAd assigns it before
     * nativeAd.
     */
    private AdUnitCallback<NativeAdBase> callback;

    public DuNativeAdapter() {
    }

    private boolean enabled = true;

    private void parseParams(Map<String, Object> params) {

    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public View createView(Context context, AdOptions options, ViewGroup root) {
        // Three early exits, each returning null: no loaded ad, no holder from the options, or a
        // holder without a root view.
        View rootView = null;
        if (nativeAd == null) {
            return rootView;
        }
        DuNativeAd ad = nativeAd;
        NativeAdViewHolder holder = options.createViewHolder(root);
        if (holder == null) {
            return rootView;
        }
        rootView = holder.getRootView();
        if (rootView == null) {
            return null;
        }

        View iconView = holder.getIconImageView();
        if (iconView != null) {
            loadImage(getIconUrl(), iconView);
        }

        // These casts require the holder's title, text, call-to-action, body and sponsored slots
        // to be TextViews; any other view type throws ClassCastException.
        TextView titleView = (TextView) holder.getTitleView();
        if (titleView != null) {
            titleView.setText(getTitle());
        }

        TextView textView = (TextView) holder.getTextView();
        if (textView != null) {
            textView.setText(getBody());
        }

        TextView ctaButton = (TextView) holder.getCallToActionView();
        if (ctaButton != null) {
            ctaButton.setText(getCallToAction());
        }

        // The body slot is filled from getPrice, which returns null here, so a TextView in that
        // slot ends up showing empty text.
        TextView bodyView = (TextView) holder.getBodyView();
        if (bodyView != null) {
            bodyView.setText(getPrice());
        }

        // getSocialContext also returns null, so the sponsored slot is emptied in the same way.
        TextView sponsoredView = (TextView) holder.getSponsoredView();
        if (sponsoredView != null) {
            sponsoredView.setText(getSocialContext());
        }

        View ratingView = holder.getStarRatingView();
        // The rating view is only tested for presence; the holder applies the value, which is null
        // when no ad is set.
        if (ratingView != null) {
            holder.setRating(getRating());
        }

        View mainImageView = holder.getMainImageView();
        // The main image is loaded and made visible only when the slot is a real ImageView; any
        // other view is left as it was.
        if (mainImageView instanceof ImageView) {
            loadImage(getImageUrl(), mainImageView);
            mainImageView.setVisibility(View.VISIBLE);
        }

        AdUtils.notifyViewCreated(handler, callback, this);
        // trackImpressions is passed through; the attach listener sends onImpression to the
        // wrapper stored in loadAd.
        AdUtils.trackImpressionOnAttach(logger, handler, rootView, this, callback, trackImpressions, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                logger.debug("sendImpression");
                // Uses the callback field, which holds the same wrapper object that loadAd's SDK
                // listener reports to.
                callback.onImpression(DuNativeAdapter.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        // The whole root is registered, so any tap on the ad counts; clicks come back through
        // onClick set up in loadAd.
        registerView(rootView);
        return rootView;
    }


    @Override
    public void loadAd(Context context, Map<String, Object> params, AdUnitCallback<NativeAdBase> adCallback) {
        // Only the application context is stored on the adapter; the SDK ad below is still built
        // with the context passed in.
        this.context = context.getApplicationContext();
        adInfo = AdUtils.parseAdInfo(params);
        AdLoadTimeout<NativeAdBase> loader = new AdLoadTimeout<>();
        AdConfig adConfig = AdUtils.parseAdConfig(params);
        final AdUnitCallback<NativeAdBase> wrapper = new AdLoader<>(loader, adConfig, adCallback);
        loader.init(this, AdUtils.getTimeout(params), wrapper, logger);
        this.callback = wrapper;

        parseParams(params);

        if (!AdInit.isInitialized()) {
            logger.debug("onFailed not inited!");
            AdUtils.notifyFailed(handler, wrapper, this, 4, "not inited", "not inited");
            return;
        }

        Integer adId;
        try {
            // Same rule as the interstitial adapter: a missing or non-numeric id throws here and
            // is reported as the "id invalid" failure.
            adId = Integer.parseInt(AdUtils.getFbPlacementId(params));
        } catch (Exception ex) {
            logger.debug("onFailed id invalid");
            AdUtils.notifyFailed(handler, wrapper, this, 4, "id invalid", "id invalid");
            return;
        }

        final DuNativeAd ad = new DuNativeAd(context, adId);
        // This listener has no impression event; impressions come only from the attach listener
        // that createView installs.
        ad.setMobulaAdListener(new DuAdListener() {

            @Override
            public void onAdLoaded(DuNativeAd nativeAd) {
                logger.debug("onAdLoaded");
                wrapper.onLoaded(DuNativeAdapter.this);
            }

            @Override
            public void onError(DuNativeAd nativeAd, AdError adError) {
                logger.debug("onError code:" + adError.getErrorCode() + " msg:" + adError.getErrorMessage());
                wrapper.onFailed(DuNativeAdapter.this, 1, adError.getErrorMessage(), adError);
            }

            @Override
            public void onClick(DuNativeAd nativeAd) {
                logger.debug("onClick");
                wrapper.onClicked(DuNativeAdapter.this);
            }

        });
        logger.debug("loadAd adId:" + adId);
        ad.load();
        wrapper.onRequest(this);
        loader.start();
        // Assigned after load() and the timeout start, so early failures above leave nativeAd
        // unchanged.
        this.nativeAd = ad;
    }

    @Override
    public void destroy() {
        logger.debug("destroy:" + nativeAd + " external:" + isExternal);
        // The field is not cleared after destroy, so the getters keep reading the destroyed SDK
        // object.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public Object getImageUrl() {
        if (nativeAd != null) {
            return nativeAd.getImageUrl();
        }
        return null;
    }

    public Object getIconUrl() {
        if (nativeAd != null) {
            return nativeAd.getIconUrl();
        }
        return null;
    }

    public String getTitle() {
        if (nativeAd != null) {
            return nativeAd.getTitle();
        }
        return null;
    }

    public String getCallToAction() {
        if (nativeAd != null) {
            return nativeAd.getCallToAction();
        }
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getBody() {
        if (nativeAd != null) {
            return nativeAd.getShortDesc();
        }
        return null;
    }

    public Double getRating() {
        if (nativeAd != null) {
            // Boxes the SDK rating, so once an ad is set this returns a value rather than null.
            return Double.valueOf(nativeAd.getRatings());
        }
        return null;
    }

    public void loadImage(Object url, View imageView) {
        // Only String URLs are loaded; null or any other type leaves the view untouched.
        if (url instanceof String) {
            ImageLoader.getInstance().displayImage((String) url, ImageHelper.asTarget(imageView));
        }
    }

    public void registerView(View view) {
        if (nativeAd != null) {
            // Before loadAd has set an ad this does nothing, so no click tracking is set up.
            nativeAd.registerViewForInteraction(view);
        }
    }

    public String getSocialContext() {
        return null;
    }

}
