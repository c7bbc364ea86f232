package com.branovik.base.util;

/**
 * String helpers.
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * The part before the last separator, or the whole string when it has none.
	 */
	public static String substringBeforeLast(String str, String separator) {
		int pos = str.lastIndexOf(separator);
		return pos < 0 ? str : str.substring(0, pos);
	}
}
