package com.branovik.base.model;

import java.util.List;

/**
 * A node of a tree built from flat rows linked by parent id.
 */
public interface Tree {
	String getId();

	String getParentId();

	String getText();

	List getChildren();

	void setChildren(List list);

	void setIsParent(String isParent);
}
