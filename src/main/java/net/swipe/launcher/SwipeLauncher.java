package net.swipe.launcher;

import android.content.Context;
import android.content.Intent;

public class SwipeLauncher {

    /**
     * Opens this app's launcher activity in a new task.
     */
    public static void start(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
