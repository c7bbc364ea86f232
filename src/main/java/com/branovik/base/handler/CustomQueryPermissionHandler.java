package com.branovik.base.handler;

import com.baomidou.mybatisplus.extension.plugins.handler.TenantLineHandler;
import com.branovik.base.context.WmsContext;

import java.util.Arrays;
import java.util.List;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.StringValue;

/**
 * Scopes the tables that hold WHCENTER_ID_ to the current warehouse center: reads are filtered by
 * it and inserts store it.
 */
public class CustomQueryPermissionHandler implements TenantLineHandler {
	static final ThreadLocal<Boolean> IGNORE = new ThreadLocal<>();
	private static final List<String> TABLES = Arrays.asList("portal_role_data_auth", "portal_sys_role_auth");
	private final WmsContext wmsContext;

	public CustomQueryPermissionHandler(WmsContext wmsContext) {
		this.wmsContext = wmsContext;
	}

	/**
	 * Pauses the scoping on this thread until the result is closed.
	 */
	public static WhcenterIdIgnoreResult setThreadLocalIgnore() {
		IGNORE.set(true);
		return new WhcenterIdIgnoreResult();
	}

	@Override
	public Expression getTenantId() {
		return new StringValue(wmsContext.getCurrentWhcenterId(false));
	}

	@Override
	public String getTenantIdColumn() {
		return "WHCENTER_ID_";
	}

	@Override
	public boolean ignoreTable(String tableName) {
		return !TABLES.contains(tableName.toLowerCase()) || Boolean.TRUE.equals(IGNORE.get())
				|| wmsContext.getCurrentWhcenterId(false) == null;
	}
}
