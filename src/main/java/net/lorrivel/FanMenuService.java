/*
 * Runs a floating menu controller as a process-wide singleton that queues action intents on its
 * own HandlerThread; it is not an Android Service. The static showFlowing, hideFlowing and
 * setListener methods wrap an action string in an intent and pass it to enqueueIntent, and
 * MessageHandler delivers it to handleIntent on the worker thread. Each handler first blocks until
 * the init thread started by initialize sets initialized and notifies initLock, then posts the
 * view work to the main thread through mainHandler. Two static receivers, registered at
 * construction, show or hide the view on orientation changes and close the menu when system
 * dialogs close. The ON_DESTROY action tears all of this down and clears the singleton.
 */
package net.lorrivel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class FanMenuService {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FanMenuService ourInstance;
    private static final String TAG = FanMenuService.class.getSimpleName();
    private Context context;
    private Looper looper;
    private volatile MessageHandler handler;
    /**
     * Static, so the same receiver object is registered by each new instance and unregistered in
     * performDestroy. Portrait shows the flowing view and landscape hides it, both only while
     * FanMenu reports enabled; any other orientation does nothing.
     */
    private static final BroadcastReceiver orientationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int orientation = context.getResources().getConfiguration().orientation;

            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:

                    FanLog.logDebug(TAG, "BroadcastReceiver portrait");
                    if (FanMenu.isEnabled()) {
                        FanMenuService.showFlowing(context);
                    }

                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    FanLog.logDebug(TAG, "BroadcastReceiver landscape");

                    if (FanMenu.isEnabled()) {
                        FanMenuService.hideFlowing(context);
                    }

                    break;
            }
        }
    };

    /**
     * Closes the open menu when system dialogs are dismissed by home, recent apps, lock or assist.
     */
    private static final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                FanLog.logDebug(TAG, "sSystemDialogCloseReceiver reason:" + reason);
                // A missing reason, or any reason other than these four, leaves the menu as it is.
                if ("homekey".equals(reason) || "recentapps".equals(reason) || "lock".equals(reason) || "assist".equals(reason)) {
                    if (Notifier.isMenuOpen(context)) {
                        Notifier.closeMenu(context);
                    }
                }
            }
        }
    };
    /**
     * Monitor that the handler methods wait on and that the init thread notifies once initialized
     * is set.
     */
    private Object initLock = new Object();
    /**
     * Set to true only in the init thread's finally block, so it turns true even when
     * initialization throws; nothing resets it.
     */
    private boolean initialized = false;

    /**
     * Posts view work to the main thread, because the handlers run on the worker looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written directly by setListener before the SET_LISTENER intent is queued, so attachListener
     * reads whatever listener was stored most recently.
     */
    private FanMenu.Listener listener;

    /**
     * Builds the worker thread and registers both receivers right away, so calling getInstance
     * alone makes them active.
     */
    private FanMenuService(Context context) {
        this.context = context;
        setupService();
    }


    /**
     * Waits for init like the other handlers, then tears down on the main thread. If the wait is
     * interrupted, the error is logged and destruction still goes ahead.
     */
    private void handleDestroy() {
        if (!initialized) {
            try {

                // The loop rechecks the flag after each wakeup, so a spurious wakeup does not end
                // the wait. Because it blocks the single worker thread, intents queued later also
                // wait until init finishes.
                synchronized (initLock) {
                    while (!initialized) initLock.wait();
                }
            } catch (Exception e) {
                FanLog.logError(TAG, "handleHideFlowing waitForInit:" + e.getMessage());

            }
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                performDestroy();
            }
        });


    }

    /**
     * Same wait-then-post pattern as handleDestroy; it ends in hideFlowingView on the main thread.
     */
    private void handleHideFlowing() {
        if (!initialized) {

            try {

                synchronized (initLock) {
                    while (!initialized) initLock.wait();
                }
            } catch (Exception e) {
                FanLog.logError(TAG, "handleHideFlowing waitForInit:" + e.getMessage());

            }
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hideFlowingView();
            }
        });
    }

    /**
     * The intent only carries the action: it is never sent to the system, just queued to this
     * instance's worker thread.
     */
    public static void hideFlowing(Context context) {
        Intent i = new Intent(context, FanMenuService.class);
        i.setAction("FAN_MENU_SERVICE_HIDE_FLOWING");
        FanMenuService.getInstance(context).enqueueIntent(i);
    }

    /**
     * Must be called for queued actions to make progress, since every handler waits for the flag
     * this thread sets.
     */
    public static void initialize(Context context) {
        FanMenuService.getInstance(context).startInitThread();
    }

    public static void setListener(Context context, FanMenu.Listener listener) {
        // Stored on the caller's thread first; the queued intent triggers attachListener only
        // after init has finished.
        FanMenuService.getInstance(context).listener = listener;

        Intent i = new Intent(context, FanMenuService.class);
        i.setAction("FAN_MENU_SERVICE_SET_LISTENER");
        FanMenuService.getInstance(context).enqueueIntent(i);
    }

    /**
     * Same wait-then-post pattern; attachListener runs on the main thread once init is done.
     */
    private void handleSetListener() {

        if (!initialized) {
            try {

                synchronized (initLock) {
                    while (!initialized) initLock.wait();
                }
            } catch (Exception e) {
                FanLog.logError(TAG, "handleHideFlowing waitForInit:" + e.getMessage());

            }
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                attachListener();
            }
        });

    }

    /**
     * Runs the three init steps in order, off the caller's thread. Any Throwable is logged, and
     * the flag is still set in finally so that waiting handlers are released.
     */
    private void startInitThread() {
        new Thread() {

            @Override
            public void run() {

                try {
                    // Wall-clock start time, used only for the cost log line.
                    final long before = System.currentTimeMillis();

                    ServiceInitializer.getInstance().init(context);
                    ModuleLoader.load();
                    StateMonitor.start(context);

                    long cost = System.currentTimeMillis() - before;
                    FanLog.logDebug(TAG, "handle Init cost:" + cost);

                } catch (Throwable e) {
                    FanLog.logError(TAG, "threadInit e:" + e);
                }finally {

                    try {
                        // Set before notifyAll so that each woken waiter sees true when its loop
                        // rechecks the flag, and exits.
                        initialized = true;
                        try {
                            synchronized (initLock) {
                                initLock.notifyAll();
                            }
                        } catch (Exception e) {
                            FanLog.logError(TAG, "handleInit notifyAll:" + e.getMessage());
                        }
                    } catch (Exception e) {
                        FanLog.logError(TAG, "threadInit notifyAll" + e);
                    }
                }

            }
        }.start();
    }

    /**
     * Does nothing when no listener has been stored, so a null listener never reaches Notifier.
     */
    private void attachListener() {
        if (listener != null)
            Notifier.setListener(context, listener);
    }

    /**
     * Same wait-then-post pattern; showFlowingView checks the orientation again on the main
     * thread.
     */
    private void handleShowFlowing() {

        if (!initialized) {
            try {

                synchronized (initLock) {
                    while (!initialized) initLock.wait();
                }
            } catch (Exception e) {
                FanLog.logError(TAG, "handleShowFlowing waitForInit:" + e.getMessage());

            }
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showFlowingView();
            }
        });


    }

    /**
     * Double-checked locking. The first caller's context is kept for the whole life of the
     * instance, and later contexts are ignored until performDestroy clears the instance.
     */
    public static FanMenuService getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (FanMenuService.class) {
                if (ourInstance == null) {
                    ourInstance = new FanMenuService(context);

                }
            }
        }

        return ourInstance;
    }

    public static void showFlowing(Context context) {
        Intent i = new Intent(context, FanMenuService.class);
        i.setAction("FAN_MENU_SERVICE_SHOW_FLOWING");
        FanMenuService.getInstance(context).enqueueIntent(i);
    }

    /**
     * Runs on the worker looper; a null intent or an unknown action is ignored.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        FanLog.logDebug(TAG, "onHandleIntent action :" + action);
        if ("FAN_MENU_SERVICE_SHOW_FLOWING".equals(action)) {
            handleShowFlowing();
        } else if ("FAN_MENU_SERVICE_HIDE_FLOWING".equals(action)) {
            handleHideFlowing();
        } else if ("FAN_MENU_SERVICE_SET_LISTENER".equals(action)) {
            handleSetListener();
        } else if ("FAN_MENU_SERVICE_ON_DESTROY".equals(action)) {
            handleDestroy();
        }
    }


    /**
     * Runs on the main thread in this order: view removed, receivers unregistered, modules
     * unloaded, then the worker looper quit. Messages still queued on the worker are dropped by
     * quit.
     */
    private void performDestroy() {
        Notifier.removeFlowingView(context);
        context.unregisterReceiver(orientationReceiver);
        context.unregisterReceiver(systemDialogReceiver);
        ModuleLoader.unload();

        looper.quit();
        Notifier.release();
        StateMonitor.stop();

        // Clearing the singleton lets the next getInstance build a fresh worker thread and
        // register the receivers again.
        ourInstance = null;

        FanLog.logDebug(TAG, "service onDestroy");
    }

    /**
     * Reached through mainHandler; it closes any open menu before removing the floating view.
     */
    public void hideFlowingView() {
        Notifier.closeMenu(context);
        Notifier.removeFlowingView(context);
    }

    /**
     * The constructor calls this. The handler is created before the receivers are registered, so
     * enqueueIntent works as soon as the instance exists.
     */
    public void setupService() {
        HandlerThread thread = new HandlerThread(
                "FanMenuService", 1);
        thread.start();

        // getLooper blocks until the new thread has prepared its looper, so the handler gets a
        // live looper.
        looper = thread.getLooper();
        handler = new MessageHandler(looper);

        try {
            // A failed registration is printed and ignored, and the instance is still built
            // without that receiver.
            context.registerReceiver(orientationReceiver, new IntentFilter("android.intent.action.CONFIGURATION_CHANGED"));
        } catch (Exception exception) {
            exception.printStackTrace();

        }

        try {
            context.registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Can be called from any thread. The Message carries the intent to MessageHandler, which runs
     * handleIntent on the worker thread in queue order.
     */
    public void enqueueIntent(Intent intent) {
        Message msg = handler.obtainMessage();
        msg.obj = intent;

        handler.sendMessage(msg);
        FanLog.logDebug(TAG,
                "onStartCommand action:" + intent.getAction());
    }

    /**
     * Only portrait adds the view; any other orientation just logs, which matches the receiver
     * hiding the view in landscape.
     */
    public void showFlowingView() {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            FanLog.logDebug(TAG, "showFlowingView orientation is t:" + orientation);
        } else {
            Notifier.addFlowingView(context);
        }

    }


    /**
     * Inner class, so handleMessage can call this instance's handleIntent. It casts msg.obj to
     * Intent, so it expects only the messages built by enqueueIntent.
     */
    final class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleIntent((Intent)msg.obj);
        }
    }

}
