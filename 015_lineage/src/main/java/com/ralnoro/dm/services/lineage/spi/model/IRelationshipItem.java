package com.ralnoro.dm.services.lineage.spi.model;

import java.util.Map;

/**
 * A node of a lineage graph: an item with its attributes and its relationships to other items.
 */
public interface IRelationshipItem {

	IRelationship[] getRelated();
	void setRelated(IRelationship[] related);
	void addRelated(IRelationship related);

	Map<String, String> getAttributes();
	void setAttributes(Map<String, String> value);
	String getAttribute(String key);
	void setAttribute(String key, String value);
	void addAttribute(String key, String value);

	int getPopulatedDirections();
	void setPopulatedDirections(int populated);

	String getId();
	void setId(String value);

	String getName();
	void setName(String value);

	long getType();
	void setType(long value);

	String getParentId();
	void setParentId(String value);

	boolean getIsRelated();
	void setIsRelated(boolean value);
}
