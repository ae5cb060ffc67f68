package net.lorrivel;

/**
 * The load timeout: once started, a load that has not ended within its time fails with code 3.
 */
public class AdLoadTimeout<T> {

    private T ad;
    private long timeout;
    private AdUnitCallback<T> callback;
    private Logger log;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            log.debug("onFailed timeout:" + timeout);
            callback.onFailed(ad, 3, "timeout", null);
        }
    };

    public void init(T ad, long timeout, AdUnitCallback<T> callback, Logger log) {
        this.ad = ad;
        this.timeout = timeout;
        this.callback = callback;
        this.log = log;
    }

    public void start() {
        if (timeout > 0) {
            AdUnit.HANDLER.postDelayed(timeoutTask, timeout);
        }
    }

    /**
     * The load ended first.
     */
    void cancel() {
        AdUnit.HANDLER.removeCallbacks(timeoutTask);
    }
}
