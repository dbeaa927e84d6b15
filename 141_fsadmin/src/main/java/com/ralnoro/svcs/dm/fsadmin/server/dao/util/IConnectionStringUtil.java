package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.DataServiceConnectionInfo;

import java.util.List;

/**
 * INTERFACE: ICONNECTIONSTRINGUTIL
 * 
 * RESPONSIBLE FOR RETURNING DATABASE CONNECTION STRINGS GIVEN THE PARAMETERS.
 */
public interface IConnectionStringUtil
{

    /**
     * Utility method for getFedServerConnectString
     * getting called.
     *
     * @param serverName - host where SVR resides
     * @param port - port Fed Server listens on
     * @return String - returns the URL for the connection string
     */
    public String getFedServerConnectStringImpl(String serverName, int port);

    /**
     * Gets the address that will get our connect string, which, at this point in our lifecycle, most likely the syscat init string.
     *
     * @return String - SYSCAT connection string
     */
    public String getSyscatConnectString();

    /**
     * Generate the connect string to the federation server from a host and port.
     *
     * @param hostName - host where SVR resides
     * @param port - port Fed Server listens on
     * @return {@link String} - Returns the connection string to the federation server
     *                          - Protocol + Host + Port
     */
    public String getFedServerConnectString(String hostName, int port);

    /**
     * Generate the connect string for a database connection.
     *
     * @param dsns - a list of data source names
     * @param connInfo - connection info for each of the connections
     * @param isMonitorConnection - whether or not this is a monitor connection
     * @return String - connection string
     */
    public String getDBConnectString(List<IDataSourceName> dsns, List<DataServiceConnectionInfo> connInfo,
            boolean isMonitorConnection);

    /**
     * Generate the connect string for a database connection.
     *
     * @param dsns - list of data source names
     * @param connInfo - connection info for each of the connections
     * @return {@link String} - string representing connection
     */
    public String getDBConnectString(List<IDataSourceName> dsns, List<DataServiceConnectionInfo> connInfo);

    /**
     * Generate the connect string for a database connection.
     *
     * @param schema - {@link ISchema} representing the connection
     * @param driverType - {@link DriverType} for the specified name
     * @return {@link String} representing the string to use for the connection
     */
    public String getDBConnectString(ISchema schema, DriverType driverType);

    /**
     * Generate the connect string for a database connection
     *
     * @param catalog - {@link ICatalog} representing the connection
     * @param driverType - {@link DriverType} for the specified name
     * @return {@link String} representing the string to use for the connection
     */
    public String getDBConnectString(ICatalog catalog, DriverType driverType);

    /**
     * Generate the connect string for a database connection.
     *
     * @param dsns - a list of data source names
     * @param isMonitorConnection - whether or not this is a monitor connection
     * @return String - connection string
     */
    public String getDBConnectString(List<IDataSourceName> dsns, boolean isMonitorConnection);

    /**
     * Generate the connect string for a database connection.
     *
     * @param dsns - a list of data source names
     * @param isMonitorConnection - whether or not this is a monitor connection
     * @param dialect - the dialect to use for the connection.
     * @return String - connection string
     */
    public String getDBConnectString(List<IDataSourceName> dsns, boolean isMonitorConnection, int dialect);


    /**
     * Generate the connect string for a database connection.
     *
     * @param dataService - {@link IDataService} representing the connection
     * @param driverType - {@link DriverType} for the specified name
     * @return {@link String} representing the string to use for the connection
     */
    public String getDBConnectString(IDataService dataService, DriverType driverType);

    /**
     * Generate the connect string for a database connection.
     *
     * @param schemaName - {@link String} representing the name of the schema to use to resolve the connection
     * @param catalogName - {@link String} representing the name of the catalog to use to resolve the connection
     * @param driverType - {@link DriverType} for the specified name
     * @return {@link String} representing the string to use for the connection
     */
    public String getDBConnectString(String schemaName, String catalogName, DriverType driverType);

}
