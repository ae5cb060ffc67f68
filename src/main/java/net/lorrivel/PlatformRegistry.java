/*
 * Maps keys of the form platform/type to the AdUnit classes that serve them; the single enum
 * constant makes this one shared map, filled once when the enum is first used.
 */
package net.lorrivel;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad units this app can make, by "platform/type".
 */
public enum PlatformRegistry {
    INSTANCE;

    private final Map<String, Class<? extends AdUnit>> registry = new HashMap<>();

    PlatformRegistry() {
        registry.put("fb/banner", FacebookBannerAdapter.class);
        registry.put("fb/native", FacebookNativeAdapter.class);
        registry.put("fb/interstitial", FacebookInterstitialAdapter.class);
        registry.put("du/native", DuNativeAdapter.class);
        registry.put("du/interstitial", DuInterstitialAdapter.class);
        registry.put("presage/interstitial", PresageAdapter.class);
    }

    /**
     * A key that was never registered yields null from this HashMap.
     */
    public Map<String, Class<? extends AdUnit>> getRegistry() {
        return registry;
    }
}
