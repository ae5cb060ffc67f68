package net.lorrivel;

import android.graphics.Canvas;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.view.Display;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the system's mirroring of the screen into a virtual display, which Robolectric
 * lacks: its display manager makes the display and sends no frame. The platform's VirtualDisplay
 * is built as usual, then one frame is posted into its surface, as the system does when it mirrors.
 */
@Implements(VirtualDisplay.class)
public class ScreenCaptureStandIn {

    @RealObject
    private VirtualDisplay display;

    @Implementation
    protected void __constructor__(DisplayManagerGlobal global, Display shown, IVirtualDisplayCallback token,
            Surface surface) {
        Shadow.invokeConstructor(VirtualDisplay.class, display, ClassParameter.from(DisplayManagerGlobal.class, global),
                ClassParameter.from(Display.class, shown), ClassParameter.from(IVirtualDisplayCallback.class, token),
                ClassParameter.from(Surface.class, surface));
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
    }
}
