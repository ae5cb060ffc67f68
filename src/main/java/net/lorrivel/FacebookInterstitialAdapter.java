/*
 * Loads and shows a Facebook Audience Network interstitial. loadAd wraps the caller's callback in
 * a timeout-aware AdLoader and fails with code 6 when the Facebook library is absent. Otherwise it
 * creates the InterstitialAd for the placement id and attaches a listener that forwards displayed,
 * dismissed, error, loaded, click and impression events to the wrapper. show asks the SDK to
 * display only after the SDK reports the ad loaded, and destroy releases it.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Map;

public class FacebookInterstitialAdapter extends InterstitialBase {

    private static final Logger logger = LoggerFactory.getLogger(FacebookInterstitialAdapter.class.getSimpleName());

    /**
     * Null until loadAd passes the library check; show and destroy do nothing while it is null.
     */
    InterstitialAd interstitialAd;

    @Override
    public void loadAd(Context context, Map<String, Object> params, AdUnitCallback<InterstitialBase> adCallback) {
        adInfo = AdUtils.parseAdInfo(params);
        AdLoadTimeout<InterstitialBase> loader = new AdLoadTimeout<>();
        AdConfig adConfig = AdUtils.parseAdConfig(params);
        final AdUnitCallback<InterstitialBase> wrapper = new AdLoader<>(loader, adConfig, adCallback);
        loader.init(this, AdUtils.getTimeout(params), wrapper, logger);

        if (AdUtils.isFacebookLibraryPresent()) {
            // No emptiness check is made on the placement id before the SDK ad is created.
            String placementId = AdUtils.getFbPlacementId(params);
            if (!(context instanceof Activity)) {
            }
            final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    logger.debug("onInterstitialDisplayed");
                    // The shown notice comes from the SDK's displayed event, so show itself posts
                    // nothing.
                    wrapper.onShown(FacebookInterstitialAdapter.this);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    logger.debug("onInterstitialDismissed");
                    wrapper.onDismissed(FacebookInterstitialAdapter.this);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    logger.debug("onError:" + adError.getErrorCode() + ":" + adError.getErrorMessage());
                    wrapper.onFailed(FacebookInterstitialAdapter.this, 1, adError.getErrorMessage(), adError);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    logger.debug("onAdLoaded");
                    wrapper.onLoaded(FacebookInterstitialAdapter.this);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    logger.debug("onAdClicked");
                    wrapper.onClicked(FacebookInterstitialAdapter.this);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    logger.debug("onLoggingImpression");
                    wrapper.onImpression(FacebookInterstitialAdapter.this);
                }

            });
            logger.debug("loadAd adId:" + placementId);
            // Order: the SDK load starts, then the request is reported, then the timeout begins
            // counting.
            interstitialAd.loadAd();
            wrapper.onRequest(this);
            loader.start();
            this.interstitialAd = interstitialAd;
        } else {
            logger.debug("onFailed library not exist");
            AdUtils.notifyFailed(handler, wrapper, this, 6, "library not exist", "library not exist");
        }
    }

    @Override
    public void show() {
        logger.debug("show loaded:" + ((interstitialAd != null) ? interstitialAd.isAdLoaded() : false));
        // Nothing happens, and nothing is reported, when loadAd never created an ad or when the
        // SDK has not finished loading it.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            // Releases the SDK ad but keeps the reference; isAdLoaded on it then decides whether a
            // later show acts.
            interstitialAd.destroy();
        }
    }

}
