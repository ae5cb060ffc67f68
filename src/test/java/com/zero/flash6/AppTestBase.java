package com.zero.flash6;

import android.app.Application;
import android.content.Intent;

import com.zero.flash6.service.CameraService;

import net.lorrivel.*;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in a new process as far as the app's singletons go: Robolectric keeps static
 * state between tests, while Android starts the Application once per process.
 */
public abstract class AppTestBase {

    private ServiceController<CameraService> cameraService;

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** All that was logged under the tag, a line each. */
    protected static String logged(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** Plays the system's part: runs the service starts that the app asked for. */
    protected CameraService runStartedServices() {
        if (cameraService == null) {
            cameraService = Robolectric.buildService(CameraService.class).create();
        }
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            cameraService.withIntent(intent).startCommand(0, 1);
        }
        return cameraService.get();
    }

    @After
    public void resetSingletons() throws Exception {
        CameraController.getInstance().release();
        CameraService.cameraRef = null;
        clear(Analytics.class, "instance");
        clear(DeviceInfo.class, "instance");
        clear(ConfigStore.class, "instance");
        clear(DataStore.class, "instance");
        clear(SharedDataStore.class, "appContext");
        awaitMenuInit();
        clear(FanMenuService.class, "ourInstance");
        clear(StateMonitor.class, "context");
        ModuleLoader.unload();
        for (String view : new String[] {"flowingView", "menuView", "flashlightView", "listener"}) {
            clear(Notifier.class, view);
        }
        for (Class<?> toggle : new Class<?>[] {BluetoothToggle.class, WifiToggle.class, MobileDataToggle.class,
                FlashlightToggle.class, CalculatorLauncher.class, ScreenshotToggle.class, SwipeToggle.class,
                LockToggle.class, BrightnessToggle.class, RotateToggle.class, AudioToggle.class}) {
            clear(toggle, "instance");
        }
        clear(AdManager.class, "instance");
        clear(AdInit.class, "initialized");
        clear(PresageInitializer.class, "initialized");
    }

    /** Lets the fan menu's init thread finish, so it makes no toggle for a later test. */
    private static void awaitMenuInit() throws Exception {
        Field instance = FanMenuService.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        Object service = instance.get(null);
        if (service != null) {
            Field initialized = FanMenuService.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            for (int i = 0; i < 200 && !initialized.getBoolean(service); i++) {
                Thread.sleep(10);
            }
        }
    }

    protected static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, f.getType() == boolean.class ? (Object) false : null);
    }
}
