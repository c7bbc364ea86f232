package com.branovik.uc.api.impl.util;

import com.branovik.uc.api.model.IUser;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The user signed in on this thread.
 */
public class ContextUtil {

	/**
	 * The IUser principal of Spring Security's context, or null when nobody is signed in.
	 */
	public static IUser getCurrentUser() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null && authentication.getPrincipal() instanceof IUser) {
			return (IUser) authentication.getPrincipal();
		}
		return null;
	}
}
