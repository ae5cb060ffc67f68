/*
 * Holds file helpers. deleteQuietly returns true when the file is absent or deleted, and false on
 * any exception, including a null file.
 */
package net.lorrivel;

import android.os.Environment;

import java.io.File;

public class FileUtils {

	private static String rootPath = null;

	private static String externalPath = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public static boolean deleteQuietly(File file) {
		try {
			return (!file.exists()) ? true : file.delete();
		} catch (Exception e) {
			return false;
		}
	}
}
