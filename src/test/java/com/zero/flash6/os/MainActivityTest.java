/*
 * Drives MainActivity under Robolectric. Each test opens the activity, lets the camera service
 * start, then presses the power button or touches the light view and checks the camera's flash
 * mode or the drawn icon. The service never runs on its own here: runStartedServices delivers its
 * queued intents, and idling the looper moves the delayed torch switches and blinks forward.
 * AppTestBase resets the singletons after each test.
 */
package com.zero.flash6.os;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.ads.AdView;

import com.zero.flash6.AppTestBase;
import com.zero.flash6.R;
import com.zero.flash6.service.CameraService;
import com.zero.flash6.widget.LightView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestBase {

    private MainActivity activity;
    private LightView lightView;

    @Before
    public void open() {
        // runStartedServices must follow the activity, because the service starts it queued run
        // only then, and the camera checks depend on them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        lightView = activity.findViewById(R.id.light_view);
        runStartedServices();
    }

    private String torch() {
        // Reads the flash mode from the camera the service holds, so it fails if the service has
        // not opened one.
        return CameraService.cameraRef.get().getParameters().getFlashMode();
    }

    private int iconColour() {
        Bitmap bitmap = Bitmap.createBitmap(lightView.getWidth(), lightView.getHeight(), Bitmap.Config.ARGB_8888);
        lightView.draw(new Canvas(bitmap));
        // The pixel at (60, 60) of the drawn view is sampled as the icon's colour.
        return bitmap.getPixel(60, 60);
    }

    private void touch(float downX, float upX) {
        long now = SystemClock.uptimeMillis();
        // All events share one time and a y of 150, so only x differs. A move is sent only when
        // the finger ends elsewhere, which makes touch(130, 130) a plain tap.
        lightView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX, 150, 0));
        if (upX != downX) {
            lightView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, upX, 150, 0));
        }
        lightView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, 150, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        runStartedServices();
    }

    @Test
    public void opensWithTheLightViewAndThePowerButton() {
        assertNotNull(lightView);
        assertEquals("Power", ((Button) activity.findViewById(R.id.power)).getText().toString());
        assertNotNull("the camera is opened at start", CameraService.cameraRef.get());
        ShadowLooper.idleMainLooper();
        // The banner is checked only after idling, so the work posted during startup has run.
        assertTrue("the banner shows under the light",
                ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void powerButtonSwitchesTheTorchAndTheIcon() {
        int offColour = iconColour();
        activity.findViewById(R.id.power).performClick();
        runStartedServices();
        // Each check waits 200 ms of looper time, the delay these tests allow for the service to
        // switch the torch.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch());
        // 0xFFFFEB3B is an opaque yellow expected while the torch is lit. Switching off must bring
        // back the colour sampled before the press.
        assertEquals(0xFFFFEB3B, iconColour());

        activity.findViewById(R.id.power).performClick();
        runStartedServices();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch());
        assertEquals(offColour, iconColour());
    }

    /**
     * Across the torch tests, the blink periods fit 1000 / level ms: 500 at level 2, 333 at 3, 250
     * at 4 and 200 at 5, with level 1 steady.
     */
    @Test
    public void tapOnTheTrackSetsThatLevel() {
        // Track levels are 40, 80, 120, 160 and 200 px past the 10 px left cap: 130 is level 3.
        touch(130, 130);
        // The power press follows the tap, so the torch comes on already at level 3.
        activity.findViewById(R.id.power).performClick();
        runStartedServices();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Level 3 blinks every 333 ms: lit at 300 ms, dark at 350 ms.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch());
        // 225 is 215 px into the track, past level 5 at 200: the last level, blinking every 200 ms.
        touch(225, 225);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch());
    }

    @Test
    public void dragSnapsToTheNearerLevel() {
        // From level 1 (offset 40) a drag of 45 px stops at 85, nearer 80 than 120: level 2.
        activity.findViewById(R.id.power).performClick();
        touch(50, 95);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Level 2 blinks every 500 ms: lit at 400 ms, dark at 550 ms.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch());
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch());
    }
}
