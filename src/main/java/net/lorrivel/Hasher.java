package net.lorrivel;

import java.security.MessageDigest;

public class Hasher {

	/**
	 * The MD5 digest of the UTF-8 text, as 32 lowercase hex digits.
	 */
	public static String hash(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
