package net.lorrivel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * An ad unit: loads with its params and reports to its callback on the main thread.
 */
public interface AdUnit<T> {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    void loadAd(Context context, Map<String, Object> params, AdUnitCallback<T> callback);

    default void destroy() {
    }
}
