/*
 * Callbacks that tell a caller whether an interstitial ad could be shown.
 */
package net.lorrivel;

public interface AdCallback {
    public void onAdAvailable();
    public void onAdUnavailable();
}
