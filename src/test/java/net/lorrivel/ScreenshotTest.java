/*
 * Runs ScreenshotActivity through the screen-capture consent flow with native graphics and the
 * ScreenCaptureStandIn shadow, which posts one frame when a virtual display is built. In the
 * granted case the test waits for the activity to finish, takes the saved path from the last toast
 * and checks that the PNG matches the screen size. In the refused case it expects an immediate
 * finish and no toast.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.util.DisplayMetrics;

import com.zero.flash6.AppTestBase;

import net.screenshot.ScreenshotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenCaptureStandIn.class)
public class ScreenshotTest extends AppTestBase {

    @Test
    public void capturesTheScreenToAPng() throws Exception {
        ActivityController<ScreenshotActivity> controller = Robolectric.buildActivity(ScreenshotActivity.class).setup();
        // Setup makes the activity ask for consent with startActivityForResult; the test answers
        // that request directly through receiveResult.
        Intent consent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Intent granted = new Intent();
        // The grant result carries a Binder under the projection extra, as a real grant carries
        // one.
        granted.putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
        shadowOf(controller.get()).receiveResult(consent, Activity.RESULT_OK, granted);
        // Capture and saving end asynchronously, so the test polls at most 100 times, 10 ms apart,
        // draining the main looper until the activity finishes.
        for (int i = 0; i < 100 && !controller.get().isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String said = ShadowToast.getTextOfLatestToast();
        // The path is the toast text after the fixed "Screenshot saved to " prefix; if no toast
        // was shown, said is null and this line throws.
        File png = new File(said.substring("Screenshot saved to ".length()));
        assertTrue(png.getPath().contains("/ScreenCapture/Screenshots/Screenshot_"));
        // Robolectric's surfaces carry the frame's size to the image reader, not its pixels.
        BufferedImage image = ImageIO.read(png);
        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, image.getWidth());
        assertEquals(screen.heightPixels, image.getHeight());
    }

    @Test
    public void refusedCaptureWritesNothing() {
        ActivityController<ScreenshotActivity> controller = Robolectric.buildActivity(ScreenshotActivity.class).setup();
        Intent consent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(consent, Activity.RESULT_CANCELED, null);
        // A refusal finishes the activity at once, so no polling is needed before checking.
        assertTrue(controller.get().isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
