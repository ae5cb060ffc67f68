/*
 * Returns the absolute path of AppStorage's storage directory as a string.
 */
package net.lorrivel;

import android.content.Context;

public class StorageUtils {

	public static String getDirectory(Context context) {
		return AppStorage.getStorageDir(context).getAbsolutePath();
	}
}
