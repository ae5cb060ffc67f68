package net.lorrivel;

import org.json.JSONObject;

/**
 * One ad unit of a placement: its network, kind and id on that network, with the unit's options
 * (a JSON object, all optional): cacheable, retryable, size, assets, trackImpressions, ellipsize,
 * marqueeRepeatLimit, widthRatio, heightRatio, expireMs.
 */
public class AdInfo {

    private final String platform;
    private final String type;
    private final String adId;
    private final JSONObject options;

    public AdInfo(String platform, String type, String adId, JSONObject options) {
        this.platform = platform;
        this.type = type;
        this.adId = adId;
        this.options = options == null ? new JSONObject() : options;
    }

    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * May a preload keep this unit's ad in the cache.
     */
    public boolean isCacheable() {
        return options.optBoolean("cacheable", true);
    }

    /**
     * May a walk for a better ad than the cached one try this unit.
     */
    public boolean isRetryable() {
        return options.optBoolean("retryable", true);
    }

    String getSize() {
        return options.optString("size", null);
    }

    String getAssets() {
        return options.optString("assets", null);
    }

    /**
     * Does the app count impressions itself, on top of those the network reports.
     */
    boolean isTrackImpressions() {
        return options.optBoolean("trackImpressions", false);
    }

    long getExpireMs() {
        return options.optLong("expireMs", 3600000L);
    }

    public String getEllipsize() {
        return options.optString("ellipsize", null);
    }

    public boolean hasMarqueeRepeatLimit() {
        return options.has("marqueeRepeatLimit");
    }

    public int getMarqueeRepeatLimit() {
        return options.optInt("marqueeRepeatLimit");
    }

    public boolean hasWidthRatio() {
        return options.has("widthRatio");
    }

    public double getWidthRatio() {
        return options.optDouble("widthRatio");
    }

    public boolean hasHeightRatio() {
        return options.has("heightRatio");
    }

    public double getHeightRatio() {
        return options.optDouble("heightRatio");
    }

    @Override
    public String toString() {
        return platform + "/" + type + "/" + adId + " " + options;
    }
}
