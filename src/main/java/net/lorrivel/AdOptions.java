package net.lorrivel;

import android.view.ViewGroup;

/**
 * How a native ad is laid out.
 */
public interface AdOptions {

    Object build();

    NativeAdViewHolder createViewHolder(ViewGroup parent);
}
