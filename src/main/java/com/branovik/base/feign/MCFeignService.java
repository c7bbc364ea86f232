package com.branovik.base.feign;

import com.branovik.base.model.CommonResult;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Client of the message center.
 */
public interface MCFeignService {

	CommonResult<String> sendMsg(ObjectNode data);
}
