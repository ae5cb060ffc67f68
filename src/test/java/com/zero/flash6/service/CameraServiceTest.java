/*
 * Tests CameraService's camera lifecycle and torch switching. Each test starts the camera through
 * startCamera and keeps the camera it opened. Because nothing runs the service by itself,
 * runStartedServices follows each static call or startService to deliver the queued intents. A set
 * from the notification logs, broadcasts and opens MainActivity before the torch comes on; a set
 * while MainActivity is on top switches at once.
 */
package com.zero.flash6.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;

import com.zero.flash6.AppTestBase;
import com.zero.flash6.os.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraServiceTest extends AppTestBase {

    private Camera camera;

    @Before
    public void init() {
        CameraService.startCamera(app());
        runStartedServices();
        camera = CameraService.cameraRef.get();
    }

    @Test
    public void initOpensAndUninitReleases() {
        assertEquals(false, shadowOf(camera).isReleased());
        CameraService.stopCamera(app());
        runStartedServices();
        assertTrue(shadowOf(camera).isReleased());
        CameraService.startCamera(app());
        runStartedServices();
        // cameraRef is read again because the camera from init stays released, so passing needs a
        // newly opened one.
        assertFalse("a stopped camera opens again", shadowOf(CameraService.cameraRef.get()).isReleased());
    }

    @Test
    public void notifySetLogsBroadcastsAndLaunchesTheScreenFirst() {
        // The action and extra strings must match what CameraService checks. The intent is sent as
        // a notification would send it.
        Intent set = new Intent(app(), CameraService.class)
                .setAction("com.wishlight.flashlight.ConstInfo.ACTION_FLASHLIGHT_SET")
                .putExtra("FLASHLIGHT_IS_ON", true)
                .putExtra("FROM_TYPE", "FROM_TYPE_NOTIFY");
        app().startService(set);
        runStartedServices();

        assertTrue(logged("FirebaseAnalytics").contains("logEvent notify"));
        Intent broadcast = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals("com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_ON", broadcast.getAction());
        Intent launch = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Right after the set the torch is not yet on. It comes on only after 200 ms of looper
        // time, once the broadcast and the launch have happened.
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    }

    @Test
    public void setWithTheScreenInFrontSwitchesAtOnce() {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app(), MainActivity.class);
        // Making MainActivity the top task is what leads the service to skip the broadcast and the
        // launch and switch without any idling.
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        CameraService.setFlashOn(app(), true);
        runStartedServices();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(shadowOf(app()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void setLevelBlinksTheLitTorch() {
        CameraService.setFlashOn(app(), true);
        CameraService.setFlashLevel(app(), 4);
        runStartedServices();
        // Level 4 blinks every 250 ms: lit at 200 ms, dark at 450 ms, and lit again at 700 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        CameraService.setFlashLevel(app(), 1);
        runStartedServices();
        // Two seconds span several periods of the blinking levels, and level 1 is still expected
        // to be lit at the end of them.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("level 1 is steady", Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    }
}
