/*
 * Turns each ad callback into one listener event whose id is "AdSdk" plus the event's name. Every
 * event gets a fresh map: a copy of the placement's properties, plus the placement id. When the ad
 * is an AdUnit whose container has info, the map also gets that info's platform, type and ad id. A
 * failure adds its code and message to the same map.
 */
package net.lorrivel;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a placement's ad events to the app's listener as "AdSdk" events, with the placement's
 * properties and the unit that sent them.
 */
public class AdEvent<T> implements EventReporter<T> {

    private final AdManager.EventListener listener;
    private final String placementId;
    private final Map<String, Object> properties;

    public AdEvent(AdManager.EventListener listener, String placementId, Map<String, Object> properties) {
        this.listener = listener;
        this.placementId = placementId;
        this.properties = properties;
    }

    private Map<String, Object> event(T ad) {
        // The properties are copied for each event, so keys added here never change the shared
        // map. A "placementId" property is overwritten by this placement's id.
        Map<String, Object> event = new HashMap<>(properties);
        event.put("placementId", placementId);
        // An ad that is not an AdUnit, or one without a container or info, is still reported, but
        // with only the properties and the placement id.
        AdContainer container = ad instanceof AdUnit ? AdManager.toAdContainer((AdUnit) ad) : null;
        AdInfo info = container == null ? null : container.getAdInfo();
        if (info != null) {
            event.put("platform", info.getPlatform());
            event.put("type", info.getType());
            event.put("adId", info.getAdId());
        }
        return event;
    }

    private void report(String eventId, T ad) {
        listener.onEvent(eventId, event(ad));
    }

    @Override
    public void onRequest(T ad) {
        report("AdSdkRequest", ad);
    }

    @Override
    public void onLoaded(T ad) {
        report("AdSdkLoaded", ad);
    }

    @Override
    public void onFailed(T ad, int code, String message, Object extra) {
        // code and msg are put after the info keys, so they replace any properties with those
        // names. The extra argument is not reported.
        Map<String, Object> event = event(ad);
        event.put("code", code);
        event.put("msg", message);
        listener.onEvent("AdSdkFailed", event);
    }

    @Override
    public void onBind(T ad) {
        report("AdSdkBind", ad);
    }

    @Override
    public void onShown(T ad) {
        report("AdSdkShown", ad);
    }

    @Override
    public void onImpression(T ad) {
        report("AdSdkImpression", ad);
    }

    @Override
    public void onClicked(T ad) {
        report("AdSdkClicked", ad);
    }

    @Override
    public void onLeave(T ad) {
        report("AdSdkLeave", ad);
    }

    @Override
    public void onDismissed(T ad) {
        report("AdSdkDismissed", ad);
    }
}
