package net.lorrivel;

/**
 * The load timeout: once started, a load that has not ended within its time fails with code 3.
 */
public class AdLoader2<T> {

    private T ad;
    private long timeout;
    private AdCallback2<T> callback;
    private Logger2 log;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            log.debug("onFailed timeout:" + timeout);
            callback.onFailed(ad, 3, "timeout", null);
        }
    };

    public void init(T ad, long timeout, AdCallback2<T> callback, Logger2 log) {
        this.ad = ad;
        this.timeout = timeout;
        this.callback = callback;
        this.log = log;
    }

    public void start() {
        if (timeout > 0) {
            Ad2.HANDLER.postDelayed(timeoutTask, timeout);
        }
    }

    /**
     * The load ended first.
     */
    void cancel() {
        Ad2.HANDLER.removeCallbacks(timeoutTask);
    }
}
