package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;

/**
 * A Column holds each attribute as a plain field with no validation. Several attributes come in
 * pairs, such as sasColumnName and columnName, or sasColumnLength and columnLength. Setting one
 * member of a pair never changes the other, so callers must keep both in step.
 */
public class Column extends ContentComponent implements Serializable
{

	/**
	 * Instances are serialized, so changing this value makes previously serialized Columns fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The int, double and boolean fields default to 0, 0.0 and false. An unset value therefore
	 * cannot be told apart from an explicit zero or false.
	 */
	private int sasColumnLength;
	private String sasColumnType;
	private String sasColumnName;
	private String sasFormat;
	private int columnLength;
	private String columnName;
	private String sasInformat;
	/**
	 * The int columnType and the String sasColumnType are independent fields, and neither is
	 * derived from the other.
	 */
	private int columnType;
	private boolean unique;
	private String sortOrder;
	private boolean nullable;
	private boolean discrete;
	private String summaryRole;
	private String sasExtendedColumnType;
	private String sasAttribute;
	/**
	 * The precision, scale and extended length are doubles rather than ints, so they can hold
	 * fractional values.
	 */
	private double sasPrecision;
	private double sasScale;
	private double sasExtendedLength;
	/**
	 * Nothing checks that beginPosition is at most endPosition, or that either value is
	 * non-negative.
	 */
	private int beginPosition;
	private int endPosition;


	/**
	 *Default constructor
	 */
	public Column()
	{
		// Every new Column gets this type code and type name before any property is set. The two
		// values belong together, so change them as a pair.
		setObjectType(33L);
		setObjectTypeName("Column");
	}


	/**
	 * Returns the value for the given property
	 * @return int
	 */
	public int getColumnType()
	{
		return columnType;
	}

	/**
	 * Sets the value for the given property
	 * @param value int
	 */
	public void setColumnType(int value)
	{
		columnType = value;
	}


	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isUnique()
	{
		// This flag is separate from Index.isUnique and RelationalKey.isUnique, and none of them
		// updates the others.
		return unique;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setUnique(boolean value)
	{
		unique = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSortOrder()
	{
		return sortOrder;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSortOrder(String value)
	{
		// The sort order is a free string and stays null until it is set.
		sortOrder = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isNullable()
	{
		return nullable;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setNullable(boolean value)
	{
		nullable = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isDiscrete()
	{
		return discrete;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setDiscrete(boolean value)
	{
		discrete = value;
	}

	/**
	 * Returns the value for the given property
	 * @return int
	 */
	public int getSasColumnLength()
	{
		return sasColumnLength;
	}

	/**
	 * Sets the value for the given property
	 * @param value int
	 */
	public void setSasColumnLength(int value)
	{
		sasColumnLength = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSummaryRole()
	{
		return summaryRole;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSummaryRole(String value)
	{
		summaryRole = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasColumnType()
	{
		return sasColumnType;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasColumnType(String value)
	{
		sasColumnType = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasColumnName()
	{
		return sasColumnName;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasColumnName(String value)
	{
		sasColumnName = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasExtendedColumnType()
	{
		return sasExtendedColumnType;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasExtendedColumnType(String value)
	{
		sasExtendedColumnType = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasAttribute()
	{
		return sasAttribute;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasAttribute(String value)
	{
		sasAttribute = value;
	}

	/**
	 * Returns the value for the given property
	 * @return double
	 */
	public double getSasPrecision()
	{
		return sasPrecision;
	}

	/**
	 * Sets the value for the given property
	 * @param value double
	 */
	public void setSasPrecision(double value)
	{
		sasPrecision = value;
	}

	/**
	 * Returns the value for the given property
	 * @return double
	 */
	public double getSasScale()
	{
		return sasScale;
	}

	/**
	 * Sets the value for the given property
	 * @param value double
	 */
	public void setSasScale(double value)
	{
		sasScale = value;
	}

	/**
	 * Returns the value for the given property
	 * @return double
	 */
	public double getSasExtendedLength()
	{
		return sasExtendedLength;
	}

	/**
	 * Sets the value for the given property
	 * @param value double
	 */
	public void setSasExtendedLength(double value)
	{
		sasExtendedLength = value;
	}

	/**
	 * Returns the value for the given property
	 * @return int
	 */
	public int getBeginPosition()
	{
		return beginPosition;
	}

	/**
	 * Sets the value for the given property
	 * @param value int
	 */
	public void setBeginPosition(int value)
	{
		beginPosition = value;
	}

	/**
	 * Returns the value for the given property
	 * @return int
	 */
	public int getEndPosition()
	{
		return endPosition;
	}

	/**
	 * Sets the value for the given property
	 * @param value int
	 */
	public void setEndPosition(int value)
	{
		endPosition = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasInformat()
	{
		return sasInformat;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasInformat(String value)
	{
		sasInformat = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasFormat()
	{
		return sasFormat;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasFormat(String value)
	{
		sasFormat = value;
	}

	/**
	 * Returns the value for the given property
	 * @return int
	 */
	public int getColumnLength()
	{
		return columnLength;
	}

	/**
	 * Sets the value for the given property
	 * @param value int
	 */
	public void setColumnLength(int value)
	{
		columnLength = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getColumnName()
	{
		return columnName;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setColumnName(String value)
	{
		columnName = value;
	}

}
