/*
 * Takes one screenshot through media projection. onCreate asks the user for capture permission. On
 * consent, onActivityResult mirrors the screen into a one-image ImageReader through a virtual
 * display. The first frame is saved as a PNG and the activity finishes, and onDestroy then
 * releases the display, the reader and the projection. A refusal, or a null projection, finishes
 * at once with nothing saved.
 */
package net.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.zero.flash6.R;

import net.lorrivel.ScreenshotUtil;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;

/**
 * Asks for screen capture, takes one frame of the screen, writes it as a PNG at
 * ScreenshotUtil.createScreenshotPath and says where.
 */
public class ScreenshotActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private MediaProjection projection;
    private VirtualDisplay display;
    private ImageReader reader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        projection = resultCode == RESULT_OK ? manager.getMediaProjection(resultCode, data) : null;
        if (projection == null) {
            finish();
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        // With maxImages of 1, each frame must be closed before the next one can be acquired.
        reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        // The Handler made here is bound to the main thread's looper, so the listener runs on the
        // main thread.
        reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                Image image = imageReader.acquireLatestImage();
                // acquireLatestImage can return null when no frame is ready. In that case nothing
                // is saved or finished until a later callback.
                if (image != null) {
                    save(image, width, height);
                    image.close();
                    finish();
                }
            }
        }, new Handler());
        // Android 14 and later refuse a capture until a callback is registered to hear it stop.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // Only the display is released here; the reader and the projection are left to
                // onDestroy.
                display.release();
            }
        }, null);
        display = projection.createVirtualDisplay("screenshot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
    }

    private void save(Image image, int width, int height) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer pixels = plane.getBuffer();
        // Rows may be padded, so the bitmap width comes from the stride and the buffer's rows line
        // up with the bitmap's. For example, a 1080-pixel-wide screen with a 4352-byte stride and
        // 4-byte pixels gives a width of 1088, which is then cropped back to 1080.
        int rowWidth = plane.getRowStride() / plane.getPixelStride();
        Bitmap bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        String path = ScreenshotUtil.createScreenshotPath(this);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The toast reports the saved path. A failure opening or writing the file shows the
            // failure message instead, and the activity still finishes afterwards.
            Toast.makeText(this, getString(R.string.screenshot_saved, path), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.screenshot_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a refused capture, where onActivityResult returned before creating
        // any of these.
        if (display != null) {
            display.release();
        }
        if (reader != null) {
            reader.close();
        }
        if (projection != null) {
            projection.stop();
        }
        super.onDestroy();
    }
}
