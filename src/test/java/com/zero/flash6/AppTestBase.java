package com.zero.flash6;

import android.app.Application;
import android.content.Intent;

import com.zero.flash6.service.CameraService;

import net.lorrivel.Analytics2;
import net.lorrivel.CameraController;
import net.lorrivel.ConfigStore;
import net.lorrivel.DataStore;
import net.lorrivel.DeviceInfo;
import net.lorrivel.SharedDataStore;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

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
        clear(Analytics2.class, "instance");
        clear(DeviceInfo.class, "instance");
        clear(ConfigStore.class, "instance");
        clear(DataStore.class, "instance");
        clear(SharedDataStore.class, "appContext");
    }

    protected static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
