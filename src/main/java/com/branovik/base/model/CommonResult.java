package com.branovik.base.model;

/**
 * Result of an operation: whether it succeeded, a message and an optional value.
 */
public class CommonResult<T> {
	private Boolean state;
	private String message;
	private T value;

	public CommonResult(boolean state, String message) {
		this.state = state;
		this.message = message;
	}

	public CommonResult(boolean state, String message, T value) {
		this(state, message);
		this.value = value;
	}

	public static <T> CommonResult<T> success(String message) {
		return new CommonResult<>(true, message);
	}

	public Boolean getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	public T getValue() {
		return value;
	}
}
