package net.lorrivel;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppStorage {
	/**
	 * Uses a folder named after the package on external storage when mounted, otherwise under the
	 * app's own files directory.
	 */
	public static File getStorageDir(Context context) {
		File storageDir = null;
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			storageDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		} else {
			storageDir = new File(context.getFilesDir(), context.getPackageName());
		}
		if(!storageDir.exists() || !storageDir.isDirectory()) {
			if(storageDir.isFile()) {
				// A plain file at that path would block mkdirs.
				storageDir.delete();
			}
			// The result is not checked, so the returned directory may not exist.
			storageDir.mkdirs();
		}
		return storageDir;
	}
}
