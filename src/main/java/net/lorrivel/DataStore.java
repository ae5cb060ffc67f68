package net.lorrivel;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records kept on the device by ad id: each is a JSON object whose "adid" field is its key.
 */
public class DataStore implements DataRepository {

	private static DataStore instance;
	private final SharedPreferences preferences;

	private DataStore(Context context) {
		this.preferences = context.getSharedPreferences("data_store", Context.MODE_PRIVATE);
	}

	public static synchronized DataStore getInstance(Context context) {
		if (instance == null) {
			instance = new DataStore(context);
		}
		return instance;
	}

	/**
	 * null when nothing is stored under the id.
	 */
	@Override
	public JSONObject read(long adid) {
		String stored = preferences.getString(String.valueOf(adid), null);
		try {
			return stored == null ? null : new JSONObject(stored);
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	public void save(Object obj) {
		save(obj, 0);
	}

	/**
	 * Stores the record with the number of times it has been retried.
	 */
	@Override
	public void save(Object obj, int retryTime) {
		try {
			JSONObject record = new JSONObject(obj.toString());
			record.put("retryTime", retryTime);
			preferences.edit().putString(String.valueOf(record.getLong("adid")), record.toString()).apply();
		} catch (JSONException e) {
			throw new IllegalArgumentException("not a record with an adid: " + obj, e);
		}
	}
}
