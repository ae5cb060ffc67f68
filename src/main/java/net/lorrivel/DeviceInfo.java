/*
 * Collects device and app facts for requests. A lazily built singleton holds build fields and the
 * Android ID, while static helpers read the app version, operator, locale and connectivity and
 * build request headers. setContext must run before the first getInstance, because init reads the
 * context only once; without it the fields stay null and getAndroidId returns an empty string.
 */
package net.lorrivel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {
	private static DeviceInfo instance = null;
	private String manufacturer, model, osVersion, androidId;
	private static Context appContext;

	/**
	 * Private constructor for singleton
	 */
	private DeviceInfo() {}

	/**
	 * Creates and initialises the instance on the first call only; a later setContext does not
	 * refresh it.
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
			// Spaces become underscores, e.g. a model "Foo Bar" is kept as "Foo_Bar".
			manufacturer = Build.MANUFACTURER.replace(' ', '_');
			model = Build.MODEL.replace(' ', '_');
			osVersion = Build.VERSION.RELEASE.replace(' ', '_');

			// On failure androidId stays null, and getAndroidId turns that into an empty string.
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
		// Any exception from Hasher.hash leaves the result as an empty string.
		try {
			s = Hasher.hash(getAndroidId());
		} catch(Exception e) {}
		return s;
	}
	
	public String getAndroidId() {
		return androidId != null?androidId:"";
	}

	/**
	 * This app's version code, or 0 when it cannot be read.
	 */
	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getOperator(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns an empty string when the telephony service is unavailable.
		return manager == null ? "" : manager.getNetworkOperatorName();
	}

	/**
	 * This and getCountry ignore the context and read the JVM default locale.
	 */
	public static String getLanguage(Context context) {
		return Locale.getDefault().getLanguage();
	}

	public static String getCountry(Context context) {
		return Locale.getDefault().getCountry();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The headers every request of the SDK carries: who is asking, on what.
	 */
	public static Map<String, String> getHeaders(Context context) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("User-Agent", context.getPackageName() + "/" + getAppVersionCode(context)
				+ " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");
		// Joins language and country with a hyphen, e.g. "en" and "US" give "en-US"; a locale
		// without a country gives "en-".
		headers.put("Accept-Language", getLanguage(context) + "-" + getCountry(context));
		return headers;
	}
}
