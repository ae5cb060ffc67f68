package net.lorrivel;

import android.content.Context;

/**
 * Records, before an ad network starts, what the user allowed it (mode) and with what consent
 * string.
 */
public class SdkRegistrar {

    public static void register(Context context, int mode, String consent) {
        context.getSharedPreferences("sdk_registrar", Context.MODE_PRIVATE).edit()
                .putInt("mode", mode).putString("consent", consent).apply();
    }
}
