/*
 * A data service on a federation server. It holds a name, domain, type and version, a catalog,
 * configuration text, driver and service properties, a user and default driver, case-sensitivity
 * flags and warnings. Unlike IDataSourceObject, it allows the connection id and server name to be
 * set.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The calls that DataService answers.
 */
public interface IDataService extends IDataSourceObject {

	void setServerConnectionId(String value);

	void setFedServerName(String value);

	void setName(String name);

	String getName();

	void setDomain(String domain);

	String getDomain();

	void setItemType(ServiceType itemType);

	ServiceType getItemType();

	void setItemVer(String itemVer);

	String getItemVer();

	void setCatalog(String catalog);

	String getCatalog();

	/**
	 * The old catalog is kept beside the current one, so both the previous and the new catalog
	 * names are available.
	 */
	void setOldCatalog(String catalog);

	String getOldCatalog();

	void setConfiguration(String val);

	String getConfiguration();

	void appendToConfiguration(String stringToAppend);

	/**
	 * Two levels of String keys over lists of ConfigValue, while the data service properties are a
	 * flat IConfigKeyValue list.
	 */
	void setDriverProperties(Map<String, Map<String, ArrayList<ConfigValue>>> driverProperties);

	Map<String, Map<String, ArrayList<ConfigValue>>> getDriverProperties();

	void setDataServiceProperties(List<IConfigKeyValue> properties);

	List<IConfigKeyValue> getDataServiceProperties();

	void setUser(User user);

	User getUser();

	void setDefaultDriver(String defaultDriver);

	String getDefaultDriver();

	String getEffectivePrivilegeTableName();

	void setIsCaseSensitiveObject(boolean value);

	boolean getIsCaseSensitiveObject();

	void setIsDetailsAvailable(boolean value);

	boolean getIsDetailsAvailable();

	void setIsSpecifyCaseSensitive(boolean value);

	boolean getIsSpecifyCaseSensitive();

	void setIsCaseSensitiveColumn(boolean value);

	boolean getIsCaseSensitiveColumn();

	void setIsLocalDataSource(boolean value);

	boolean getIsLocalDataSource();

	List<String> getWarnings();

	void setWarnings(List<String> values);

	/**
	 * Catalog collision warnings are kept apart from the general warnings, as in ICatalogList.
	 */
	List<String> getCatalogCollisionWarnings();

	void setCatalogCollisionWarnings(List<String> values);

	List<DriverType> getDrivers();

	boolean hasDomain();

	boolean isServiceToDataHub();

	void populateProperties();
}
