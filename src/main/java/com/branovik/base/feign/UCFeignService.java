package com.branovik.base.feign;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * Client of the user center.
 */
public interface UCFeignService {

	/**
	 * The roles of an account, each with its code and whcenterId.
	 */
	List<ObjectNode> getRoleListByAccount(String account);
}
