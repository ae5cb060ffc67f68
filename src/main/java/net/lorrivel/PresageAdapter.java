/*
 * Adapts an interstitial library to the AdUnit callbacks. loadAd checks that the library is
 * present and initialized, then reports the ad as loaded without fetching anything. show asks
 * InterstitialAdManager to display an ad and reports onShown only when one is available.
 */
package net.lorrivel;

import android.content.Context;

import java.util.Map;

public class PresageAdapter extends InterstitialBase {

    private static final Logger LOG = LoggerFactory.getLogger(PresageAdapter.class.getSimpleName());
    private Context context;
    private AdUnitCallback<InterstitialBase> listener;

    @Override
    public void loadAd(Context context, Map<String, Object> parameters, final AdUnitCallback<InterstitialBase> callback) {
        this.context = context;

        adInfo = AdUtils.parseAdInfo(parameters);
        final AdLoadTimeout<InterstitialBase> loader = new AdLoadTimeout<InterstitialBase>();
        AdConfig config = AdUtils.parseAdConfig(parameters);
        final AdUnitCallback<InterstitialBase> listener = new AdLoader(loader, config, callback);

        loader.init(this, AdUtils.getTimeout(parameters), listener, LOG);
        this.listener = listener;

        // Failure codes: 6 when the library is missing, 4 when PresageInitializer.init has not yet
        // succeeded.
        if (!AdUtils.isLibraryAvailable()) {
            LOG.debug("onFailed library not exist");
            AdUtils.notifyFailed(AdUnit.HANDLER, listener, this, 6, "library not exist", "library not exist");
            return;
        }

        if (!PresageInitializer.isInitialized()) {
            LOG.debug("onFailed not inited");
            AdUtils.notifyFailed(AdUnit.HANDLER, listener, this, 4, "not inited", "not inited");
            return;
        }

        AdUtils.applyConfig(parameters);
        LOG.debug("loadAd");
        listener.onRequest(this);
        loader.start();

        LOG.debug("onLoaded");
        // Loaded is dispatched at once, because availability is only learned later, in show.
        AdUtils.dispatch(AdUnit.HANDLER, listener, this);

    }

    @Override
    public void show() {
        LOG.debug("show");
        // Uses the context and listener stored by loadAd, so show has to follow loadAd.
        InterstitialAdManager.showAd(context, new AdCallback() {
            @Override
            public void onAdAvailable() {
                LOG.debug("onAdDisplayed");
                listener.onShown(PresageAdapter.this);
            }

            @Override
            public void onAdUnavailable() {
                // No failure is reported when nothing is available; only a log line is written.
                LOG.debug("onAdNotAvailable");

            }
        });

    }

    @Override
    public void destroy() {

    }
}
