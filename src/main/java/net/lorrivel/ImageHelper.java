/*
 * Adapts any view as a target for Universal Image Loader: an ImageView gets the image itself, and
 * any other view gets it as its background.
 */
package net.lorrivel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

public class ImageHelper {

    /**
     * Where the image loader puts an image: an ImageView's image, else the view's background.
     */
    public static ImageAware asTarget(View view) {
        if (view instanceof ImageView) {
            return new ImageViewAware((ImageView) view);
        }
        // Overrides both hooks so that drawables and bitmaps alike land in the background.
        return new ViewAware(view) {
            @Override
            protected void setImageDrawableInto(Drawable drawable, View view) {
                view.setBackground(drawable);
            }

            @Override
            protected void setImageBitmapInto(Bitmap bitmap, View view) {
                // Wraps the bitmap with the view's resources so it is scaled for the screen
                // density.
                view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
            }
        };
    }
}
