package net.lorrivel;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Loads the settings' images into the image loader's cache before an ad needs them.
 */
public class Prefetcher {

    public static void prefetch(Context context, List<String> urls) {
        for (String url : urls) {
            ImageLoader.getInstance().loadImage(url, null);
        }
    }
}
