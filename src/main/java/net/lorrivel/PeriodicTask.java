package net.lorrivel;

import android.os.Handler;

/**
 * Calls its callback on a Handler every interval ms until the callback returns true.
 */
public class PeriodicTask {

    public interface Callback {
        /**
         * Returns true to stop.
         */
        boolean onTick();
    }

    private final Handler handler;
    private final Callback callback;
    private long interval;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!callback.onTick()) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public PeriodicTask(Handler handler, Callback callback, long interval) {
        this.handler = handler;
        this.callback = callback;
        this.interval = interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * The first tick comes after delay ms.
     */
    public void start(long delay) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }
}
