/*
 * Holds a detached, serializable copy of any IDataSourceObject's location and privilege fields,
 * built through create. After copying, the data service, catalog, schema, object and column names
 * can be changed through setters. The connection id, server name, privilege table, DDL keyword,
 * qualified name and case flag keep their copied values.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * An object of a federation server given by its names only: the parent of another object, as privileges are inherited from it.
 */
public class GenericDataSourceObject implements IDataSourceObject, Serializable {

	private static final long serialVersionUID = 1L;

	private String serverConnectionId;

	private String fedServerName;

	private String dataServiceName;

	private String catalogName;

	private String schemaName;

	private String objectName;

	private String columnName;

	private String privilegeTableName;

	private String dDLKeyword;

	private String fullyQualifiedName;

	private boolean isCaseSensitive;

	/**
	 * A copy of the where and what of the given object, whose names can then be changed.
	 */
	public static GenericDataSourceObject create(IDataSourceObject source) {
		// A new instance, so later setter calls never alter source; the copied strings are
		// immutable, so sharing them links nothing back to it.
		GenericDataSourceObject copy = new GenericDataSourceObject();
		copy.serverConnectionId = source.getServerConnectionId();
		copy.fedServerName = source.getFedServerName();
		copy.dataServiceName = source.getDataServiceName();
		copy.catalogName = source.getCatalogName();
		copy.schemaName = source.getSchemaName();
		copy.objectName = source.getObjectName();
		copy.columnName = source.getColumnName();
		copy.privilegeTableName = source.getPrivilegeTableName();
		copy.dDLKeyword = source.getDDLKeyword();
		// Copied as is and never recomputed: after setSchemaName or setObjectName,
		// getFullyQualifiedName still returns the source's qualified name.
		copy.fullyQualifiedName = source.getFullyQualifiedName();
		copy.isCaseSensitive = source.getIsCaseSensitive();
		return copy;
	}

	@Override
	public String getServerConnectionId() {
		return serverConnectionId;
	}

	@Override
	public String getFedServerName() {
		return fedServerName;
	}

	@Override
	public String getDataServiceName() {
		return dataServiceName;
	}

	/**
	 * Only the name parts from data service down to column have setters; changing one leaves
	 * privilegeTableName and dDLKeyword as those of the copied object.
	 */
	public void setDataServiceName(String dataServiceName) {
		this.dataServiceName = dataServiceName;
	}

	@Override
	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	@Override
	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	@Override
	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	@Override
	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	@Override
	public String getPrivilegeTableName() {
		return privilegeTableName;
	}

	@Override
	public String getDDLKeyword() {
		return dDLKeyword;
	}

	@Override
	public String getFullyQualifiedName() {
		return fullyQualifiedName;
	}

	@Override
	public boolean getIsCaseSensitive() {
		return isCaseSensitive;
	}
}
