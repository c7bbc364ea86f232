package com.branovik.base.query;

/**
 * Sort direction.
 */
public enum Direction {
	ASC, DESC
}
