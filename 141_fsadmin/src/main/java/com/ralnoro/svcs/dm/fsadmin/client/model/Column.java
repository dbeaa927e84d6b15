package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Types;

/**
 * This class is used to represent a Data Service Column. Instances of this class
 * do not have a 1:1 correspondence with MDS columns.  Rather, the values stored
 * here correspond to return values from Data Hub datasource metadata calls.
 */
public class Column extends DataServiceSubObject implements IColumn {
	/**
	 * Values here come from data source metadata calls, not from MDS column objects, so any field
	 * may stay unset.
	 */
	private String _type;
	private int _parentType;
	private String _catalogName;
	private String _schemaName;
	private String _tableName;
	
	private String _defaultValue;
	private String _columnType;
	/**
	 * Size, scale, nullable and auto-increment start at -1 so callers can tell "not known" from a
	 * real 0. The short scale fields and the ordinal positions have no such sentinel and start at
	 * 0.
	 */
	private int _columnSize = -1;
	private int _scale = -1;
	private int _nullable = -1;
	private int _autoIncrement = -1;
	private String _createParams;
	private boolean _isTypeCaseSensitive;
	private String _literalPrefix;
	private String _literalSuffix;
	private short _minimumScale;
	private short _maximumScale;
	
	private int _ordinalPosition;
	private int _ownerOrdinalPosition;

	/**
	 * Key and index flags stay false unless a setter is called. Nothing here derives them from the
	 * other metadata.
	 */
	private boolean _isPrimaryKey = false;
	private boolean _isForeignKey = false;
	private boolean _isUniqueKey = false;
	private boolean _isIndex = false;

	/**
	 * The DDL keyword passed up is empty, so getDDLKeyword returns an empty string for columns.
	 */
	public Column() {
		super("");
	}

	/**
	 * Indicates the column type
	 * @return type of column (e.g. INTEGER, VARCHAR)
	 */
	@Override
	public String getType() {
		return _type;
	}

	@Override
	public void setType(String value) {
		this._type = value;
	}

	public int getParentType() {
		return _parentType;
	}

	@Override
	public void setParentType(int parentType) {
		this._parentType = parentType;
	}

	/**
	 * Indicates the table (if known) to which the column belongs.
	 * @return name of the table to which the column belongs or null if not known.
	 */
	public String getTableName() {
		return _tableName;
	}

	@Override
	public void setTableName(String tableName) {
		this._tableName = tableName;
	}

	/**
	 * Indicates the column's default value.
	 * @return
	 */
	public String getDefaultValue() {
		return _defaultValue;
	}

	@Override
	public void setDefaultValue(String defaultValue) {
		this._defaultValue = defaultValue;
	}

	/**
	 * Indicates the column size.
	 * @return column size or -1 if not known
	 */
	public int getColumnSize() {
		return _columnSize;
	}


	@Override
	public void setColumnSize(int columnSize) {
		this._columnSize = columnSize;
	}

	/**
	 * Indicates the JDBC data type (as returned from getColumns catalog call).
	 * This will be null if column information came from service-specific catalog
	 * call.
	 * @return
	 */
	@Override
	public String getColumnType() {
		return _columnType;
	}

	@Override
	public void setColumnType(String columnType) {
		this._columnType = columnType;
	}

	/**
	 * Indicates the column scale.
	 * @return column scale or -1 if not known.
	 */
	public int getScale() {
		return _scale;
	}

	@Override
	public void setScale(int scale) {
		this._scale = scale;
	}

	/**
	 * Indicates whether the column is nullable
	 * @return 1 or 0 (see java.sql.ResultSetMetaData enums NULL_NULLANBLE, etc)
	 */
	public int getNullable() {
		return _nullable;
	}

	@Override
	public void setNullable(int nullable) {
		this._nullable = nullable;
	}

	/**
	 * Indicates whether the column is autoincrement or not
	 * @return 1=auto increment, 0=not auto increment, -1=not known
	 */
	public int getAutoIncrement() {
		return _autoIncrement;
	}

	@Override
	public void setAutoIncrement(int autoIncrement) {
		this._autoIncrement = autoIncrement;
	}

	/**
	 * Returns the Column's create params (typemod attribute from datasource)
	 * @return
	 */
	public String getCreateParams() {
		return this._createParams;
	}

	@Override
	public void setCreateParams(String value) {
		this._createParams = value;
	}
	
	
	/**
	 * Indicates whether this Column's type values are case sensitive or not
	 * @return
	 */
	public boolean getIsTypeCaseSensitive() {
		return this._isTypeCaseSensitive;
	}
	
	@Override
	public void setIsTypeCaseSensitive(boolean value) {
		this._isTypeCaseSensitive = value;
	}
	

	/**
	 * Indicates the minimum scale
	 * @return
	 */
	public short getMinimumScale() {
		return this._minimumScale;
	}
	

	@Override
	public void setMinimumScale(short value) {
		this._minimumScale = value;
	}

	/**
	 * Indicates the maximum scale
	 * @return
	 */
	public short getMaximumScale() {
		return this._maximumScale;
	}

	@Override
	public void setMaximumScale(short value) {
		this._maximumScale = value;		
	}

	/**
	 * Indicates the literal prefix
	 * @return
	 */
	public String getLiteralPrefix() {
		return this._literalPrefix;
	}

	@Override
	public void setLiteralPrefix(String value) {
		this._literalPrefix = value;		
	}

