package net.lorrivel;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * null becomes "".
	 */
	public static String toSafeString(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Trims; null becomes "".
	 */
	public static String trimValue(String s) {
		return toSafeString(s).trim();
	}

	/**
	 * Trimmed and lowercased, the form rules are kept in; null stays null.
	 */
	public static String normalize(String s) {
		return s == null ? null : s.trim().toLowerCase(Locale.ENGLISH);
	}

	/**
	 * The URL with the object's fields added as query parameters.
	 */
	public static String appendQuery(String url, JSONObject params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder(url);
		char separator = url.contains("?") ? '&' : '?';
		for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
			String key = keys.next();
			query.append(separator).append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(params.optString(key), "UTF-8"));
			separator = '&';
		}
		return query.toString();
	}
}
