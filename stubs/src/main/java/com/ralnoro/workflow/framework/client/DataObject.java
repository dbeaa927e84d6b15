// Stand-in for the workflow framework client of the maker's platform: a typed data object of a workflow task.
package com.ralnoro.workflow.framework.client;

import java.io.Serializable;

public class DataObject implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum ObjectType { TEXT, NUMBER }

	private final String name;
	private final ObjectType type;
	private Object value;

	public DataObject(String name, ObjectType type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public ObjectType getType()
	{
		return type;
	}

	public Number getNumber() throws DataFormatException
	{
		if (type != ObjectType.NUMBER || (value != null && !(value instanceof Number)))
			throw new DataFormatException(name + " does not hold a number");
		return (Number) value;
	}

	public String getText() throws DataFormatException
	{
		if (type != ObjectType.TEXT)
			throw new DataFormatException(name + " does not hold text");
		return value == null ? null : value.toString();
	}

	public void setValue(Object value) throws DataFormatException
	{
		if (value != null && type == ObjectType.NUMBER && !(value instanceof Number))
			throw new DataFormatException(name + " holds numbers only");
		this.value = value;
	}
}
