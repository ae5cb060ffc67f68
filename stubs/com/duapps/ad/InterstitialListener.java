// Stand-in for the DU ad SDK's InterstitialListener (not served here).
package com.duapps.ad;

public interface InterstitialListener {
    void onAdReceive();

    void onAdPresent();

    void onAdFail(int errorCode);

    void onAdDismissed();

    void onAdClicked();
}
