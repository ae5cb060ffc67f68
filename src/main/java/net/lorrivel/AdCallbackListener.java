/*
 * Implements every AdUnitCallback method as a no-op, so a subclass overrides only the events it
 * needs. AdLoader.setListener takes one of these to receive failures instead of its own callbacks.
 */
package net.lorrivel;

/**
 * A callback that ignores every event; subclasses take the ones they need.
 */
public class AdCallbackListener<T> implements AdUnitCallback<T> {

    @Override
    public void onRequest(T ad) {
    }

    @Override
    public void onLoaded(T ad) {
    }

    @Override
    public void onFailed(T ad, int code, String message, Object extra) {
    }

    @Override
    public void onBind(T ad) {
    }

    @Override
    public void onShown(T ad) {
    }

    @Override
    public void onImpression(T ad) {
    }

    @Override
    public void onClicked(T ad) {
    }

    @Override
    public void onLeave(T ad) {
    }

    @Override
    public void onDismissed(T ad) {
    }
}
