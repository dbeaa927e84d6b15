/*
 * Public-field record for one attribute of a term type. Ordering, equality and hashing all use
 * sortOrder alone, so two attributes with different ids but the same sortOrder are equal and
 * collapse into one in a HashSet.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

public class TermTypeAttribute implements Comparable<TermTypeAttribute>
{
	public int id;
	public int termTypeID;
	public String label;
	public String instructions;
	public String renderer;
	public boolean isRequired;
	public boolean isHidden;
	public int sortOrder;
	public String defaultValue;
	public TermTypeAttributeValue[] values;
	
	public int compareTo(TermTypeAttribute value)
	{
		// Compares rather than subtracting, so extreme sortOrder values cannot overflow, e.g. 3
		// against 7 gives -1.
		if (this.sortOrder < value.sortOrder)
			return -1;
		if (this.sortOrder == value.sortOrder)
			return 0;
		return 1;
	}

	public boolean equals(Object obj)
	{
		return obj instanceof TermTypeAttribute ? sortOrder == ((TermTypeAttribute) obj).sortOrder : false;
	}

	public int hashCode()
	{
		return sortOrder;
	}
	
	@Override
	public String toString()
	{
		return this.id + ":" + this.label;
	}

}
