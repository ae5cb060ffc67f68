/*
 * Checks each menu toggle that ToggleFactory builds from an id string: what it shows once bound,
 * the system state it changes and the toast it gives. Item records the icon's resource id and the
 * title instead of drawing them. bound() creates an action and binds it to the one shared item, so
 * item reflects whichever toggle was bound or toggled last. System state is set up and read back
 * through Robolectric's shadows of Bluetooth, Wi-Fi, audio, packages, device policy, keyguard and
 * settings.
 */
package net.lorrivel;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.zero.flash6.AppTestBase;
import com.zero.flash6.R;
import com.zero.flash6.os.MainActivity;

import net.screenshot.ScreenshotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TogglesTest extends AppTestBase {

    /** What a menu item shows: the resource its icon was loaded from, and its title. */
    static class Item implements ToggleView {
        /**
         * Resource id of the last icon, as the drawable shadow reports it; 0 until an icon is set.
         */
        int icon;
        String title;

        @Override
        public void setItemIcon(Drawable drawable) {
            icon = shadowOf(drawable).getCreatedFromResId();
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }
    }

    private final Item item = new Item();

    private ToggleAction bound(String id) {
        ToggleAction action = ToggleFactory.createAction(app(), new ToggleItem(id, 0, 0));
        // Binding alone sets the icon and title, so tests check them before any toggle.
        action.bind(app(), item);
        return action;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bluetoothAndWifiSwitchWithIconAndMessage() {
        // Bluetooth is turned off first, so binding must show the off icon and one toggle must
        // turn it on.
        BluetoothAdapter.getDefaultAdapter().disable();
        ToggleAction bluetooth = bound("#com.system.bluetooth");
        assertEquals(R.drawable.ic_bluetooth_off, item.icon);
        assertNull("binding shows no message", toast());
        // For switches that change state in place, toggleChanged returns false. The launcher and
        // lock toggles return true once they start an activity.
        assertFalse(bluetooth.toggleChanged(app()));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.ic_bluetooth_on, item.icon);
        assertEquals("Bluetooth on", toast());

        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts on, so a single toggle should turn it off and show the off icon and
        // message.
        wifi.setWifiEnabled(true);
        bound("#com.system.wifi").toggleChanged(app());
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.ic_wifi_off, item.icon);
        assertEquals("Wi-Fi off", toast());
    }

    @Test
    public void ringerCyclesSilentVibrateNormal() {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Ringer starts normal. Each toggle steps normal to silent, then vibrate, then back to
        // normal, and the title follows the mode ("Ring", "Vibrate").
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        ToggleAction ringer = bound("#com.system.audio");
        assertEquals("Ring", item.title);
        ringer.toggle(app());
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.ic_audio_silent, item.icon);
        assertEquals("Ringer silent", toast());
        ringer.toggle(app());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals("Vibrate", item.title);
        ringer.toggle(app());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals("Ringer on", toast());
    }

    @Test
    public void mobileDataFallsBackAndShowsWhatTookEffect() {
        // No setup precedes this toggle, so data starts off.
        ToggleAction data = bound("#com.system.data");
        data.toggle(app());
        // Neither the service's nor the manager's hidden setter is there to call: data stays off,
        // and since the app never set it, no message.
        assertEquals(R.drawable.ic_data_off, item.icon);
        assertNull(toast());
    }

    @Test
    public void launchersOpenTheirActivities() {
        PackageInfo calculator = new PackageInfo();
        calculator.packageName = "com.example.Calculator";
        // Installs a package and a launcher ResolveInfo for its MAIN/LAUNCHER intent, so the
        // calculator toggle can resolve an activity to start.
        shadowOf(app().getPackageManager()).installPackage(calculator);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.Calculator");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.Calculator";
        launcher.activityInfo.name = "com.example.Calculator.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(main, launcher);

        assertTrue(bound("#com.system.calculator").toggleChanged(app()));
        // Each getNextStartedActivity call takes the next started intent off the shadow's queue,
        // so every toggle's launch is checked in turn.
        assertEquals("com.example.Calculator", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        // The screenshot and iswip toggles start this app's own activities by class, with no
        // package lookup.
        assertTrue(bound("#com.system.screenshot").toggleChanged(app()));
        assertEquals(ScreenshotActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bound("#com.system.iswip").toggleChanged(app()));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockAsksForAdminThenLocks() {
        ToggleAction lock = bound("#com.system.locker");
        assertEquals(R.drawable.ic_lock, item.icon);
        // With no active admin, the first toggle only asks for device-admin rights. Once
        // AdminReceiver is made active, toggle locks the keyguard.
        assertTrue(lock.toggleChanged(app()));
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app()).getNextStartedActivity().getAction());
        shadowOf((DevicePolicyManager) app().getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app(), LockToggle.AdminReceiver.class));
        lock.toggle(app());
        assertTrue(((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
        assertEquals("Screen locked", toast());
    }

    @Test
    public void brightnessStepsAndRotateSwitches() {
        // Brightness starts at 192. One step gives 255, shown as 100%, and the next step gives 64.
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 192);
        ToggleAction brightness = bound("#com.system.bright");
        brightness.toggle(app());
        assertEquals(255, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals("Brightness 100%", toast());
        brightness.toggle(app());
        assertEquals(64, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

        ToggleAction rotate = bound("#com.system.rotate");
        // The rotation setting starts unset and reads as 0, so the off icon shows; one toggle
        // writes 1 and switches the icon on.
        assertEquals(R.drawable.ic_rotate_off, item.icon);
        rotate.toggle(app());
        assertEquals(1, Settings.System.getInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        assertEquals(R.drawable.ic_rotate_on, item.icon);
        assertEquals("Auto-rotate on", toast());
    }
}
