package net.lorrivel;

/**
 * What happens to an ad: requested, loaded or failed, then bound to a view, shown, seen, clicked,
 * left and dismissed.
 */
public interface AdUnitCallback<T> {

    void onRequest(T ad);

    void onLoaded(T ad);

    /**
     * extra is the network's own error, when there is one.
     */
    void onFailed(T ad, int code, String message, Object extra);

    void onBind(T ad);

    void onShown(T ad);

    void onImpression(T ad);

    void onClicked(T ad);

    void onLeave(T ad);

    void onDismissed(T ad);
}
