/*
 * Describes one data type of a data source, with one property for each column of the JDBC
 * DatabaseMetaData.getTypeInfo result, from type name to radix. Nullable, searchable and the
 * minimum and maximum scale are short, as in that result; the rest are int, boolean or String.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * What a data source type of a federation server supports.
 */
public interface IDatabaseTypeInfo {

	String getTypeName();

	void setTypeName(String value);

	int getDataType();

	void setDataType(int value);

	int getPrecision();

	void setPrecision(int value);

	String getLiteralPrefix();

	void setLiteralPrefix(String value);

	String getLiteralSuffix();

	void setLiteralSuffix(String value);

	String getCreateParams();

	void setCreateParams(String value);

	short getNullable();

	void setNullable(short value);

	boolean getCaseSensitive();

	void setCaseSensitive(boolean value);

	short getSearchable();

	void setSearchable(short value);

	boolean getUnsignedAttribute();

	void setUnsignedAttribute(boolean value);

	boolean getFixedPrecisionScale();

	void setFixedPrecisionScale(boolean value);

	boolean getAutoIncrement();

	void setAutoIncrement(boolean value);

	String getLocalTypeName();

	void setLocalTypeName(String value);

	short getMinimumScale();

	void setMinimumScale(short value);

	short getMaximumScale();

	void setMaximumScale(short value);

	/**
	 * The SQL data type and datetime subcode are kept apart from the data type given by
	 * getDataType.
	 */
	int getSQLDataType();

	void setSQLDataType(int value);

	int getSQLDateTimeSub();

	void setSQLDateTimeSub(int value);

	int getNumPrecisionRadix();

	void setNumPrecisionRadix(int value);
}
