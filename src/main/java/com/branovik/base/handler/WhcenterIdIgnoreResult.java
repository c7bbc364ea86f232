package com.branovik.base.handler;

/**
 * Ends the warehouse center scoping pause of CustomQueryPermissionHandler.setThreadLocalIgnore.
 */
public class WhcenterIdIgnoreResult implements AutoCloseable {

	@Override
	public void close() {
		CustomQueryPermissionHandler.IGNORE.remove();
	}
}
