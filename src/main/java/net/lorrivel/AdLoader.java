/*
 * Fans each ad event out to its callbacks and then to the config's event reporter. Load callbacks
 * hear only loads and the "used up" moments: shown and impression. When built over an
 * AdLoadTimeout, the first onLoaded or onFailed marks the load as ended and cancels the pending
 * timeout, and later ones are ignored. Without a timeout, nothing is ever marked ended, and every
 * load or failure passes through.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an ad's events on to its callbacks. Built over an AdLoadTimeout, it is that load's end: the
 * first onLoaded or onFailed ends the load and stops its timeout, later ones are dropped.
 */
public class AdLoader<T> implements AdUnitCallback<T> {

    /**
     * The callbacks get every event. The load callbacks get only onLoaded and, through usedUp,
     * onFail.
     */
    private final List<AdUnitCallback<T>> callbacks = new ArrayList<>();
    private final List<AdLoadCallback<T>> loadCallbacks = new ArrayList<>();
    private AdCallbackListener<T> listener;
    private AdLoadTimeout<T> loader;
    /**
     * Taken from the AdConfig. It is null when the params carried an ad index, and then targets()
     * adds no reporter.
     */
    private EventReporter reporter;
    private boolean ended = false;

    public AdLoader() {
    }

    /**
     * This constructor sets no timeout, so end() always returns true here.
     */
    public AdLoader(AdUnitCallback<T> first, AdUnitCallback<T> second) {
        addCallback(first);
        addCallback(second);
    }

    public AdLoader(AdLoadTimeout<T> loader, AdConfig config, AdUnitCallback<T> callback) {
        this.loader = loader;
        this.reporter = config == null ? null : config.reporter;
        addCallback(callback);
    }

    public void addCallback(AdUnitCallback<T> callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void addLoadCallback(AdLoadCallback<T> callback) {
        loadCallbacks.add(callback);
    }

    /**
     * Failures go to the listener instead of the callbacks.
     */
    public void setListener(AdCallbackListener<T> listener) {
        this.listener = listener;
    }

    private List<AdUnitCallback<T>> targets() {
        // Each dispatch gets a fresh copy with the reporter last, so a callback that adds
        // callbacks mid-dispatch does not disturb the loop.
        List<AdUnitCallback<T>> targets = new ArrayList<>(callbacks);
        if (reporter != null) {
            targets.add(reporter);
        }
        return targets;
    }

    /**
     * False when the load had already ended.
     */
    private boolean end() {
        // Without a timeout there is no end to track, so every load or failure is let through.
        if (loader == null) {
            return true;
        }
        if (ended) {
            return false;
        }
        // ended is set before cancel removes the pending timeout task. If the timeout reports
        // through this loader, for example a 30000 ms timeout firing onFailed(code 3), that call
        // sets ended, and an onLoaded arriving later returns early.
        ended = true;
        loader.cancel();
        return true;
    }

    private void usedUp(T ad, String reason) {
        // Loops over a copy, so an onFail handler can add or remove load callbacks without
        // breaking the loop.
        for (AdLoadCallback<T> callback : new ArrayList<>(loadCallbacks)) {
            callback.onFail(ad, reason);
        }
    }

    @Override
    public void onRequest(T ad) {
        for (AdUnitCallback<T> callback : targets()) {
            callback.onRequest(ad);
        }
    }

    @Override
    public void onLoaded(T ad) {
        if (!end()) {
            return;
        }
        // Load callbacks hear the load before the unit callbacks and the reporter do.
        for (AdLoadCallback<T> callback : new ArrayList<>(loadCallbacks)) {
            callback.onLoaded(ad);
        }
        for (AdUnitCallback<T> callback : targets()) {
            callback.onLoaded(ad);
        }
    }

    @Override
    public void onFailed(T ad, int code, String message, Object extra) {
        if (!end()) {
            return;
        }
        // When a listener is set, it alone gets the failure. Neither the callbacks nor the
        // reporter see it.
        if (listener != null) {
            listener.onFailed(ad, code, message, extra);
        } else {
            for (AdUnitCallback<T> callback : targets()) {
                callback.onFailed(ad, code, message, extra);
            }
        }
    }

    @Override
    public void onBind(T ad) {
        for (AdUnitCallback<T> callback : targets()) {
            callback.onBind(ad);
        }
    }

    @Override
    public void onShown(T ad) {
        // The shown and impression events both call usedUp, so one ad can reach a load callback's
        // onFail twice, first with "shown" and then with "impression".
        usedUp(ad, "shown");
        for (AdUnitCallback<T> callback : targets()) {
            callback.onShown(ad);
        }
    }

    @Override
    public void onImpression(T ad) {
        usedUp(ad, "impression");
        for (AdUnitCallback<T> callback : targets()) {
            callback.onImpression(ad);
        }
    }

    @Override
    public void onClicked(T ad) {
        for (AdUnitCallback<T> callback : targets()) {
            callback.onClicked(ad);
        }
    }

    @Override
    public void onLeave(T ad) {
        for (AdUnitCallback<T> callback : targets()) {
            callback.onLeave(ad);
        }
    }

    @Override
    public void onDismissed(T ad) {
        for (AdUnitCallback<T> callback : targets()) {
            callback.onDismissed(ad);
        }
    }
}
