/*
 * Adds the settings of a schema to a data service sub-object. These are its schema and catalog
 * names, a user name, a nullable Boolean registration flag, a configuration string that can be
 * replaced or appended to, and driver properties kept as a map of string maps.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.Map;

/**
 * The calls that Schema answers.
 */
public interface ISchema extends IDataServiceSubObject {

	void setSchemaName(String schemaName);

	void setCatalogName(String catalogName);

	String getUserName();

	void setUserName(String userName);

	void setConfiguration(String val);

	String getConfiguration();

	void setIsRegistered(Boolean val);

	Boolean getIsRegistered();

	void populateDriverProperties();

	/**
	 * Extends the current configuration string rather than replacing it as setConfiguration does.
	 */
	void appendToConfiguration(String stringToAppend);

	void setDriverProperties( Map<String, Map<String, String>> driverProperties);

	Map<String, Map<String, String>> getDriverProperties();
}
