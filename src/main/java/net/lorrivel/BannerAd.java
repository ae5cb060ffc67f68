package net.lorrivel;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public abstract class BannerAd implements AdUnit<BannerAd>, AdContainer {

    protected AdInfo adInfo;
    protected final Handler handler = HANDLER;

    public abstract View getView();

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Puts the banner's view in the group, unless it is in a group already.
     */
    public static void attach(BannerAd ad, ViewGroup group) {
        View view = ad.getView();
        if (view != null && view.getParent() == null) {
            group.addView(view);
        }
    }
}
