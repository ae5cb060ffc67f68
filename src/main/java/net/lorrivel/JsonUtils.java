package net.lorrivel;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Reads a payload from JSON text; null when the text is missing or not such a payload.
     */
    public static <T extends StructPayload> T parse(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            T payload = type.getDeclaredConstructor().newInstance();
            payload.readJson(new JSONObject(json));
            return payload;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The JSON text of a payload; any other object, null included, as String.valueOf gives it.
     */
    public static String toJson(Object obj) {
        if (obj instanceof StructPayload) {
            try {
                JSONObject json = new JSONObject();
                ((StructPayload) obj).writeJson(json);
                return json.toString();
            } catch (Exception e) {
                return null;
            }
        }
        return String.valueOf(obj);
    }

    public static <T extends StructPayload> T load(SharedPreferences preferences, String key, Class<T> type) {
        return parse(preferences.getString(key, null), type);
    }

    public static void save(SharedPreferences preferences, String key, StructPayload payload) {
        preferences.edit().putString(key, toJson(payload)).apply();
    }

    public static boolean isCacheType(int cacheType, ValueEnum type) {
        return cacheType == type.getValue();
    }
}
