/*
 * Loaded ads are kept in a list per key, in insertion order, so index 0 is the oldest. Every peek,
 * get and count first purges expired entries across all keys and destroys their ads, so a read
 * never returns a stale ad. get hands ownership of the ad to the caller without destroying it.
 * remove and clearExpired destroy ads, and removeAd destroys only when asked. Each change is also
 * reported to the optional listener.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loaded ads kept for later, by key, each until its expiry time. Ads removed or expired here are
 * destroyed.
 */
public class AdCache<K> {

    /**
     * Which method fires: onAdd from put, onFetch from get, onPurge from clearExpired, onClear
     * from removeAd and onRemove from remove.
     */
    public interface CacheListener {
        void onAdd(Object key, AdUnit ad, long expire);

        void onFetch(Object key, AdUnit ad);

        void onPurge(Object key, AdUnit ad, long expire);

        void onClear(Object key, AdUnit ad);

        void onRemove(Object key, AdUnit ad);
    }

    public static class CacheEntry {
        public final AdUnit ad;
        public final AdLoader loader;
        /**
         * A wall-clock time in milliseconds. The entry counts as live only while expire is greater
         * than the current time.
         */
        final long expire;

        CacheEntry(AdUnit ad, AdLoader loader, long expire) {
            this.ad = ad;
            this.loader = loader;
            this.expire = expire;
        }
    }

    /**
     * A LinkedHashMap keeps keys in the order they were first put, and keys() returns them in that
     * order.
     */
    private final Map<K, List<CacheEntry>> entries = new LinkedHashMap<>();
    private CacheListener listener;

    public void setListener(CacheListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing checks for duplicates: putting the same ad twice creates two entries. Appending
     * keeps the oldest entry first.
     */
    public void put(K key, AdUnit ad, AdLoader<AdUnit> loader, long expire) {
        List<CacheEntry> list = entries.get(key);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        list.add(new CacheEntry(ad, loader, expire));
        if (listener != null) {
            listener.onAdd(key, ad, expire);
        }
    }

    /**
     * The oldest live entry, taken out of the cache.
     */
    public CacheEntry get(K key) {
        // peek has already purged expired entries, so the entry taken out is live. It is removed
        // by identity, since CacheEntry does not override equals.
        CacheEntry entry = peek(key);
        if (entry != null) {
            // The ad is not destroyed here; the caller now owns it.
            entries.get(key).remove(entry);
            if (listener != null) {
                listener.onFetch(key, entry.ad);
            }
        }
        return entry;
    }

    /**
     * The oldest live entry, left in the cache.
     */
    public CacheEntry peek(K key) {
        clearExpired();
        List<CacheEntry> list = entries.get(key);
        // A key whose last entry was taken keeps an empty list. It still appears in keys(), and
        // count reports 0 for it.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public int count(K key) {
        clearExpired();
        List<CacheEntry> list = entries.get(key);
        return list == null ? 0 : list.size();
    }

    public Set<K> keys() {
        // Returns a copy, so a caller can loop over the keys while calling remove.
        return new LinkedHashSet<>(entries.keySet());
    }

    public void remove(K key) {
        // The key is dropped entirely, and every ad that was under it is destroyed.
        List<CacheEntry> list = entries.remove(key);
        if (list != null) {
            for (CacheEntry entry : list) {
                entry.ad.destroy();
                if (listener != null) {
                    listener.onRemove(key, entry.ad);
                }
            }
        }
    }

    /**
     * Takes the ad out wherever it is kept, destroying it when asked.
     */
    public void removeAd(AdUnit ad, boolean destroy) {
        // Matches by identity across every key. An ad kept twice is removed twice, and with
        // destroy set, destroy is called once for each match.
        for (Map.Entry<K, List<CacheEntry>> keyed : entries.entrySet()) {
            for (Iterator<CacheEntry> it = keyed.getValue().iterator(); it.hasNext(); ) {
                if (it.next().ad == ad) {
                    it.remove();
                    if (destroy) {
                        ad.destroy();
                    }
                    if (listener != null) {
                        listener.onClear(keyed.getKey(), ad);
                    }
                }
            }
        }
    }

    public void clearExpired() {
        // One timestamp is used for the whole pass. An entry whose expire equals that time is
        // purged, because the test is less-than-or-equal.
        long now = System.currentTimeMillis();
        for (Map.Entry<K, List<CacheEntry>> keyed : entries.entrySet()) {
            for (Iterator<CacheEntry> it = keyed.getValue().iterator(); it.hasNext(); ) {
                CacheEntry entry = it.next();
                if (entry.expire <= now) {
                    // The iterator removes the entry first, so the list no longer holds it when
                    // destroy and the listener run.
                    it.remove();
                    entry.ad.destroy();
                    if (listener != null) {
                        listener.onPurge(keyed.getKey(), entry.ad, entry.expire);
                    }
                }
            }
        }
    }
}
