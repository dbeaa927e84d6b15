/*
 * Gives the REST column representations their shared fields: position, catalog, schema and table
 * names, label, type name and display size. JAXB sees each field through the XmlElement annotation
 * on its getter. The setters carry no annotation and do no checking.
 */
package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * A column: its position, its names, its type name and its display size.
 */
public abstract class AbstractColumn extends AbstractRestResource {

	private int _index;
	private String _catalogName;
	private String _schemaName;
	private String _tableName;
	private String _label;
	private String _typeName;
	private int _displaySize;

	/**
	 * required = false marks the element optional in the schema, but an int property is always
	 * written: an index that was never set is marshalled as 0.
	 */
	@XmlElement(name = "index", required = false)
	public int getIndex() {
		return _index;
	}

	public void setIndex(int index) {
		_index = index;
	}

	@XmlElement(name = "catalogName", required = false)
	public String getCatalogName() {
		return _catalogName;
	}

	public void setCatalogName(String catalogName) {
		_catalogName = catalogName;
	}

	@XmlElement(name = "schemaName", required = false)
	public String getSchemaName() {
		return _schemaName;
	}

	public void setSchemaName(String schemaName) {
		_schemaName = schemaName;
	}

	@XmlElement(name = "tableName", required = false)
	public String getTableName() {
		return _tableName;
	}

	public void setTableName(String tableName) {
		_tableName = tableName;
	}

	@XmlElement(name = "label", required = false)
	public String getLabel() {
		return _label;
	}

	public void setLabel(String label) {
		_label = label;
	}

	@XmlElement(name = "typeName", required = false)
	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String typeName) {
		_typeName = typeName;
	}

	/**
	 * Like the index, displaySize is always written and shows 0 when unset. The string elements,
	 * by contrast, are left out while null.
	 */
	@XmlElement(name = "displaySize", required = false)
	public int getDisplaySize() {
		return _displaySize;
	}

	public void setDisplaySize(int displaySize) {
		_displaySize = displaySize;
	}

	private static final long serialVersionUID = 1L;

}
