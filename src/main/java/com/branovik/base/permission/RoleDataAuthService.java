package com.branovik.base.permission;

/**
 * Tells the data permission type of the current user for the current request.
 */
public interface RoleDataAuthService {

	String getRoleDataAuthTypeCode();
}