	/**
	 * Indicates the literal suffix
	 * @return
	 */
	public String getLiteralSuffix() {
		return this._literalSuffix;
	}

	@Override
	public void setLiteralSuffix(String value) {
		this._literalSuffix = value;		
	}


	/**
	 * Indicates whether this column is a primary key
	 * @return true if column is a primary key, false otherwise
	 */

	public boolean isPrimaryKey() {
		return _isPrimaryKey;
	}

	@Override
	public void setIsPrimaryKey(boolean isPrimaryKey) {
		this._isPrimaryKey = isPrimaryKey;
	}

	/**
	 * Indicates whether this column is a foreign key
	 * @return true if the column is a foregin key, false otherwise
	 */

	public boolean isForeignKey() {
		return _isForeignKey;
	}

	@Override
	public void setIsForeignKey(boolean isForeignKey) {
		this._isForeignKey = isForeignKey;
	}

	/**
	 * Indicates whether this column is a unique key
	 * @return true if the column is a unique key, false otherwise
	 */

	public boolean isUniqueKey() {
		return this._isUniqueKey;
	}

	@Override
	public void setIsUniqueKey(boolean isUniqueKey) {
		this._isUniqueKey=isUniqueKey;
	}

	/**
	 * Indicates whether this column is indexed
	 * @return true if the column is indexed [implies row location unique], false otherwise
	 */

	public boolean isIndex() {
		return _isIndex;
	}

	@Override
	public void setIsIndex(boolean isIndex) {
		this._isIndex = isIndex;
	}
	

	@Override
	public void setName(String name) {
		this._name = name;		
	}
	

	@Override
	public void setCatalogName(String catalogName) {
		this._catalogName =  catalogName;
	}


	@Override
	public void setSchemaName(String schemaName) {
		this._schemaName = schemaName;
	}

	
	/**
	 * Overwrites any value stored by setType. An unmapped code leaves the type as an empty string,
	 * not null.
	 */
	public void assignSQLType(int value) {
		_type = Column.translateSQLType(value);
	}

	@Override
	public String getCatalogName() {
		return this._catalogName;
	}
	

	/**
	 * The table name fills the owning-object slot used by getFullyQualifiedName.
	 */
	@Override
	public String getObjectName() {
		return this._tableName;
	}
	

	@Override
	public String getSchemaName() {
		return this._schemaName;
	}
	

	@Override
	public String getColumnName() {
		return this._name;
	}

	/**
	 * Columns use their own privilege tables instead of the PRIVILEGES and EFFECTIVE_PRIVILEGES
	 * tables of the base class.
	 */
	@Override
	public String getPrivilegeTableName() {
		return "X_COLUMN_PRIVILEGES";
	}


	@Override
	public String getEffectivePrivilegeTableName() {
		return "X_EFFECTIVE_COLUMN_PRIVILEGES";
	}


	/**
	 * Built from catalog, schema, table and column name in that order. Any part is null if its
	 * setter was never called.
	 */
	@Override
	public String getFullyQualifiedName() {
		return FsUtils.generateFullyQualifiedName(getCatalogName(),
			getSchemaName(), getObjectName(), getColumnName());
	}
	
	
	@Override
	public int getOrdinalPosition() {
		return this._ordinalPosition;
	}
	

	@Override
	public void setOrdinalPosition(int value) {
		this._ordinalPosition = value;
	}
	

	public int getOwnerOrdinalPosition() {
		return this._ownerOrdinalPosition;
	}
	
	@Override
	public void setOwnerOrdinalPosition(int value) {
		this._ownerOrdinalPosition = value;
	}
	
	/**
	 * This is a utility method that convertsa column type value return from
	 * datasource metadata calls into a string representing the sql data type.
	 * @param value
	 * @return
	 */
	public static String translateSQLType(int value) {
		// Starts empty so that any code without a case below, such as Types.DECIMAL or Types.CLOB,
		// yields "" rather than null.
		String convertedType = "";

		switch(value) {
			// BIT and BOOLEAN both map to "boolean", so the string cannot be mapped back to a
			// single java.sql.Types code.
			case Types.BIT : convertedType = "boolean";
			break;
			case Types.SMALLINT : convertedType = "smallint";
			break;
			case Types.INTEGER : convertedType = "integer";
			break;
			case Types.BIGINT : convertedType = "bigint";
			break;
			case Types.FLOAT : convertedType = "float";
			break;
			case Types.REAL : convertedType = "real";
			break;
			case Types.DOUBLE : convertedType = "double";
			break;
			case Types.NUMERIC : convertedType = "numeric";
			break;
			case Types.CHAR : convertedType = "character";
			break;
			case Types.VARCHAR : convertedType = "varchar";
			break;
			case Types.DATE : convertedType = "date";
			break;
			case Types.TIME : convertedType = "time";
			break;
			case Types.TIMESTAMP : convertedType = "timestamp";
			break;
			case Types.BINARY : convertedType = "binary";
			break;
			case Types.VARBINARY : convertedType = "varbinary";
			break;
			case Types.BOOLEAN : convertedType = "boolean";
			break;
			case Types.NCHAR : convertedType = "nchar";
			break;
			case Types.NVARCHAR : convertedType = "nvarchar";
			break;
			case Types.DATALINK : convertedType = "datalink";
			break;
			default: break;
		}

		return convertedType;

	}

}
