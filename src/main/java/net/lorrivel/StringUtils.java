package net.lorrivel;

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
}
