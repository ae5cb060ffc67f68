/*
 * Loads one ad for a placement by walking the ad source on the shared handler until an entry
 * loads, then reports that ad's events as its own. loadAd posts a runnable that takes the next
 * entry, skips unusable or, when caching, non-cacheable entries, and starts the entry's load. The
 * entry's callback reposts the runnable on failure. The first unit to load becomes loadedAd with
 * its loadedIndex, and only its events are forwarded. loadAdWithFallback runs a similar walk
 * through RetryLoader and hands over to the fallback callback when the walk ends or the timeout
 * fires.
 */
package net.lorrivel;

import android.content.Context;
import android.util.Pair;

import java.util.Map;

public class CachedAdLoader implements TypedAdUnit {
    static final Logger LOG = LoggerFactory.getLogger(CachedAdLoader.class.getSimpleName());
    /**
     * The unit whose events are forwarded; set by the first successful load in loadAd, or replaced
     * by RetryListener.onLoaded.
     */
    AdUnit loadedAd = null;
    /**
     * Source position of loadedAd; RetryLoader compares later entries against it to decide when to
     * stop.
     */
    Integer loadedIndex = null;

    @Override
    public void destroy() {
        if (loadedAd != null) {
            loadedAd.destroy();
        }
    }

    @Override
    public void loadAd(final Context context, Map<String, Object> map, final AdUnitCallback<CachedAdLoader> callback) {
        final AdLoadTimeout loader = new AdLoadTimeout();
        final AdConfig config = AdUtils.parseAdConfig(map);
        final AdUnitCallback<CachedAdLoader> listener = new AdLoader<>(loader, config, callback);
        loader.init(this, AdUtils.getTimeout(map), listener, LOG);

        final String placementId = AdUtils.getPlacementId(map);
        final int cacheType = AdUtils.getCacheType(map);
        // Any cache type other than NONE turns on the cacheable check, e.g. ONCE (1) and ALWAYS
        // (2) both do.
        final boolean cacheable = !JsonUtils.isCacheType(cacheType, CacheType.NONE);

        final AdSource source = AdSourceFactory.createSource(map);

        LOG.debug("loadAd cacheType:" + cacheType + " placementId:" + placementId);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Pair p = source.next();
                if (p == null) {
                    LOG.debug("onFailed fall end cacheType:" + cacheType + " placementId:" + placementId);
                    // Code 2 is reported once the source has no entries left.
                    listener.onFailed(CachedAdLoader.this, 2, "fall end", null);
                } else {
                    AdUnit ad = (AdUnit) p.first;
                    Map config = (Map) p.second;

                    // A null ad or config moves on by reposting this same runnable for the next
                    // entry.
                    if (ad == null || config == null) {
                        HANDLER.post(this);
                    } else {
                        AdInfo adInfo = AdUtils.parseAdInfo(config);
                        // When caching, entries whose info says they cannot be cached are skipped,
                        // and the walk continues only while nothing has loaded yet.
                        if (cacheable && adInfo != null && !adInfo.isCacheable()) {
                            LOG.debug("notCacheable cacheType:" + cacheType + " platform:" + adInfo.getPlatform() + " type:" + adInfo.getType() + " adId:" + adInfo.getAdId());
                            if (loadedAd == null) {
                                HANDLER.post(this);
                            }
                        } else {
                            final Integer adIndex = AdUtils.getAdIndex(config);
                            LOG.debug("load " + ad.getClass().getSimpleName() + " index:" + adIndex + " cacheType:" + cacheType + " placementId:" + placementId);
                            final Runnable self = this;
                            ad.loadAd(context, config, new AdUnitCallback<AdUnit>() {

                                // One-shot flag per attempt: whichever of onFailed or onLoaded
                                // arrives first decides, and a later onFailed no longer advances
                                // the walk.
                                boolean handled = false;

                                @Override
                                public void onLeave(AdUnit unit) {
                                    // Events from any unit other than the loaded one are dropped,
                                    // so a unit that loads after another has been claimed stays
                                    // silent.
                                    if (loadedAd == unit) {
                                        LOG.debug("onLeave");
                                        listener.onLeave(CachedAdLoader.this);
                                    }
                                }

                                @Override
                                public void onBind(AdUnit unit) {
                                    if (loadedAd == unit) {
                                        LOG.debug("onBind");
                                        listener.onBind(CachedAdLoader.this);
                                    }

                                }

                                @Override
                                public void onRequest(AdUnit unit) {}

                                @Override
                                public void onFailed(AdUnit unit, int code, String message, Object extra) {
                                    if (!handled) {
                                        handled = true;
                                        HANDLER.post(self);
                                    }
                                }

                                @Override
                                public void onDismissed(AdUnit unit) {
                                    if (loadedAd == unit) {
                                        LOG.debug("onDismissed");
                                        listener.onDismissed(CachedAdLoader.this);
                                    }
                                }

                                @Override
                                public void onImpression(AdUnit unit) {
                                    if (loadedAd == unit) {
                                        LOG.debug("onImpression");
                                        listener.onImpression(CachedAdLoader.this);
                                    }
                                }

                                @Override
                                public void onClicked(AdUnit unit) {
                                    // Clicks are forwarded for any unit, without the loadedAd
                                    // check the other events use.
                                    LOG.debug("onClicked");
                                    listener.onClicked(CachedAdLoader.this);
                                }

                                @Override
                                public void onShown(AdUnit unit) {
                                    if (loadedAd == unit) {
                                        LOG.debug("onShown");
                                        listener.onShown(CachedAdLoader.this);
                                    }
                                }

                                @Override
                                public void onLoaded(AdUnit unit) {
                                    // Only the first outcome of this attempt, and only if no
                                    // earlier attempt has loaded, claims loadedAd; handled is set
                                    // either way so a late onFailed will not restart the walk.
                                    if (!handled) {
                                        if (loadedAd == null) {
                                            loadedAd = unit;
                                            loadedIndex = adIndex;
                                        }
                                    }
                                    handled = true;

                                    if (loadedAd == unit) {
                                        LOG.debug("onLoaded");
                                        listener.onLoaded(CachedAdLoader.this);
                                    }
                                }
                            });
                        }
                    }
                }
            }

        });

        listener.onRequest(this);
        loader.start();
    }

    public void loadAdWithFallback(final Context context, Map<String, Object> map, final AdUnitCallback<CachedAdLoader> callback, final AdUnitCallback<AdUnit> fallback) {
        final AdLoadTimeout loader = new AdLoadTimeout();
        final AdConfig config = AdUtils.parseAdConfig(map);
        final AdLoader listener = new AdLoader(loader, config, callback);
        // Holds the pending RetryLoader while the walk is live; RetryLoader clears it when it
        // hands over to fallback.
        final ValueHolder retryHolder = new ValueHolder();
        loader.init(this, AdUtils.getTimeout(map), new AdCallbackListener<CachedAdLoader>() {
            @Override
            public void onFailed(CachedAdLoader unit, int code, String message, Object extra) {
                // retryHolder holds the pending RetryLoader. Clearing it also stops
                // RetryListener.onFailed from posting further steps. A walk that has handed over
                // already has cleared it.
                if (retryHolder.get() != null) {
                    HANDLER.removeCallbacks((Runnable) retryHolder.get());
                    retryHolder.set(null);
                    AdUtils.dispatch(HANDLER, fallback, CachedAdLoader.this);
                }
            }
        }, LOG);

        final String placementId = AdUtils.getPlacementId(map);
        final int cacheType = AdUtils.getCacheType(map);
        final boolean cacheable = !JsonUtils.isCacheType(cacheType, CacheType.NONE);

        if (!cacheable) {
            listener.setListener(new AdCallbackListener<CachedAdLoader>() {
                @Override
                public void onFailed(CachedAdLoader unit, int code, String message, Object extra) {}
            });
        }

        final AdSource<AdUnit> source = AdSourceFactory.createSource(map);
        // Shared with RetryLoader and every RetryListener it creates; a non-null loadedHolder
        // stops the walk from reposting.
        final ValueHolder<AdUnit> loadedHolder = new ValueHolder<AdUnit>();
        final ValueHolder<Integer> indexHolder = new ValueHolder<Integer>();
        // One RetryLoader instance serves as the runnable for every step, so its fields carry the
        // walk's state between steps.
        final RetryLoader retry = new RetryLoader(this, source, cacheType, placementId, fallback, loadedHolder, context, indexHolder, listener, retryHolder);
        retryHolder.set(retry);

        LOG.debug("loadAd cacheType:" + cacheType + " placementId:" + placementId);
        // The walk runs only on the handler; onRequest and the timeout start below are issued from
        // this call.
        HANDLER.post(retry);

        listener.onRequest(this);
        loader.start();
    }

    public AdContainer getLoadedAd() {
        return (AdContainer) loadedAd;
    }


}
