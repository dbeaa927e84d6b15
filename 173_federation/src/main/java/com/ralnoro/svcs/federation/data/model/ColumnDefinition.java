/*
 * Carries where a column sits (catalog, schema and table), plus its name, label, type and display
 * size, as mutable fields with no validation. The only logic is toString, which hands the name and
 * type name to StringUtil.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * A column of a table or a result set: its names, its SQL type and its display size.
 */
public class ColumnDefinition {

	private String _catalogName;
	private String _schemaName;
	private String _tableName;
	private String _name;
	private String _label;
	/**
	 * Numeric type code, stored next to _typeName; the two are set separately, and setting one
	 * leaves the other unchanged.
	 */
	private int _type;
	private String _typeName;
	private int _displaySize;

	public String getCatalogName() {
		return _catalogName;
	}

	public void setCatalogName(String catalogName) {
		_catalogName = catalogName;
	}

	public String getSchemaName() {
		return _schemaName;
	}

	public void setSchemaName(String schemaName) {
		_schemaName = schemaName;
	}

	public String getTableName() {
		return _tableName;
	}

	public void setTableName(String tableName) {
		_tableName = tableName;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getLabel() {
		return _label;
	}

	public void setLabel(String label) {
		_label = label;
	}

	public int getType() {
		return _type;
	}

	public void setType(int type) {
		_type = type;
	}

	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String typeName) {
		_typeName = typeName;
	}

	public int getDisplaySize() {
		return _displaySize;
	}

	public void setDisplaySize(int displaySize) {
		_displaySize = displaySize;
	}

	@Override
	public String toString() {
		// Only _name and _typeName are passed to StringUtil. The label, table path, type code and
		// display size play no part, so two columns with equal name and type name give the same
		// text.
		StringBuffer buf = new StringBuffer();
		StringUtil.appendVariable(buf, "Column: ", _name, StringUtil.STRING_NEWLINE_TAB);
		StringUtil.appendVariable(buf, "Type: ", _typeName, StringUtil.STRING_NEWLINE);
		return buf.toString();
	}

}
