/*
 * Adds to a column definition the details a JDBC result set reports: the class name of its values,
 * nullability, precision, scale and eight boolean traits. It is plain mutable state and nothing
 * here reads metadata itself. Every value is whatever a caller set; until then ints read 0 and
 * booleans false.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * A column with the metadata that ResultSetMetaData reports beyond its definition.
 */
public class ColumnMetadata extends ColumnDefinition {

	private String _className;
	/**
	 * Held as an int, not a boolean, so it can carry the three ResultSetMetaData.isNullable codes:
	 * 0 for no nulls, 1 for nullable and 2 for unknown. An unset field reads 0, the same as no
	 * nulls.
	 */
	private int _isNullable;
	/**
	 * For a DECIMAL(10,2) column, JDBC reports precision 10 and scale 2.
	 */
	private int _precision;
	private int _scale;
	/**
	 * Each flag defaults to false, so an unset flag cannot be told apart from a reported false.
	 */
	private boolean _autoIncrement;
	private boolean _caseSensitive;
	private boolean _currency;
	private boolean _definitelyWritable;
	private boolean _readOnly;
	private boolean _searchable;
	private boolean _signed;
	private boolean _writeable;

	public String getClassName() {
		return _className;
	}

	public void setClassName(String className) {
		_className = className;
	}

	public int getIsNullable() {
		return _isNullable;
	}

	public void setIsNullable(int isNullable) {
		_isNullable = isNullable;
	}

	public int getPrecision() {
		return _precision;
	}

	public void setPrecision(int precision) {
		_precision = precision;
	}

	public int getScale() {
		return _scale;
	}

	public void setScale(int scale) {
		_scale = scale;
	}

	public boolean isAutoIncrement() {
		return _autoIncrement;
	}

	public void setAutoIncrement(boolean autoIncrement) {
		_autoIncrement = autoIncrement;
	}

	public boolean isCaseSensitive() {
		return _caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		_caseSensitive = caseSensitive;
	}

	public boolean isCurrency() {
		return _currency;
	}

	public void setCurrency(boolean currency) {
		_currency = currency;
	}

	public boolean isDefinitelyWritable() {
		return _definitelyWritable;
	}

	public void setDefinitelyWritable(boolean definitelyWritable) {
		_definitelyWritable = definitelyWritable;
	}

	public boolean isReadOnly() {
		return _readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		_readOnly = readOnly;
	}

	public boolean isSearchable() {
		return _searchable;
	}

	public void setSearchable(boolean searchable) {
		_searchable = searchable;
	}

	public boolean isSigned() {
		return _signed;
	}

	public void setSigned(boolean signed) {
		_signed = signed;
	}

	public boolean isWriteable() {
		return _writeable;
	}

	public void setWriteable(boolean writeable) {
		_writeable = writeable;
	}

}
