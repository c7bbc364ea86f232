/*
 * Exposes UniqueIdUtil's id generation as a bean so that it can be injected.
 */
package com.branovik.base.id;

import com.branovik.base.util.UniqueIdUtil;

import org.springframework.stereotype.Component;

/**
 * Id generator bean.
 */
@Component
public class IdGenerator {

	public String getSuid() {
		return UniqueIdUtil.getSuid();
	}
}
