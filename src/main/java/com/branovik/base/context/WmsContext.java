package com.branovik.base.context;

import com.branovik.base.exception.BaseException;
import com.branovik.base.util.HttpUtil;
import com.branovik.base.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

/**
 * The warehouse center of the current request.
 */
@Component
public class WmsContext {

	/**
	 * The request parameter whcenterId, else the header whcenter-id. Without one it throws when
	 * required and gives null otherwise.
	 */
	public String getCurrentWhcenterId(boolean required) {
		HttpServletRequest request = HttpUtil.getRequest();
		String whcenterId = null;
		if (request != null) {
			whcenterId = request.getParameter("whcenterId");
			if (StringUtil.isEmpty(whcenterId)) {
				whcenterId = request.getHeader("whcenter-id");
			}
		}
		if (StringUtil.isEmpty(whcenterId)) {
			if (required) {
				throw new BaseException("当前仓中心不能为空");
			}
			return null;
		}
		return whcenterId;
	}
}
