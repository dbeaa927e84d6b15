/*
 * Table resource of a schema. It carries where the table lives (catalog, schema, native catalog),
 * its kind and type information, its self-referencing column settings, and optionally its column
 * metadata and rows. Every field is a plain JAXB element with its own getter and setter, and no
 * field depends on another. Any field may be null, in which case JAXB leaves the element out.
 * TableList groups these objects, and Schema holds them in its tables list.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A table of a schema: its definition, the metadata of its columns and its rows, as the media type asked for.
 */
@XmlRootElement(name = "table")
public class Table extends AbstractRestResource {

	private String _catalog;
	private String _schema;
	private String _description;
	/**
	 * Kept as free text; nothing here checks it against a fixed set of table kinds.
	 */
	private String _type;
	private String _nativeCatalog;
	private String _typeCatalog;
	private String _typeSchema;
	private String _typeName;
	private String _selfRefColName;
	private String _refGeneration;
	/**
	 * Typed as TableMeta, whose setColumns also accepts lists of ColumnMeta subclasses.
	 */
	private TableMeta _metadata;
	/**
	 * Typed as BaseRow, so IndexedRow entries that carry their position fit here too; a null list
	 * drops the rows wrapper.
	 */
	private List<BaseRow> _rows;

	@XmlElement(name = "catalog", required = false)
	public String getCatalog() {
		return _catalog;
	}

	public void setCatalog(String catalog) {
		_catalog = catalog;
	}

	@XmlElement(name = "schema", required = false)
	public String getSchema() {
		return _schema;
	}

	public void setSchema(String schema) {
		_schema = schema;
	}

	@XmlElement(name = "description", required = false)
	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	@XmlElement(name = "type", required = false)
	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	@XmlElement(name = "nativeCatalog", required = false)
	public String getNativeCatalog() {
		return _nativeCatalog;
	}

	public void setNativeCatalog(String nativeCatalog) {
		_nativeCatalog = nativeCatalog;
	}

	@XmlElement(name = "typeCatalog", required = false)
	public String getTypeCatalog() {
		return _typeCatalog;
	}

	public void setTypeCatalog(String typeCatalog) {
		_typeCatalog = typeCatalog;
	}

	@XmlElement(name = "typeSchema", required = false)
	public String getTypeSchema() {
		return _typeSchema;
	}

	public void setTypeSchema(String typeSchema) {
		_typeSchema = typeSchema;
	}

	@XmlElement(name = "typeName", required = false)
	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String typeName) {
		_typeName = typeName;
	}

	@XmlElement(name = "selfRefColName", required = false)
	public String getSelfRefColName() {
		return _selfRefColName;
	}

	public void setSelfRefColName(String selfRefColName) {
		_selfRefColName = selfRefColName;
	}

	@XmlElement(name = "refGeneration", required = false)
	public String getRefGeneration() {
		return _refGeneration;
	}

	public void setRefGeneration(String refGeneration) {
		_refGeneration = refGeneration;
	}

	@XmlElement(name = "metadata", required = false)
	public TableMeta getMetadata() {
		return _metadata;
	}

	public void setMetadata(TableMeta metadata) {
		_metadata = metadata;
	}

	@XmlElementWrapper(name = "rows")
	@XmlElement(name = "row", required = false)
	public List<BaseRow> getRows() {
		return _rows;
	}

	public void setRows(List<BaseRow> rows) {
		_rows = rows;
	}

	private static final long serialVersionUID = 1L;

}
