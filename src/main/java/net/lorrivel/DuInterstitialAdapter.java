/*
 * Loads a full-screen interstitial through the com.duapps.ad SDK, shows it on request and releases
 * it. loadAd first builds the AdLoadTimeout and the AdLoader wrapper. It then checks SDK
 * initialisation and the numeric placement id. Only then does it create the SDK ad, start it
 * loading and start the timeout. show and destroy act on the ad kept from the last loadAd that got
 * that far, and show posts the shown notice itself right after asking the SDK to display.
 */
package net.lorrivel;

import android.content.Context;

import com.duapps.ad.InterstitialAd;
import com.duapps.ad.InterstitialListener;

import java.util.Map;

/**
 * Adapts a com.duapps.ad screen interstitial to InterstitialBase. Every SDK event, and every early
 * failure, is reported through the wrapper built in loadAd, never straight to adCallback.
 */
public class DuInterstitialAdapter extends InterstitialBase {

    private static final Logger logger = LoggerFactory.getLogger("AdInterstitialDu");

    /**
     * Assigned only at the very end of loadAd, so it stays null when loadAd returned early and
     * show and destroy then do nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Kept so show can post the shown notice through the same wrapper that the listener built in
     * loadAd reports to.
     */
    private AdUnitCallback<InterstitialBase> callback;

    @Override
    public void loadAd(Context context, Map<String, Object> params, AdUnitCallback<InterstitialBase> adCallback) {
        adInfo = AdUtils.parseAdInfo(params);
        AdLoadTimeout<InterstitialBase> loader = new AdLoadTimeout<>();
        AdConfig adConfig = AdUtils.parseAdConfig(params);
        final AdUnitCallback<InterstitialBase> wrapper = new AdLoader<>(loader, adConfig, adCallback);
        // The loader is told which wrapper to report to, but its timeout only begins when
        // loader.start() runs at the end of loadAd.
        loader.init(this, AdUtils.getTimeout(params), wrapper, logger);
        callback = wrapper;

        if (!AdInit.isInitialized()) {
            logger.debug("onFailed not inited!");
            AdUtils.notifyFailed(handler, wrapper, this, 4, "not inited", "not inited");
            return;
        }

        Integer adId;
        try {
            // The placement id must parse as an int: null, empty or non-numeric text such as "abc"
            // throws and ends in the same code-4 failure, reported as "id invalid".
            adId = Integer.parseInt(AdUtils.getFbPlacementId(params));
        } catch (Exception ex) {
            logger.debug("onFailed id invalid");
            AdUtils.notifyFailed(handler, wrapper, this, 4, "id invalid", "id invalid");
            return;
        }

        final InterstitialAd ad = new InterstitialAd(context, adId, InterstitialAd.Type.SCREEN);
        ad.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onAdReceive() {
                logger.debug("onAdReceive");
                wrapper.onLoaded(DuInterstitialAdapter.this);
            }

            @Override
            public void onAdPresent() {
                logger.debug("onAdPresent");
                // The SDK's present event is reported as an impression, not as a shown event.
                wrapper.onImpression(DuInterstitialAdapter.this);
            }

            @Override
            public void onAdFail(int errorCode) {
                logger.debug("onAdFail code:" + errorCode + " msg:" + AdInit.getErrorMessage(errorCode));
                wrapper.onFailed(DuInterstitialAdapter.this, 1, AdInit.getErrorMessage(errorCode), errorCode);
            }

            @Override
            public void onAdDismissed() {
                logger.debug("onAdDismissed");
                wrapper.onDismissed(DuInterstitialAdapter.this);
            }

            @Override
            public void onAdClicked() {
                logger.debug("onAdClicked");
                wrapper.onClicked(DuInterstitialAdapter.this);
            }

        });
        logger.debug("loadAd adId:" + adId);
        // Order: the SDK load is started first, then the request is reported, then the timeout
        // begins counting.
        ad.load();
        wrapper.onRequest(this);
        loader.start();
        // Early returns above never reach this line, so the field keeps any ad from an earlier
        // call.
        interstitialAd = ad;
    }

    @Override
    public void show() {
        logger.debug("show");
        if (interstitialAd != null) {
            // The shown notice is posted via handler as soon as show() returns, without waiting
            // for any SDK callback.
            interstitialAd.show();
            AdUtils.notifyShown(handler, callback, this);
        }
    }

    @Override
    public void destroy() {
        logger.debug("destroy:" + interstitialAd);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

}
