/*
 * A data source name on a federation server. It holds a name and description, a data service and
 * its type, an owner, a DSN type, configuration and content strings, driver properties, extended
 * attributes and child names. Its constructDDL methods build DDL text for adding or editing a DSN
 * or a group DSN. They also cover adding or dropping a member of a group and renaming the default
 * schema.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.List;

/**
 * The calls that DataSourceName answers.
 */
public interface IDataSourceName extends IConnectable, IPrivileged {

	void setDsnName(String dsnName);

	String getDsnName();

	void setServerConnectionId(String value);

	void setDescription(String description);

	String getDescription();

	void setDataServiceName(String dataServiceName);

	String getDataServiceName();

	void setDataServiceType(String dataServiceType);

	String getDataServiceType();

	void setFormat(String format);

	String getFormat();

	void setOwnerName(String ownerName);

	String getOwnerName();

	void setOwnerId(String ownerId);

	String getOwnerId();

	void setOwnerType(String ownerType);

	String getOwnerType();

	void setDsnType(String dsnType);

	String getDsnType();

	String getConfiguration();

	void setConfiguration(String val);

	String getContent();

	void setContent(String val);

	void setDriverProperties(List<IConfigKeyValue> driverProperties);

	List<IConfigKeyValue> getDriverProperties();

	void setAttrs(DataSourceNameExtAttrs val);

	DataSourceNameExtAttrs getAttrs();

	String[] getChildNames();

	void setChildNames(String[] vals);

	void appendToConfiguration(String stringToAppend);

	void appendToContent(String stringToAppend);

	String constructDDLForAdd(boolean asAdministrator);

	String constructDDLForAddGroup(boolean asAdministrator);

	/**
	 * Edit variants take the original DSN alongside this one; each build takes an asAdministrator
	 * flag except the group member ones.
	 */
	String constructDDLForEdit(IDataSourceName origDSN, boolean asAdministrator);

	String constructDDLForEditGroup(IDataSourceName origDSN, boolean asAdministrator);

	String constructDDLForAddToGroupDsn(String dataSourceName);

	String constructDDLForDropFromGroupDsn(String dataSourceName);

	boolean isCSOAttributeSet();

	boolean isTsSqlAttributeSet();

	boolean isTsSecurityAttributeSet();

	String constructDDLForRenameDefaultSchema(IDataSourceName origDSN, boolean asAdministrator, String newSchemaName);

	void populateDriverProperties();

	/**
	 * Declared here, since this type does not extend IDataSourceObject.
	 */
	String getName();

	String getFullyQualifiedName();
}
