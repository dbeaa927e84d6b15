/*
 * Holds a schema's name, the name of its catalog and a description as plain mutable strings. The
 * catalog is kept by name only, not as a reference to a CatalogDefinition object.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * A schema of a catalog on the federation server.
 */
public class SchemaDefinition {

	private String _name;
	private String _catalog;
	private String _description;

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getCatalog() {
		return _catalog;
	}

	public void setCatalog(String catalog) {
		_catalog = catalog;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

}
