/*
 * Schema resource of a catalog: the catalog name, a description, and the schema's tables as full
 * Table objects. The remaining resource fields come from the superclass.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A schema of a catalog.
 */
@XmlRootElement(name = "schema")
public class Schema extends AbstractRestResource {

	private String _catalog;
	private String _description;
	/**
	 * Null leaves the tables wrapper out; otherwise each Table is written in full as a table
	 * element.
	 */
	private List<Table> _tables;

	@XmlElement(name = "catalog", required = false)
	public String getCatalog() {
		return _catalog;
	}

	public void setCatalog(String catalog) {
		_catalog = catalog;
	}

	@XmlElement(name = "description", required = false)
	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	@XmlElementWrapper(name = "tables")
	@XmlElement(name = "table", required = false)
	public List<Table> getTables() {
		return _tables;
	}

	public void setTables(List<Table> tables) {
		_tables = tables;
	}

	private static final long serialVersionUID = 1L;

}
