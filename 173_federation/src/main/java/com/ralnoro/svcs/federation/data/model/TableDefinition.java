/*
 * Holds a table's description field by field, following the DatabaseMetaData.getTables result
 * columns, plus a native catalog. All fields are unchecked strings and each is null until set, so
 * a column the driver leaves null simply stays null here.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * A table as DatabaseMetaData.getTables describes it.
 */
public class TableDefinition {

	private String _catalog;
	private String _schema;
	private String _name;
	private String _type;
	/**
	 * Corresponds to the REMARKS column of getTables.
	 */
	private String _description;
	/**
	 * Type catalog, schema and name correspond to TYPE_CAT, TYPE_SCHEM and TYPE_NAME, which
	 * describe the type of a typed table. Drivers may report null for them.
	 */
	private String _typeCatalog;
	private String _typeSchema;
	private String _typeName;
	/**
	 * Corresponds to SELF_REFERENCING_COL_NAME. _refGeneration corresponds to REF_GENERATION,
	 * which tells how values in that column are created: SYSTEM, USER or DERIVED.
	 */
	private String _selfRefColName;
	private String _refGeneration;
	/**
	 * Not one of the getTables columns; it is set and read only through its own accessors.
	 */
	private String _nativeCatalog;

	public String getCatalog() {
		return _catalog;
	}

	public void setCatalog(String catalog) {
		_catalog = catalog;
	}

	public String getSchema() {
		return _schema;
	}

	public void setSchema(String schema) {
		_schema = schema;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getTypeCatalog() {
		return _typeCatalog;
	}

	public void setTypeCatalog(String typeCatalog) {
		_typeCatalog = typeCatalog;
	}

	public String getTypeSchema() {
		return _typeSchema;
	}

	public void setTypeSchema(String typeSchema) {
		_typeSchema = typeSchema;
	}

	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String typeName) {
		_typeName = typeName;
	}

	public String getSelfRefColName() {
		return _selfRefColName;
	}

	public void setSelfRefColName(String selfRefColName) {
		_selfRefColName = selfRefColName;
	}

	public String getRefGeneration() {
		return _refGeneration;
	}

	public void setRefGeneration(String refGeneration) {
		_refGeneration = refGeneration;
	}

	public String getNativeCatalog() {
		return _nativeCatalog;
	}

	public void setNativeCatalog(String nativeCatalog) {
		_nativeCatalog = nativeCatalog;
	}

}
