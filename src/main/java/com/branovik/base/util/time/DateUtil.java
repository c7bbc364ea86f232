/*
 * Gives the current time in epoch milliseconds from the system clock.
 */
package com.branovik.base.util.time;

/**
 * Time helpers.
 */
public class DateUtil {

	public static long getCurrentTimeInMillis() {
		return System.currentTimeMillis();
	}
}
