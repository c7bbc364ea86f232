package com.branovik.uc.api.model;

import java.util.Collection;

import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * A signed-in user of the user center; the authorities are the codes of the user's roles.
 */
public interface IUser {
	String getUserId();

	String getAccount();

	boolean isAdmin();

	Collection<SimpleGrantedAuthority> getAuthorities();
}
