/*
 * Drives the floating fan-menu overlay through Robolectric's window manager shadow and checks the
 * number of attached views. The tests treat view 0 as the handle and a second view as the open
 * menu. Setup grants overlay drawing and waits for the handle. Each test then clicks the handle,
 * rotates, sends a broadcast or a destroy action, and checks the window count, listener calls or
 * torch mode. Work done on the service's own threads is awaited by polling with short sleeps while
 * draining the main looper.
 */
package net.lorrivel;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.zero.flash6.AppTestBase;
import com.zero.flash6.service.CameraService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FanMenuTest extends AppTestBase {

    /**
     * Returns the views now added through the window manager shadow, so each call sees the current
     * overlays.
     */
    private List<View> windows() {
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(android.content.Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    /** Lets the menu service's threads and the main thread run until the overlay count is reached. */
    private void awaitWindows(int count) throws Exception {
        // Polls at most 300 times, 10 ms apart, so about three seconds, and drains the main looper
        // each pass so posted window changes run. If the deadline passes, the assert below fails
        // with the count last seen.
        for (int i = 0; i < 300 && windows().size() != count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, windows().size());
    }

    private void rotate(String qualifiers) throws Exception {
        RuntimeEnvironment.setQualifiers(qualifiers);
        // Changing the qualifiers alone tells no receiver, so the configuration broadcast is sent
        // by hand and then delivered by draining the looper.
        app().sendBroadcast(new Intent("android.intent.action.CONFIGURATION_CHANGED"));
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void mayDrawOverlays() throws Exception {
        // Overlay drawing is granted before the wait, so every test starts from the one handle
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        awaitWindows(1);
    }

    @Test
    public void handleOpensTheMenuOfToggles() throws Exception {
        final List<Boolean> told = new ArrayList<>();
        FanMenuService.setListener(app(), new FanMenu.Listener() {
            @Override
            public void onMenuToggled(boolean open) {
                told.add(open);
            }
        });
        // The test waits briefly and drains the looper before clicking, so the setter's effects
        // are in place when the menu opens.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        // The menu window is added within the click itself, because the count is checked with no
        // waiting.
        windows().get(0).performClick();
        assertEquals(2, windows().size());
        assertEquals("the light bar and eleven toggles", 12, ((ViewGroup) windows().get(1)).getChildCount());
        assertTrue(told.contains(true));
        windows().get(0).performClick();
        assertEquals(1, windows().size());
    }

    @Test
    public void landscapeHidesTheHandleAndPortraitBringsItBack() throws Exception {
        rotate("+land");
        // Hiding the handle in landscape is not immediate, so the test polls down to zero windows.
        awaitWindows(0);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, app().getResources().getConfiguration().orientation);
        rotate("+port");
        awaitWindows(1);
    }

    @Test
    public void homeKeyClosesTheMenu() throws Exception {
        windows().get(0).performClick();
        assertEquals(2, windows().size());
        // The close-dialogs broadcast carries the "homekey" reason, and a single looper drain is
        // enough for the menu window to go.
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, windows().size());
    }

    @Test
    public void destroyRemovesItAll() throws Exception {
        windows().get(0).performClick();
        // Destruction arrives as an action intent queued on the service instance, not as a
        // lifecycle call. Removal then happens off the main thread, hence the wait for zero
        // windows.
        FanMenuService.getInstance(app()).enqueueIntent(new Intent(app(), FanMenuService.class).setAction("FAN_MENU_SERVICE_ON_DESTROY"));
        awaitWindows(0);
    }

    @Test
    public void lightItemDrivesTheTorchUntilTheMenuCloses() throws Exception {
        CameraService.startCamera(app());
        // Runs the started camera service so cameraRef holds the camera whose flash mode the light
        // item sets.
        runStartedServices();
        Camera camera = CameraService.cameraRef.get();
        windows().get(0).performClick();
        // In the open menu, child 5 is the item that drives the torch.
        View light = ((ViewGroup) windows().get(1)).getChildAt(5);
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(Notifier.getFlashlightView().isOn());
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        // A third click turns the torch back on, so the last assertion shows that closing the
        // menu, not a toggle, turns it off.
        light.performClick();
        windows().get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("closing the menu puts the light out", Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }
}
