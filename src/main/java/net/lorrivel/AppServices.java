package net.lorrivel;

import android.content.Context;

/**
 * Binds the app's shared services to the application context.
 */
public class AppServices {

	public static void init(Context context) {
		SharedDataStore.getInstance(context);
		ConfigStore.getInstance(context);
	}
}
