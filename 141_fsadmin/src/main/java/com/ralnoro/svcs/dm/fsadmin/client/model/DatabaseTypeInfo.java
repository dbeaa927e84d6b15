/*
 * Holds one database data type's descriptive attributes as a plain mutable bean behind the
 * IDatabaseTypeInfo interface. Each field is written by its own setter and read back unchanged by
 * its getter. Nothing is validated, derived or cross-checked, so a field left unset keeps its Java
 * default of null, 0 or false. Callers fill it field by field and read it later, in any order.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

public class DatabaseTypeInfo implements IDatabaseTypeInfo
{
	/**
	 * Name of the type as supplied; getTypeName returns exactly what setTypeName stored, including
	 * null.
	 */
	private String _typeName;
	/**
	 * Integer type code; _SQLDataType is a separate field, and neither is derived from the other.
	 */
	private int _dataType;
	private int _precision;
	private String _literalPrefix;
	private String _literalSuffix;
	private String _createParams;
	/**
	 * Kept as a short code rather than a boolean, so more than two states can be stored; no range
	 * is enforced.
	 */
	private short _nullable;
	private boolean _caseSensitive;
	/**
	 * Also a short code with no range check; the class never interprets its value.
	 */
	private short _searchable;
	private boolean _unsignedAttribute;
	private boolean _fixedPrecisionScale;
	private boolean _autoIncrement;
	/**
	 * Separate from _typeName; the two may differ, and neither falls back to the other when null.
	 */
	private String _localTypeName;
	/**
	 * Minimum and maximum scale are stored independently; nothing checks that the minimum is not
	 * larger than the maximum.
	 */
	private short _minimumScale;
	private short _maximumScale;
	private int _SQLDataType;
	private int _SQLDateTimeSub;
	/**
	 * Stays 0 until setNumPrecisionRadix is called.
	 */
	private int _numPrecisionRadix;

	@Override
	public String getTypeName()
	{
		return _typeName;
	}

	@Override
	public void setTypeName(String value)
	{
		this._typeName = value;
	}

	public int getDataType()
	{
		return _dataType;
	}

	@Override
	public void setDataType(int value)
	{
		this._dataType = value;
	}

	public int getPrecision()
	{
		return _precision;
	}

	@Override
	public void setPrecision(int value)
	{
		this._precision = value;
	}

	@Override
	public String getLiteralPrefix()
	{
		return _literalPrefix;
	}

	@Override
	public void setLiteralPrefix(String value)
	{
		this._literalPrefix = value;
	}

	@Override
	public String getLiteralSuffix()
	{
		return _literalSuffix;
	}

	@Override
	public void setLiteralSuffix(String value)
	{
		this._literalSuffix = value;
	}

	@Override
	public String getCreateParams()
	{
		return _createParams;
	}

	@Override
	public void setCreateParams(String value)
	{
		this._createParams = value;
	}

	public short getNullable()
	{
		return _nullable;
	}

	@Override
	public void setNullable(short value)
	{
		this._nullable = value;
	}

	@Override
	public boolean getCaseSensitive()
	{
		return _caseSensitive;
	}

	@Override
	public void setCaseSensitive(boolean value)
	{
		this._caseSensitive = value;
	}

	public short getSearchable()
	{
		return _searchable;
	}

	@Override
	public void setSearchable(short value)
	{
		this._searchable = value;
	}

	public boolean getUnsignedAttribute()
	{
		return _unsignedAttribute;
	}

	@Override
	public void setUnsignedAttribute(boolean value)
	{
		this._unsignedAttribute = value;
	}

	public boolean getFixedPrecisionScale()
	{
		return _fixedPrecisionScale;
	}

	@Override
	public void setFixedPrecisionScale(boolean value)
	{
		this._fixedPrecisionScale = value;
	}

	public boolean getAutoIncrement()
	{
		return _autoIncrement;
	}

	@Override
	public void setAutoIncrement(boolean value)
	{
		this._autoIncrement = value;
	}

	public String getLocalTypeName()
	{
		return _localTypeName;
	}

	@Override
	public void setLocalTypeName(String value)
	{
		this._localTypeName = value;
	}

	@Override
	public short getMinimumScale()
	{
		return _minimumScale;
	}

	@Override
	public void setMinimumScale(short value)
	{
		this._minimumScale = value;
	}

	@Override
	public short getMaximumScale()
	{
		return _maximumScale;
	}

	@Override
	public void setMaximumScale(short value)
	{
		this._maximumScale = value;
	}

	public int getSQLDataType()
	{
		return _SQLDataType;
	}

	@Override
	public void setSQLDataType(int value)
	{
		this._SQLDataType = value;
	}

	public int getSQLDateTimeSub()
	{
		return _SQLDateTimeSub;
	}

	@Override
	public void setSQLDateTimeSub(int value)
	{
		this._SQLDateTimeSub = value;
	}

	public int getNumPrecisionRadix()
	{
		return _numPrecisionRadix;
	}

	@Override
	public void setNumPrecisionRadix(int value)
	{
		this._numPrecisionRadix = value;
	}

}
