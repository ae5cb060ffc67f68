package net.flashlight.widget;

import android.content.Context;
import android.view.View;

import net.lorrivel.CameraController;

/**
 * The fan menu's light: a bar that is lit while the camera's torch is on. It drives the same
 * CameraController as the main screen, and the light goes off when the bar leaves its window.
 */
public class FlashlightView extends View {

    private static final int LIT = 0xFFFFEB3B;
    private static final int DARK = 0xFF424242;

    private boolean on = false;

    public FlashlightView(Context context) {
        super(context);
        setBackgroundColor(DARK);
    }

    public boolean isOn() {
        return on;
    }

    public void turnOn() {
        CameraController controller = CameraController.getInstance();
        controller.open(getContext());
        controller.setFlashOn(true);
        on = true;
        setBackgroundColor(LIT);
    }

    public void turnOff() {
        CameraController.getInstance().setFlashOn(false);
        on = false;
        setBackgroundColor(DARK);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (on) {
            turnOff();
        }
    }
}
