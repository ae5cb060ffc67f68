/*
 * Gives the app one started service that owns the flashlight camera, so callers never touch the
 * camera themselves. The static helpers each build an explicit intent that carries an action
 * string and optional extras, and they deliver it with startService. onStart then dispatches on
 * the action. Init opens the camera through CameraController and keeps it in the static cameraRef,
 * and uninit releases it and clears that field. The set-level action forwards a level. The set
 * action may announce the new state by broadcast and may bring MainActivity to the front first, in
 * which case the flash change waits 200 ms on the handler.
 */
package com.zero.flash6.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.zero.flash6.os.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lorrivel.AnalyticsUtil;
import net.lorrivel.FanLog;
import net.lorrivel.CameraController;

public class CameraService extends Service {

    /**
     * Static, so it is shared across service instances and readable without a binding. Init writes
     * it, and both uninit and onDestroy clear it.
     */
    public static WeakReference<Camera> cameraRef = null;
    /**
     * Created while the service is constructed on the main thread, so the delayed flash change
     * posted from onStart runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * If the service is not running, startService creates it first, so onCreate runs before
     * onStart handles this action.
     */
    public static void startCamera(Context context) {
        Intent intent = new Intent(context, CameraService.class);
        intent.setAction("com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_INIT");
        context.startService(intent);
    }

    /**
     * The level travels as the extra "FLASHLIGHT_LEVEL". onStart falls back to 4 when the extra is
     * absent.
     */
    public static void setFlashLevel(Context context, int level) {
        Intent intent = new Intent(context, CameraService.class);
        intent.setAction("com.wishlight.flashlight.ConstInfo.ACTION_FLASHLIGHT_SET_LEVEL");
        intent.putExtra("FLASHLIGHT_LEVEL", level);
        context.startService(intent);
    }
    /**
     * This helper never sets "FROM_TYPE", so requests sent through it skip the analytics and
     * broadcast branch in onStart.
     */
    public static void setFlashOn(Context context, boolean isOn) {
        Intent intent = new Intent(context, CameraService.class);
        intent.setAction("com.wishlight.flashlight.ConstInfo.ACTION_FLASHLIGHT_SET");
        intent.putExtra("FLASHLIGHT_IS_ON", isOn);
        context.startService(intent);
    }
    /**
     * Looks only at the top activity of the most recent task. It returns false for a null context,
     * an empty class name or an empty task list.
     */
    private boolean isActivityForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)){
            return false;
        }
        ActivityManager am = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())){
                return true;
            }
        }
        return false;
    }
    /**
     * Releasing happens when onStart handles this action. The service itself stays started
     * afterwards.
     */
    public static void stopCamera(Context context) {
        Intent intent = new Intent(context, CameraService.class);
        intent.setAction("com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_UNINIT");
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FanLog.logDebug("CameraService", "CameraService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here too means that a service destroyed without an uninit request still hands
        // back the camera.
        CameraController.getInstance().release();
        cameraRef = null;
        FanLog.logDebug("CameraService", "CameraService onDestroy");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && !action.isEmpty()) {
                FanLog.logDebug("CameraService", "CameraService onStart action=" + action);
                if (action.equals("com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_INIT")) {
                    // cameraRef is weak. Once its camera object has been collected or released, the
                    // next init opens the camera again.
                    if (cameraRef == null || cameraRef.get() == null) {
                        cameraRef = new WeakReference<>(CameraController.getInstance().open(getApplicationContext()));
                    }
                } else if (action.equals("com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_UNINIT")) {
                    CameraController.getInstance().release();
                    cameraRef = null;
                } else if (action.equals("com.wishlight.flashlight.ConstInfo.ACTION_FLASHLIGHT_SET")) {
                    // Checked first, because the answer decides whether the flash changes now or
                    // after the activity has been launched.
                    boolean isForeground = isActivityForeground(getApplicationContext(), MainActivity.class.getName());
                    FanLog.logDebug("CameraService", "MainActivity isForeground=" + isForeground);
                    final boolean isOn = intent.getBooleanExtra("FLASHLIGHT_IS_ON", false);
                    String fromtype = intent.getStringExtra("FROM_TYPE");
                    // Only intents that carry FROM_TYPE equal to "FROM_TYPE_NOTIFY" take this
                    // branch, and none of the helpers above set it. The ordered broadcast is sent
                    // with no receiver permission.
                    if (fromtype != null &&
                            fromtype.equals("FROM_TYPE_NOTIFY")){
                        AnalyticsUtil.logEvent("notify", null);
                        Intent broadcast = new Intent(isOn ? "com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_ON"
                                : "com.wishlight.flashlight.ConstInfo.MESSAGE_FLASHLIGHT_OFF");
                        sendOrderedBroadcast(broadcast, null);
                    }
                    if (!isForeground) {
                        // NEW_TASK is required to start an activity from a service context.
                        // REORDER_TO_FRONT brings an existing MainActivity forward instead of
                        // stacking a new one.
                        Intent it = new Intent(Intent.ACTION_MAIN);
                        it.addCategory(Intent.CATEGORY_LAUNCHER);
                        it.setComponent(new ComponentName(getPackageName(),
                                MainActivity.class.getCanonicalName()));
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(it);

                        // isOn is final so the runnable can capture it. The flash is set 200 ms
                        // after the launch request rather than immediately.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CameraController.getInstance().setFlashOn(isOn);
                            }
                        }, 200);

                    } else {
                        CameraController.getInstance().setFlashOn(isOn);
                    }

                } else if (action.equals("com.wishlight.flashlight.ConstInfo.ACTION_FLASHLIGHT_SET_LEVEL")) {
                    int level = intent.getIntExtra("FLASHLIGHT_LEVEL", 4);
                    CameraController.getInstance().setFlashLevel(level);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind, so every request arrives through startService
        // and onStart.
        return null;
    }
}
