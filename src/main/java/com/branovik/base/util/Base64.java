package com.branovik.base.util;

import java.io.UnsupportedEncodingException;

/**
 * Base64 for values that travel in URLs: getBase64Replace encodes with '-' and '_' in place of
 * '+' and '/', and both decoders read that form.
 */
public class Base64 {

	public static String getBase64Replace(String str) throws UnsupportedEncodingException {
		return java.util.Base64.getUrlEncoder().encodeToString(str.getBytes("UTF-8"));
	}

	public static String getFromBase64Replace(String str) throws UnsupportedEncodingException {
		return new String(java.util.Base64.getUrlDecoder().decode(str), "UTF-8");
	}

	public static String getFromBase64(String str) throws UnsupportedEncodingException {
		return new String(java.util.Base64.getDecoder().decode(str.replace('-', '+').replace('_', '/')), "UTF-8");
	}
}
