package com.branovik.base.query;

/**
 * One sort order of a query: a property (or column) and a direction.
 */
public class FieldSort {
	private String property;
	private Direction direction;

	public FieldSort(String property, Direction direction) {
		this.property = property;
		this.direction = direction;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Direction getDirection() {
		return direction;
	}
}
