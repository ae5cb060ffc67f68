/*
 * Builds timestamped PNG paths in a Screenshots folder. The folder sits on external storage, or in
 * app internal storage when external media is not mounted, and is created when missing.
 */
package net.lorrivel;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenshotUtil {

    /**
     * Relative path ending in a separator, so a file name can be appended directly.
     */
    public static final String SCREENSHOT_DIR = "ScreenCapture" + File.separator + "Screenshots" + File.separator;

    public static String createScreenshotPath(Context context) {
        String screenshotDir = getScreenshotDir(context);
        // Uses second precision and the default locale, so two calls within the same second return
        // the same path.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String timeStr = f.format(new Date());
        StringBuffer sb = new StringBuffer(screenshotDir);
        sb.append("Screenshot").append("_").append(timeStr).append(".png");
        return sb.toString();
    }

    public static String getStorageRoot(Context context) {
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return context.getFilesDir().toString();
        }
    }

    public static String getScreenshotDir(Context context) {
        StringBuffer sb = new StringBuffer(getStorageRoot(context));
        sb.append(File.separator);
        sb.append(SCREENSHOT_DIR);
        File file = new File(sb.toString());

        // The path is returned whatever mkdirs returns.
        if (!file.exists()) {
            file.mkdirs();
        }

        return sb.toString();
    }

}
