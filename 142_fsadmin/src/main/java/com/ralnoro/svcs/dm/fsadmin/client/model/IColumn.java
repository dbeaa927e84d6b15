/*
 * A column of a data service object: its types, size and scale, nullability, key and index flags,
 * and its positions. Several properties repeat those of IDatabaseTypeInfo for the column's type:
 * the literal prefix and suffix, create params, minimum and maximum scale, and type case
 * sensitivity.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;


/**
 * The calls that Column answers.
 */
public interface IColumn extends IDataServiceSubObject {

	String getType();

	void setType(String value);

	int getParentType();

	void setParentType(int parentType);

	String getTableName();

	void setTableName(String tableName);

	String getDefaultValue();

	void setDefaultValue(String defaultValue);

	int getColumnSize();

	void setColumnSize(int columnSize);

	String getColumnType();

	void setColumnType(String columnType);

	int getScale();

	void setScale(int scale);

	int getNullable();

	void setNullable(int nullable);

	int getAutoIncrement();

	void setAutoIncrement(int autoIncrement);

	String getCreateParams();

	void setCreateParams(String value);

	boolean getIsTypeCaseSensitive();

	void setIsTypeCaseSensitive(boolean value);

	short getMinimumScale();

	void setMinimumScale(short value);

	short getMaximumScale();

	void setMaximumScale(short value);

	String getLiteralPrefix();

	void setLiteralPrefix(String value);

	String getLiteralSuffix();

	void setLiteralSuffix(String value);

	boolean isPrimaryKey();

	void setIsPrimaryKey(boolean isPrimaryKey);

	boolean isForeignKey();

	void setIsForeignKey(boolean isForeignKey);

	boolean isUniqueKey();

	void setIsUniqueKey(boolean isUniqueKey);

	boolean isIndex();

	void setIsIndex(boolean isIndex);

	void setCatalogName(String catalogName);

	void setSchemaName(String schemaName);

	/**
	 * Takes an int SQL type, unlike the String setters setType and setColumnType.
	 */
	void assignSQLType(int value);

	/**
	 * Two separate ordinal positions, the column's own and one for its owner, each kept as an int.
	 */
	int getOrdinalPosition();

	void setOrdinalPosition(int value);

	int getOwnerOrdinalPosition();

	void setOwnerOrdinalPosition(int value);
}
