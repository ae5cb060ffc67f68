/*
 * Turns the given context into its application context, then initializes AppEnvironment and then
 * AppServices with it, in that order.
 */
package net.lorrivel;

import android.content.Context;

public class SdkInitializer {
    public static void initSdks(Context context) {
        context = context.getApplicationContext();
        AppEnvironment.init(context);
        AppServices.init(context);
    }
}
