/*
 * Loads a Facebook Audience Network banner and exposes its AdView. parseAdSize and formatAdSize
 * convert between size strings from the configuration and AdSize values; unknown or unparsable
 * strings fall back to BANNER_HEIGHT_50. loadAd wraps the caller's callback in a timeout-aware
 * AdLoader and fails early when the Facebook library is absent or the placement id is empty.
 * Otherwise it builds the AdView, whose listener forwards error, load, click and impression events
 * to the wrapper. getView and destroy work on the view stored at the end of a successful loadAd.
 */
package net.lorrivel;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Map;

public class FacebookBannerAdapter extends BannerAd {

    private static final Logger logger = LoggerFactory.getLogger(FacebookBannerAdapter.class.getSimpleName());

    /**
     * Null until loadAd reaches its last step, so getView returns null before that or after any
     * early failure.
     */
    AdView adView;

    public static AdSize parseAdSize(String adSize) {
        // Null gives the default size, and named constants match regardless of case, so
        // "banner_height_90" yields BANNER_HEIGHT_90.
        if (null == adSize) {
            return AdSize.BANNER_HEIGHT_50;
        } else if (adSize.equalsIgnoreCase("BANNER_320_50")) {
            return AdSize.BANNER_320_50;
        } else if (adSize.equalsIgnoreCase("INTERSTITIAL")) {
            return AdSize.INTERSTITIAL;
        } else if (adSize.equalsIgnoreCase("BANNER_HEIGHT_50")) {
            return AdSize.BANNER_HEIGHT_50;
        } else if (adSize.equalsIgnoreCase("BANNER_HEIGHT_90")) {
            return AdSize.BANNER_HEIGHT_90;
        } else if (adSize.equalsIgnoreCase("RECTANGLE_HEIGHT_250")) {
            return AdSize.RECTANGLE_HEIGHT_250;
        } else {
            // Any other text goes to AdUtils.parseSize: a Point becomes a custom AdSize with x as
            // width and y as height, and null falls back to BANNER_HEIGHT_50, so this method never
            // returns null.
            Point dim = AdUtils.parseSize(adSize);
            if (dim == null) {
                return AdSize.BANNER_HEIGHT_50;
            } else {
                return new AdSize(dim.x, dim.y);
            }
        }
    }

    public static String formatAdSize(AdSize adSize) {
        // Reverse mapping used for logging: named constants print by name, null prints "NULL", and
        // any other size prints as width_height, e.g. "300_200".
        if (null == adSize) {
            return "NULL";
        } else if (AdSize.BANNER_320_50.equals(adSize)) {
            return "BANNER_320_50";
        } else if (AdSize.INTERSTITIAL.equals(adSize)) {
            return "INTERSTITIAL";
        } else if (AdSize.BANNER_HEIGHT_50.equals(adSize)) {
            return "BANNER_HEIGHT_50";
        } else if (AdSize.BANNER_HEIGHT_90.equals(adSize)) {
            return "BANNER_HEIGHT_90";
        } else if (AdSize.RECTANGLE_HEIGHT_250.equals(adSize)) {
            return "RECTANGLE_HEIGHT_250";
        } else {
            return adSize.getWidth() + "_" + adSize.getHeight();
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> params, AdUnitCallback<BannerAd> adCallback) {
        adInfo = AdUtils.parseAdInfo(params);
        AdLoadTimeout<BannerAd> loader = new AdLoadTimeout<>();
        AdConfig adConfig = AdUtils.parseAdConfig(params);
        final AdUnitCallback<BannerAd> wrapper = new AdLoader<>(loader, adConfig, adCallback);
        loader.init(this, AdUtils.getTimeout(params), wrapper, logger);

        if (AdUtils.isFacebookLibraryPresent()) {
            final String adId = AdUtils.getFbPlacementId(params);
            final AdSize adSize = parseAdSize(AdUtils.getAdSize(params));
            // Because parseAdSize never returns null, in practice only an empty placement id fails
            // this check, with code 2.
            if (StringUtils.isEmpty(adId) || adSize == null) {
                logger.debug("onFailed param error");
                AdUtils.notifyFailed(handler, wrapper, this, 2, "param error", "param error");
            } else {
                // This local shadows the field; the field is set only after load, request and
                // tracking have all been started.
                AdView adView = new AdView(context, adId, adSize);
                adView.setAdListener(new AdListener() {

                    @Override
                    public void onError(Ad ad, AdError error) {
                        logger.debug("onError:" + error.getErrorCode() + ":" + error.getErrorMessage());
                        wrapper.onFailed(FacebookBannerAdapter.this, 1, error.getErrorMessage(), error);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        logger.debug("onAdLoaded");
                        wrapper.onLoaded(FacebookBannerAdapter.this);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        logger.debug("onAdClicked");
                        wrapper.onClicked(FacebookBannerAdapter.this);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        logger.debug("onLoggingImpression");
                        wrapper.onImpression(FacebookBannerAdapter.this);
                    }

                });
                logger.debug("loadAd adId:" + adId + " adSize:" + formatAdSize(adSize));
                // Order: the SDK load starts, then the request is reported, then the timeout
                // begins.
                adView.loadAd();
                wrapper.onRequest(this);
                loader.start();
                // The banner view is also handed to AdUtils.trackImpression together with the flag
                // from params, alongside the SDK's own onLoggingImpression events.
                AdUtils.trackImpression(logger, handler, adView, this, wrapper, AdUtils.shouldTrackImpressions(params));
                this.adView = adView;
            }
        } else {
            logger.debug("onFailed library not exist");
            // Without the Facebook library no view is created and getView keeps returning null.
            AdUtils.notifyFailed(handler, wrapper, this, 6, "library not exist", "library not exist");
        }
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void destroy() {
        // Releases the SDK view but keeps the reference, so getView still returns it afterwards.
        if (adView != null) {
            adView.destroy();
        }
    }

}
