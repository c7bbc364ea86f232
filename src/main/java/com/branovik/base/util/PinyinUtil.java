package com.branovik.base.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin helpers.
 */
public class PinyinUtil {

	/**
	 * The first letter of each Chinese character's pinyin; other characters are kept as they are.
	 */
	public static String getPinYinHeadChar(String str) {
		StringBuilder head = new StringBuilder();
		for (char c : str.toCharArray()) {
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
			head.append(pinyin == null ? c : pinyin[0].charAt(0));
		}
		return head.toString();
	}
}
