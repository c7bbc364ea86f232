package com.branovik.base.exception;

/**
 * Business error raised by the platform's code.
 */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
