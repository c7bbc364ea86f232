/*
 * Generates ids as the decimal string of MyBatis-Plus IdWorker's numeric id.
 */
package com.branovik.base.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * Generates unique ids.
 */
public class UniqueIdUtil {

	public static String getSuid() {
		return IdWorker.getIdStr();
	}
}
