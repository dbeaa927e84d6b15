package com.ralnoro.svcs.federation.data.impl;

import com.ralnoro.svcs.federation.data.IFederationDataService;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.impl.dao.FederationDataServiceDAO;
import com.ralnoro.svcs.federation.data.impl.dao.FederationServerServiceDAO;
import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.ServerConnection;
import com.ralnoro.svcs.federation.data.model.ServerDefinition;
import com.ralnoro.svcs.federation.data.model.StringUtil;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * Provides access to SAS Federation Server to gather and filter on metadata information.
 *
 */
public class FederationDataService
         implements IFederationDataService {

   /**
    * Name of the data source set up before listing or looking up data sources. Every method from
    * the catalog level down sets up the caller's own data source instead.
    */
   private static final String DSN_ADMIN   = "ADMIN";


   /**
    * Used only to report a failed data source setup; each such failure is logged at error level
    * before the method returns null.
    */
   private Logger _logger = LoggerFactory.getLogger(getClass());
   /**
    * Source of server definitions and connections. These three calls take no credentials and never
    * touch the federation DAO.
    */
   @Autowired
   private FederationDataServiceDAO _daoLocalServers = null;

   /**
    * Every method below calls setupDataSource on this DAO just before its lookup and stops if it
    * returns false. Keep that order in any new method, since the lookup is made against the data
    * source just set up.
    */
   @Autowired
   private FederationServerServiceDAO _daoFed = null;


   /**
    * <p>
    * Get all {@link ServerDefinition} objects that can be found in SAS Federation Server repository.
    *
    * @return {@link List} of {@link ServerDefinition}.
    * @throws FederationDataException
    */
   public List<ServerDefinition> getAllServers() throws FederationDataException {

      // No filtering or validation here; whatever the DAO returns, including null, is passed
      // straight back.
      return _daoLocalServers.getAllServers();

   }

   /**
    * Get the {@link ServerDefinition} object for the given server name.
    * @param name
    * 		The name of the server to search.
    * @return {@link ServerDefinition}
    * 		The <code>ServerDefinition</code> object for the given server.
    * @throws FederationDataException
    */
   public ServerDefinition getServerByName( String name ) throws FederationDataException {

      // A name StringUtil rejects gives null rather than an exception, so callers cannot tell a
      // bad name from an unknown server by the result alone.
      if (StringUtil.isInvalidString(name)) {
         return null;
      }

      return _daoLocalServers.getServer(name);

   }

   /**
    * Create a {@link ServerConnection} object for the given server name.
    * @param name
    * 		The name of the server to search.
    * @return {@link ServerConnection}
    *    The server connection object for the given server.
    * @throws FederationDataException
    */
   public ServerConnection getServerConnection(String name) throws FederationDataException {

      // Same rule as getServerByName: a rejected name yields null and the DAO is not called.
      if (StringUtil.isInvalidString(name)) {
         return null;
      }

      return _daoLocalServers.getServerConnection(name);

   }

   /**
    * <p>
    * Get all {@link DataSourceDefinition} objects that can be found in SAS Federation Server repository.
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return {@link DataSourceDefinition}
    * 	  The data source names.
    * @throws FederationDataException
    */
   public List<DataSourceDefinition> getAllDataSourceDefinitions(ServerConnection serverCon, String user, String pass) throws FederationDataException {

      // A missing connection yields null, not an empty list, so callers must check for null before
      // iterating.
      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName())) {
         return null;
      }

      // setup initial data source, this is used to get the list of other data sources
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), DSN_ADMIN, user, pass)) {
         // A false return from setup is logged and turned into null; it is not raised as a
         // FederationDataException.
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getDataSourceNames(user, pass);
   }

   /**
    * <p>
    * Get the {@link DataSourceDefinition} for the given data source.
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return {@link DataSourceDefinition}
    * 	  The definition of the given data source.
    * @throws FederationDataException
    */
   public DataSourceDefinition getDataSourceDefinition(ServerConnection serverCon, String datasource, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource)) {
         return null;
      }

      // setup initial data source, this is used to get the list of other data sources
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), DSN_ADMIN, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getDataSourceDefinition(datasource, user, pass);
   }

   /**
    * <p>
    * Get {@link CatalogDefinition}s from the current {@link ServerConnection}.
    *
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return {@link CatalogDefinition}
    * 	  The {@link List} of {@link CatalogDefinition} objects.
    *
    * @throws FederationDataException
    */
   public List<CatalogDefinition> getCatalogDefinitions(ServerConnection serverCon, String datasource, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource)) {
         return null;
      }

      // setup the data source, this is used to get the list of libraries
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getCatalogs(user, pass);

   }

   /**
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the catalog to get
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return {@link CatalogDefinition} object.
    * @throws FederationDataException
    */
   public CatalogDefinition getCatalogDefinition(ServerConnection serverCon, String datasource, String catalog, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog)) {
         return null;
      }

      // setup the data source, this is used to get the list of libraries
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      // Fetches every catalog of the data source and filters locally; the cost grows with the
      // number of catalogs.
      List<CatalogDefinition> catalogs = _daoFed.getCatalogs(user, pass);

      // A null list from the DAO is treated the same as a list with no match.
      if (null != catalogs) {

         for (CatalogDefinition catalogDefinition : catalogs) {
            // Case-insensitive and first match wins: "sales" matches "SALES", and if two catalogs
            // differ only in case, the earlier one in the list is returned.
            if (catalog.equalsIgnoreCase(catalogDefinition.getName())) {
               return catalogDefinition;
            }
         }
      }

      // Null means either no list or no match; the two cases are not distinguished.
      return null; // couldn't find anything
   }

   /**
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library to get the schemas for
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return  {@link SchemaDefinition} objects, which represent the schemas in the given library.
    * @throws FederationDataException
    */
   public List<SchemaDefinition> getSchemaDefinitions(ServerConnection serverCon, String datasource, String catalog, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource)) {
         return null;
      }

      // setup the data source, this is used to get the list of schemas
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getSchemas(catalog, user, pass);
   }

   /**
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library that represents the given schema
    * @param schema The name of the schema to get
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return The {@link SchemaDefinition} object
    * @throws FederationDataException
    */
   public SchemaDefinition getSchemaDefinition(ServerConnection serverCon, String datasource, String catalog, String schema, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema)) {
         return null;
      }

      // setup the data source, this is used to get the list of schemas
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      // Lists all schemas of the catalog and filters locally, as getCatalogDefinition does for
      // catalogs.
      List<SchemaDefinition> schemas = _daoFed.getSchemas(catalog, user, pass);

      // find the schema selected
      if (null != schemas) {
         for (SchemaDefinition schemaDefinition : schemas) {
            // Case-insensitive, first match wins, so schemas differing only in case resolve to the
            // earlier one in the list.
            if (schema.equalsIgnoreCase(schemaDefinition.getName())) {
               return schemaDefinition;
            }

         }
      }
      return null; // couldn't find
   }


   /**
    *
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library or library assignment that represents the given schema.
    * @param schema The name of the schema to get the table definitions for.
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return List of {@link TableDefinition} objects, which represent the tables in the given schema.
    * @throws FederationDataException
    */
   public List<TableDefinition> getTableDefinitions(ServerConnection serverCon, String datasource, String catalog, String schema, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema)) {
         return null;
      }

      // setup the data source, this is used to get the list of tables
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getTables(catalog, schema, user, pass);
   }

   /**
    *
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library or library assignment that represents the given schema. This value can be null.
    * @param schema The name of the schema to get the table definitions for. This value can be null.
    * @param regexFilter The table name filter.
    * @param tableTypes A list of the types of tables to filter on.
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return List of {@link TableDefinition} objects, which represent the tables in the given schema.
    * @throws FederationDataException
    */
   public List<TableDefinition> getTableDefinitions(ServerConnection serverCon, String datasource, String catalog, String schema, String regexFilter, String[] tableTypes, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource)) {
         return null;
      }

      // setup the data source, this is used to get the list of tables
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getTables(catalog, schema, regexFilter, tableTypes, user, pass);

   }



   /**
    * Get the {@link TableDefinition} for the given table.
    */
   public TableDefinition getTableDefinition(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String[] types, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema, tableName)) {
         return null;
      }

      // setup the data source, this is used to get the table
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getTable(catalog, schema, tableName, types, user, pass);

   }



   /**
    *
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    * @param queryString The SQL query string to execute against the data source
    *
    * @return A {@link ResultDefinition} object
    * @throws FederationDataException
    */
   public ResultDefinition executeQuery(ServerConnection serverCon, String datasource, String user, String pass, String queryString) throws FederationDataException {
      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource)) {
         return null;
      }

      // setup the data source the query runs against
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.executeSQL(queryString, user, pass);

   }

   /**
    *
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param tableDef The {@link TableDefinition} object that defines the table we are querying
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return A {@link TableMetadata} object
    * @throws FederationDataException
    */
   public TableMetadata getTableMetadata(ServerConnection serverCon, String datasource, String user, String pass, TableDefinition tableDef) throws FederationDataException {

      // The table definition is checked before the connection; either one missing gives null
      // without any server call.
      if (null == tableDef) {
         return null;
      }

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource)) {
         return null;
      }

      // setup the data source, this is used to get the table metadata
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getTableMetadata(tableDef, user, pass);

   }

   /**
    *
    * @param serverCon {@link ServerConnection} object that represents the SAS Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library of the table
    * @param schema The name of the schema of the table
    * @param table The name of the table to get the data from
    * @param tableTypes A list of the types of tables to retrieve
    * @param limit The maximum number of rows to fetch.
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return A {@link TableData} object
    * @throws FederationDataException
    */
   public TableData getTableData(ServerConnection serverCon, String datasource, String catalog, String schema, String table, String[] tableTypes, String user, String pass, int limit)  throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema, table)) {
         return null;
      }

      // setup the data source, this is used to get the table data
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      // Argument order differs from this method's signature: limit comes before user and pass in
      // the DAO call.
      return _daoFed.getTableData(catalog, schema, table, tableTypes, limit, user, pass);

   }

   /**
    *
    *
    * @param serverCon {@link ServerConnection} object that represents the Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library of the table
    * @param schema The name of the schema of the table
    * @param table The name of the table
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    *
    * @return A {@link TableMetadata} object
    * @throws FederationDataException
    */
   public TableMetadata getTableMetadata(ServerConnection serverCon, String datasource, String catalog, String schema, String table, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema, table)) {
         return null;
      }

      // setup the data source, this is used to get the table metadata
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getTableMetadata(catalog, schema, table, user, pass);

   }

   /**
    * Get the list of {@link ColumnDefinition} objects for the given table.
    *
    * @param serverCon {@link ServerConnection} object that represents the Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library that represents the given schema
    * @param schema The name of the schema to get the column definition for
    * @param tableName The name of the table to get the columm definitions for. This value can not be null.
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    * @return {@link List} of {@link ColumnDefinition} objects
    * @throws FederationDataException
    */
   public List<ColumnDefinition> getColumnDefinitions(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String user, String pass ) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema, tableName)) {
         return null;
      }

      // setup the data source, this is used to get the list of columns
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      return _daoFed.getColumns(catalog, schema, tableName, user, pass);

   }

   /**
    * Get {@link ColumnDefinition} for the given column.
    *
    * @param serverCon {@link ServerConnection} object that represents the Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library that represents the given schema
    * @param schema The name of the schema to get the column definition for
    * @param tableName The name of the table to get the columm definition for. This value can not be null.
    * @param columnName The name of the column to search for
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    * @return The <code>ColumnDefinition</code> name for the given column name.
    * @throws FederationDataException
    */
   public ColumnDefinition getColumnDefinition(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String columnName, String user, String pass ) throws FederationDataException {
      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema, tableName, columnName)) {
         return null;
      }

      // setup the data source, this is used to get the column
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      // The DAO looks the column up by name; this method does no local matching of its own.
      return _daoFed.getColumn(catalog, schema, tableName, columnName,user,pass);

   }

   /**
    * Get the {@link ColumnMetadata} for the given column.
    *
    * @param serverCon {@link ServerConnection} object that represents the Federation Server we are connecting to.
    * @param datasource The name of the data source we are connecting to
    * @param catalog The name of the library that represents the given schema
    * @param schema The name of the schema of the table
    * @param tableName The name of the table to the table column definitions for. This value can not be null, or else this method will return null.
    * @param columnName The name of the column to the column metadata for. This value can not be null.
    * @param user The user name to be used when connecting to the server.
    * @param pass The password to be used when connecting to the server.
    * @return {@link ColumnMetadata} object
    * @throws FederationDataException
    */
   public ColumnMetadata getColumnMetadata(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String columnName, String user, String pass) throws FederationDataException {

      if (null == serverCon) {
         return null;
      }

      // if the server connection name string is invalid, no need to continue
      if (StringUtil.isInvalidString(serverCon.getName(), datasource, catalog, schema, tableName, columnName)) {
         return null;
      }

      // setup the data source, this is used to get the column metadata
      if (!_daoFed.setupDataSource(serverCon.getHost(), serverCon.getPort(), datasource, user, pass)) {
         _logger.error(RB.getStringResource("FederationDataService.unableToSetupDS.txt"));
         return null; // can't gather information without base data source
      }

      // The result comes straight from the DAO; a null from the DAO is returned as is.
      return _daoFed.getColumnMetadata(catalog, schema, tableName, columnName, user, pass);

   }



}
