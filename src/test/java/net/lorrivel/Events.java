/*
 * Records each ad callback as a short string in seen, in call order, so a test can compare the
 * whole sequence with one list. Only onLoaded also keeps its ad in last, which lets a test check
 * which object was handed over.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.List;

/** Writes down each event an ad reports, as "loaded" or "failed 2 fall end". */
class Events<T> extends AdCallbackListener<T> {

    final List<String> seen = new ArrayList<>();
    T last;

    @Override
    public void onRequest(T ad) {
        seen.add("request");
    }

    @Override
    public void onLoaded(T ad) {
        last = ad;
        seen.add("loaded");
    }

    @Override
    public void onFailed(T ad, int code, String message, Object extra) {
        // The extra argument is left out of the string, so "failed 2 fall end" means code 2 with
        // the message "fall end".
        seen.add("failed " + code + " " + message);
    }

    @Override
    public void onBind(T ad) {
        seen.add("bind");
    }

    @Override
    public void onShown(T ad) {
        seen.add("shown");
    }

    @Override
    public void onImpression(T ad) {
        seen.add("impression");
    }

    @Override
    public void onClicked(T ad) {
        seen.add("clicked");
    }

    @Override
    public void onDismissed(T ad) {
        seen.add("dismissed");
    }
}
