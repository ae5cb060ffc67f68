// Stand-in for the Presage SDK's entry point (not served here): started once with a context.
package io.presage;

import android.content.Context;

public class Presage {

    private static final Presage instance = new Presage();
    private Context context;
    private boolean started = false;

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void start() {
        started = context != null;
    }

    public boolean isStarted() {
        return started;
    }
}
