package com.branovik.base.exception;

/**
 * An error whose message is meant to be passed on to the user as it is.
 */
public class MessagePassingException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public MessagePassingException(String message) {
		super(message);
	}
}
