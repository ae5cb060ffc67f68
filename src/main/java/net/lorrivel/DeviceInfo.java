package net.lorrivel;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {
	private static DeviceInfo instance = null;
	private String manufacturer, model, osVersion, androidId;
	private static Context appContext;

	/**
	 * Private constructor for singleton
	 */
	private DeviceInfo() {}

	/**
	 * Initialised once, so setContext must be called before the first getInstance or the fields
	 * stay unset.
	 */
	public static DeviceInfo getInstance() {
		if (null == instance) {
			instance = new DeviceInfo();
			instance.init();
		}
		return instance;
	}

	public static void setContext(Context context) {
		appContext = context;
	}

	/**
	 * Stores manufacturer, model, OS version and Android ID
	 */
	private void init() {
		if (null != appContext) {
			@SuppressWarnings("unused")
			TelephonyManager tManager = (TelephonyManager) appContext.getSystemService(
					Context.TELEPHONY_SERVICE);

			// Spaces become underscores so the values contain no spaces.
			manufacturer = Build.MANUFACTURER.replace(' ', '_');
			model = Build.MODEL.replace(' ', '_');
			osVersion = Build.VERSION.RELEASE.replace(' ', '_');

			try {
				androidId = readAndroidId(appContext);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String readAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public String getHashedAndroidId() {
		String s = "";
		try {
			// Returns an empty string if hashing fails.
			s = Hasher.hash(getAndroidId());
		} catch(Exception e) {}
		return s;
	}
	
	public String getAndroidId() {
		// An empty string stands in for a missing ID.
		return androidId != null?androidId:"";
	}
}
