/*
 * Serializable holder of three strings that locate an object by catalog, schema and name, set and
 * read through plain accessors with no checks.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import java.io.Serializable;

/**
 * A table found in a catalog and schema.
 */
public class ObjectResult implements Serializable {

	/**
	 * Fixed serialization version; changing it stops earlier serialized instances from reading
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	private String catalogName;

	private String schemaName;

	private String objectName;

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
}
