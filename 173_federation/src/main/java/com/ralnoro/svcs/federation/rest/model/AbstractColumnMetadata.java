/*
 * Extends the REST column with the metadata fields of ColumnMetadata, each an optional XML element
 * named after its property. Callers copy values in through the setters; this class keeps no link
 * to the data-model object and does no conversion.
 */
package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * A column with its metadata beyond its definition.
 */
public abstract class AbstractColumnMetadata extends AbstractColumn {

	/**
	 * An int so it can hold the ResultSetMetaData nullability codes: 0 for no nulls, 1 for
	 * nullable and 2 for unknown. It is written as the bare number, with no text label.
	 */
	private int _isNullable;
	private int _precision;
	private int _scale;
	private boolean _autoIncrement;
	private boolean _caseSensitive;
	private boolean _currency;
	private boolean _definitelyWritable;
	private boolean _readOnly;
	private boolean _searchable;
	private boolean _signed;
	private boolean _writeable;
	private String _className;

	/**
	 * Being a primitive, this element is always marshalled. A column whose nullability was never
	 * set shows 0, which reads as no nulls.
	 */
	@XmlElement(name = "isNullable", required = false)
	public int getIsNullable() {
		return _isNullable;
	}

	public void setIsNullable(int isNullable) {
		_isNullable = isNullable;
	}

	@XmlElement(name = "precision", required = false)
	public int getPrecision() {
		return _precision;
	}

	public void setPrecision(int precision) {
		_precision = precision;
	}

	@XmlElement(name = "scale", required = false)
	public int getScale() {
		return _scale;
	}

	public void setScale(int scale) {
		_scale = scale;
	}

	/**
	 * Every boolean element is always written as well, false when unset, so a client cannot tell
	 * an unset flag from a reported false.
	 */
	@XmlElement(name = "autoIncrement", required = false)
	public boolean isAutoIncrement() {
		return _autoIncrement;
	}

	public void setAutoIncrement(boolean autoIncrement) {
		_autoIncrement = autoIncrement;
	}

	@XmlElement(name = "caseSensitive", required = false)
	public boolean isCaseSensitive() {
		return _caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		_caseSensitive = caseSensitive;
	}

	@XmlElement(name = "currency", required = false)
	public boolean isCurrency() {
		return _currency;
	}

	public void setCurrency(boolean currency) {
		_currency = currency;
	}

	@XmlElement(name = "definitelyWritable", required = false)
	public boolean isDefinitelyWritable() {
		return _definitelyWritable;
	}

	public void setDefinitelyWritable(boolean definitelyWritable) {
		_definitelyWritable = definitelyWritable;
	}

	@XmlElement(name = "readOnly", required = false)
	public boolean isReadOnly() {
		return _readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		_readOnly = readOnly;
	}

	@XmlElement(name = "searchable", required = false)
	public boolean isSearchable() {
		return _searchable;
	}

	public void setSearchable(boolean searchable) {
		_searchable = searchable;
	}

	@XmlElement(name = "signed", required = false)
	public boolean isSigned() {
		return _signed;
	}

	public void setSigned(boolean signed) {
		_signed = signed;
	}

	@XmlElement(name = "writeable", required = false)
	public boolean isWriteable() {
		return _writeable;
	}

	public void setWriteable(boolean writeable) {
		_writeable = writeable;
	}

	/**
	 * The only string among the metadata fields, and so the only one of them that is left out of
	 * the XML while null.
	 */
	@XmlElement(name = "className", required = false)
	public String getClassName() {
		return _className;
	}

	public void setClassName(String className) {
		_className = className;
	}

	private static final long serialVersionUID = 1L;

}
