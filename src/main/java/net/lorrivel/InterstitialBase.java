/*
 * Base for interstitial ads: subclasses fill adInfo and implement show, sharing HANDLER.
 */
package net.lorrivel;

import android.os.Handler;

public abstract class InterstitialBase implements AdUnit<InterstitialBase>, AdContainer {

    protected AdInfo adInfo;
    protected final Handler handler = HANDLER;

    public abstract void show();

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }
}
