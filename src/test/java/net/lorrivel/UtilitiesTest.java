/*
 * Tests small helpers: the callback order of HandlerExecutor, SharedDataStore records that survive
 * losing the singleton, AppConfig reading the "config_store" preferences, storage and screenshot
 * paths, quiet file deletion, ColorBlender channel mixing, and SelectCardView's position state.
 */
package net.lorrivel;

import android.content.Context;
import android.os.Environment;

import com.zero.flash6.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest extends AppTestBase {

    /**
     * Runs one NamedCallable that returns result or throws failure, and collects its callbacks. It
     * polls at most 200 times, 10 ms apart, draining the main looper until two events arrive. It
     * returns whatever arrived, so a timeout shows up as a shorter list in the assert.
     */
    private static List<String> run(final Object result, final RuntimeException failure) throws Exception {
        final List<String> events = new ArrayList<>();
        new HandlerExecutor("test", 1, 1).execute(new NamedCallable<Object>("task") {
            @Override
            public Object call() {
                if (failure != null) throw failure;
                return result;
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onResult(Object r) {
                events.add("result " + r);
            }

            @Override
            public void onError(Throwable t) {
                events.add("error " + t.getMessage());
            }
        });
        for (int i = 0; i < 200 && events.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return events;
    }

    @Test
    public void handlerExecutorPostsStartThenResultOrError() throws Exception {
        assertEquals(Arrays.asList("start", "result 42"), run(42, null));
        // A thrown exception reaches onError with its message and is not propagated to the caller.
        assertEquals(Arrays.asList("start", "error broken"), run(null, new IllegalStateException("broken")));
    }

    @Test
    public void sharedDataStoreKeepsRecordsByAdId() throws Exception {
        SharedDataStore.getInstance(app()).save(new JSONObject().put("adid", 7).put("title", "seven"));
        // The second argument to save is stored with the record and read back as retryTime.
        SharedDataStore.getInstance(app()).save(new JSONObject().put("adid", 8), 2);
        // Clearing the DataStore instance field means the reads below go through a new instance
        // made with a null context, so the records must come from what save stored, not from
        // memory.
        clear(DataStore.class, "instance");
        assertEquals("seven", SharedDataStore.getInstance(null).read(7).getString("title"));
        assertEquals(2, SharedDataStore.getInstance(null).read(8).getInt("retryTime"));
        // An id that was never saved reads as null.
        assertNull(SharedDataStore.getInstance(null).read(9));
    }

    @Test
    public void appConfigReadsTheStore() throws Exception {
        app().getSharedPreferences("config_store", Context.MODE_PRIVATE).edit()
                .putInt("size", 3).putString("channel", "store").commit();
        assertEquals(3, AppConfig.getCachedSize(app()));
        assertEquals("store", AppConfig.getChannel(app()));
        // The storage directory is reported as the absolute path of AppStorage's directory.
        assertEquals(AppStorage.getStorageDir(app()).getAbsolutePath(), AppConfig.getStorageDirectory(app()));
        assertEquals("com.zero.flash6", AppConfig.appId);
    }

    @Test
    public void pathsAreMadeAndDeleted() throws Exception {
        File storage = AppStorage.getStorageDir(app());
        assertTrue(storage.isDirectory());
        assertEquals("com.zero.flash6", storage.getName());
        String shot = ScreenshotUtil.createScreenshotPath(app());
        assertTrue(shot.matches(".*/ScreenCapture/Screenshots/Screenshot_\\d{4}(-\\d\\d){5}\\.png"));
        assertTrue(new File(shot).getParentFile().isDirectory());
        File file = new File(storage, "f");
        assertTrue(file.createNewFile());
        assertTrue(FileUtils.deleteQuietly(file));
        assertFalse(file.exists());
        // A file that is already absent still counts as deleted, while a null file returns false.
        assertTrue("absent counts as deleted", FileUtils.deleteQuietly(file));
        assertFalse(FileUtils.deleteQuietly(null));
        // With external storage unmounted, the directory falls back to a subfolder named after the
        // app id inside the files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(new File(app().getFilesDir(), "com.zero.flash6"), AppStorage.getStorageDir(app()));
    }

    @Test
    public void colorBlenderMixesEachChannel() {
        // At progress 0.25, red goes from 0x00 toward 0xC8 and gives 0x32, green goes from 0x00
        // toward 0x64 and gives 0x19, and blue stays 0x10. The expected alpha is 0xFF.
        int blended = new ColorBlender().setStartColor(0x80000010).setEndColor(0xFFC86410).setProgress(0.25f).getBlendedColor();
        assertEquals(0xFF321910, blended);
    }

    @Test
    public void selectCardViewTakesOnlyOneAsItsPosition() {
        SelectCardView card = new SelectCardView(app());
        // Only 1 counts as a position state; setting 2 clears it.
        card.setPositionState(1);
        assertTrue(card.isPositionState());
        card.setPositionState(2);
        assertFalse(card.isPositionState());
    }
}
