package net.lorrivel;

/**
 * Hears when an ad loads, and when it is used up: shown (reason "shown" or "impression").
 */
public abstract class AdLoadCallback<T> {

    public void onLoaded(T ad) {
    }

    protected void onFail(T ad, String reason) {
    }
}
