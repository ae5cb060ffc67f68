package net.lorrivel;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the back camera and drives its torch. The Camera API has no brightness, so level 1 is a
 * steady light and levels 2 to 5 blink the lit torch, faster with each level.
 */
public class CameraController {

    private static final CameraController instance = new CameraController();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean flashOn = false;
    private int level = 1;
    private boolean torchLit = false;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            setTorch(!torchLit);
            handler.postDelayed(this, 1000 / level);
        }
    };

    public static CameraController getInstance() {
        return instance;
    }

    /**
     * Opens the back camera once and keeps it until release.
     */
    public Camera open(Context context) {
        if (camera == null) {
            camera = Camera.open();
        }
        return camera;
    }

    public void release() {
        handler.removeCallbacks(blink);
        if (camera != null) {
            camera.release();
            camera = null;
        }
        flashOn = false;
        torchLit = false;
    }

    public void setFlashOn(boolean on) {
        flashOn = on;
        update();
    }

    public void setFlashLevel(int level) {
        this.level = level;
        update();
    }

    private void update() {
        handler.removeCallbacks(blink);
        setTorch(flashOn);
        if (flashOn && level > 1) {
            handler.postDelayed(blink, 1000 / level);
        }
    }

    private void setTorch(boolean lit) {
        torchLit = lit;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(lit ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
