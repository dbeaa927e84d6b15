package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * An object of a data service on a federation server: where it is, and the privilege table that
 * holds its privileges.
 */
public interface IDataSourceObject extends IConnectable, IPrivileged {

	String getCatalogName();

	String getColumnName();

	String getDataServiceName();

	String getFedServerName();

	boolean getIsCaseSensitive();

	String getObjectName();

	String getPrivilegeTableName();

	String getSchemaName();
}
