package net.lorrivel;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's screen capture, which Robolectric lacks: the projection mirrors a
 * screen of one colour into the surface it is given.
 */
@Implements(MediaProjection.class)
public class ScreenCaptureStandIn {

    static final int SCREEN = 0xFF2196F3;

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl) {
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
            Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(SCREEN);
        surface.unlockCanvasAndPost(canvas);
        return null;
    }

    @Implementation
    protected void stop() {
    }
}
