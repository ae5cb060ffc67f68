/*
 * One step of the fallback walk started by loadAdWithFallback; it runs on the shared handler and
 * is reposted for each next entry. Each step takes the next entry from the source. It then skips
 * the entry, starts its load with a RetryListener, or ends the walk by clearing retryHolder and
 * dispatching fallback to the owner.
 */
package net.lorrivel;

import android.content.Context;
import android.util.Pair;

import java.util.Map;

class RetryLoader implements Runnable {
    final CachedAdLoader owner;
    final AdSource<AdUnit> source;
    final int cacheType;
    final String placementId;
    final AdUnitCallback<AdUnit> fallback;
    final ValueHolder<AdUnit> loadedHolder;
    final Context context;
    final ValueHolder<Integer> indexHolder;
    final AdLoader adLoader;
    final ValueHolder retryHolder;

    RetryLoader(CachedAdLoader owner, AdSource source, int cacheType, String placementId, AdUnitCallback fallback, ValueHolder loadedHolder, Context context, ValueHolder indexHolder, AdLoader adLoader, ValueHolder retryHolder) {
        this.owner = owner;
        this.source = source;
        this.cacheType = cacheType;
        this.placementId = placementId;
        this.fallback = fallback;
        this.loadedHolder = loadedHolder;
        this.context = context;
        this.indexHolder = indexHolder;
        this.adLoader = adLoader;
        this.retryHolder = retryHolder;
    }

    @Override
    public void run() {
        Pair p = this.source.next();
        if(p == null) {
            CachedAdLoader.LOG.debug("onFailed fall end cacheType:" + this.cacheType + " placementId:" + this.placementId);
            this.retryHolder.set(null);
            AdUtils.dispatch(AdUnit.HANDLER, this.fallback, this.owner);
        } else {
            AdUnit ad = (AdUnit) p.first;
            Map config = (Map) p.second;
            if(ad != null && config != null) {
                AdInfo adInfo = AdUtils.parseAdInfo(config);
                // Non-retryable entries are skipped, and the walk continues only while nothing has
                // loaded.
                if(adInfo != null && !adInfo.isRetryable()) {
                    CachedAdLoader.LOG.debug("notRetryable cacheType:" + this.cacheType + " platform:" + adInfo.getPlatform() + " type:" + adInfo.getType() + " adId:" + adInfo.getAdId());
                    if(this.loadedHolder.get() == null) {
                        AdUnit.HANDLER.post(this);
                    }
                } else {
                    Integer adIndex = AdUtils.getAdIndex(config);
                    // Entries at or past the owner's loadedIndex are not tried. For example, with
                    // loadedIndex 2, entries 0 and 1 are loaded, and reaching entry 2 hands over
                    // to fallback. loadedIndex is unboxed here, so an earlier load must have set
                    // it.
                    if(adIndex >= this.owner.loadedIndex) {
                        CachedAdLoader.LOG.debug("reachIndex index:" + adIndex + (adInfo == null ? "" : " platform:" + adInfo.getPlatform() + " type:" + adInfo.getType() + " adId:" + adInfo.getAdId()));
                        this.retryHolder.set(null);
                        AdUtils.dispatch(AdUnit.HANDLER, this.fallback, this.owner);
                    } else {
                        CachedAdLoader.LOG.debug("load " + ad.getClass().getSimpleName() + " index:" + adIndex + " cacheType:" + this.cacheType + " placementId:" + this.placementId);
                        // This instance is passed as the retry runnable, so a failed load reposts
                        // this same step object.
                        ad.loadAd(this.context, config, new RetryListener(this, adIndex, this));
                    }
                }
            } else {
                // A null ad or config skips to the next entry while nothing has loaded.
                if(this.loadedHolder.get() == null) {
                    AdUnit.HANDLER.post(this);
                }

            }
        }
    }
}
