package net.lorrivel;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag. Instances come from LoggerFactory.
 */
public class Logger {

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    /**
     * True when the log is set to keep debug output for this tag.
     */
    public boolean isLoggable() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
