/*
 * Public-field record for one selectable value, holding a label, a value, a colour, a sort order
 * and a parent id, with an int ...ValueID beside several of these fields. Like TermTypeAttribute,
 * it sorts, compares and hashes on sortOrder only.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

public class TermTypeAttributeValue implements Comparable<TermTypeAttributeValue>
{
	public int id;
	public int termTypeID;
	public boolean isDefault;
	public int isDefaultValueID;
	public String label;
	public int labelValueID;
	public int sortOrder;
	public int sortOrderValueID;
	public String value;
	public int valueValueID;
	public String color;
	public int colorValueID;
	public int parentID;	
	
	public int compareTo(TermTypeAttributeValue value)
	{
		if (this.sortOrder < value.sortOrder)
			return -1;
		if (this.sortOrder == value.sortOrder)
			return 0;
		return 1;
	}

	public boolean equals(Object obj)
	{
		return obj instanceof TermTypeAttributeValue ? sortOrder == ((TermTypeAttributeValue) obj).sortOrder : false;
	}

	public int hashCode()
	{
		return sortOrder;
	}
	
	@Override
	public String toString()
	{
		// Renders as id(value):label, e.g. id 4, value x and label X give 4(x):X.
		return this.id + "(" + this.value + "):" + this.label;
	}
}
