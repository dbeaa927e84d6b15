/*
 * Public-field holder for one attribute name/value pair tied to an item and its parent.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

public class MbAttribute {

	public int	attributeID;
	public int itemAttributeValueID;
	public int itemID;
	public int parentID;
	public String itemKey;
	public String parentItemKey;
	public String name;
	public String value;
		
}
