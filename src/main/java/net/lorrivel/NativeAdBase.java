package net.lorrivel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAdBase implements AdUnit<NativeAdBase>, AdContainer {

    protected AdInfo adInfo;
    protected final Handler handler = HANDLER;

    /**
     * Fills a view laid out by the options with the ad; null when there is nothing to show.
     */
    public abstract View createView(Context context, AdOptions options, ViewGroup root);

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }
}
