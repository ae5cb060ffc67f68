/*
 * Builds the source that walks a placement's configured ad units in order. createSource wraps
 * AdUtils.createAd in a CachedAdSource, which reads the PlacementConfig from the config map once.
 * Each next call then advances a position through the unit list and returns the first entry that
 * yields both ad info and an ad. It returns null once the list is used up.
 */
package net.lorrivel;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class AdSourceFactory {
    private static final Logger LOG = LoggerFactory.getLogger(AdSourceFactory.class.getSimpleName());

    public static AdSource<AdUnit> createSource(Map<String, Object> config) {
        return new CachedAdSource<AdUnit>(config, new AdCreator<AdUnit>() {
            @Override
            public AdUnit create(AdInfo adInfo) {
                return AdUtils.createAd(adInfo);
            }
        });
    }

    static interface AdCreator<T> {
        T create(AdInfo adInfo);
    }

    static class CachedAdSource<T> implements AdSource<T> {
        final Map<String, Object> config;
        final PlacementConfig unitGroup;
        final AdCreator<T> creator;
        /**
         * Index of the next entry to try; it only grows, so each entry is attempted at most once
         * per source.
         */
        int position = 0;


        public CachedAdSource(Map<String, Object> config, AdCreator<T> creator) {
            this.config = config;

            this.creator = creator;
            this.unitGroup = AdUtils.getPlacementConfig(config);
        }

        @Override
        public Pair<T, Map<String, Object>> next() {
            Pair p = null;
            if (unitGroup != null && creator != null) {
                // Primary units are used when present; otherwise the fallback units are parsed,
                // e.g. with 0 primary and 3 fallback entries, positions 0 to 2 walk the fallback
                // list.
                Vector fallbackAdUnits = unitGroup.getPrimaryUnits();
                if (ArrayUtils.size(fallbackAdUnits) <= 0) {
                    fallbackAdUnits = AdUtils.parseUnits(unitGroup.getFallbackUnits());
                }

                if (position < ArrayUtils.size(fallbackAdUnits)) {
                    do {
                        try {
                            Vector unitConfig = (Vector) fallbackAdUnits.get(position);
                            AdInfo adInfo = AdUtils.parseAdInfo(PlatformRegistry.INSTANCE.getRegistry(), unitConfig);
                            if (adInfo == null) {
                                continue;
                            }

                            Map cfg = new HashMap(config);
                            AdUtils.putAdInfo(cfg, adInfo);
                            AdUtils.putAdIndex(cfg, position);
                            Object ad = creator.create(adInfo);
                            if (ad == null) {
                                LOG.warn("ad create fail unit:" + JsonUtils.toJson(adInfo));
                                continue;
                            }

                            p = new Pair(ad, cfg);
                        } finally {
                            // The finally block advances position even when continue skips an
                            // entry, so a bad entry is passed over and the next call starts after
                            // the returned one.
                            ++position;
                        }

                        return p;
                    } while (position < ArrayUtils.size(fallbackAdUnits));
                }
            }

            return null;
        }
    }
}
