package com.ralnoro.svcs.federation.data;

import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.ServerConnection;
import com.ralnoro.svcs.federation.data.model.ServerDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.util.List;

/**
 * <p>
 * Defines interfaces used to find and retrieve table definitions, column definitions, server connections, and
 * table metadata from SAS Federation Manager.
 *
 */
public interface IFederationDataService {

   /**
    * Get all {@link ServerDefinition} objects that can be found in SAS Federation Manager repository.
    *
     * @return {@link List} of {@link ServerDefinition}.
     *
     * @throws FederationDataException if an exception occurs
     */
   public List<ServerDefinition> getAllServers() throws FederationDataException;

   /**
    * Get the {@link ServerDefinition} object for the given server name.
    * @param name
    * 		The name of the server to search.
    * @return {@link ServerDefinition}
    * 		The <code>ServerDefinition</code> object for the given server.
    * @throws FederationDataException if an exception occurs
    */
   public ServerDefinition getServerByName( String name ) throws FederationDataException;

   /**
    * Create a {@link ServerConnection} object for the given server name.
    * @param name
    * 		The name of the server to search.
    * @return {@link ServerConnection}
    *    The server connection object for the given server.
    * @throws FederationDataException if an exception occurs
    */
   public ServerConnection getServerConnection( String name ) throws FederationDataException;



   /**
    * Get all {@link DataSourceDefinition} objects that can be found in SAS Federation Manager repository.

    * @param serverCon
    *     The {@link ServerConnection} object that represents the server we are connecting to
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return {@link DataSourceDefinition}
     * 	  The data source names.
     * @throws FederationDataException if an exception occurs
     */
   public List<DataSourceDefinition> getAllDataSourceDefinitions(ServerConnection serverCon, String user, String pass) throws FederationDataException;

   /**
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return {@link DataSourceDefinition}
    *     The <code>DataSourceDefinition</code> object that points to the given data source.
    * @throws FederationDataException if an exception occurs
    */
   public DataSourceDefinition getDataSourceDefinition(ServerConnection serverCon, String datasource, String user, String pass) throws FederationDataException;


   /**
    *
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return {@link CatalogDefinition}
    *     The {@link List} of {@link CatalogDefinition} objects.
    *
    * @throws FederationDataException if an exception occurs
    */
   public List<CatalogDefinition> getCatalogDefinitions(ServerConnection serverCon, String datasource, String user, String pass) throws FederationDataException;


   /**
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the catalog to get
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return {@link CatalogDefinition} object.
    * @throws FederationDataException if an exception occurs
    */
   public CatalogDefinition getCatalogDefinition(ServerConnection serverCon, String datasource, String catalog, String user, String pass) throws FederationDataException;


   /**
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library to get the schemas for
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return  {@link SchemaDefinition} objects, which represent the schemas in the given library.
    * @throws FederationDataException if an exception occurs
    */
   public List<SchemaDefinition> getSchemaDefinitions(ServerConnection serverCon, String datasource, String catalog, String user, String pass) throws FederationDataException;

   /**
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library that represents the given schema
    * @param schema
    *      The name of the schema to get
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return The {@link SchemaDefinition} object
    * @throws FederationDataException if an exception occurs
    */
   public SchemaDefinition getSchemaDefinition(ServerConnection serverCon, String datasource, String catalog, String schema, String user, String pass) throws FederationDataException;


   /**
    *
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library or library assignment that represents the given schema.
    * @param schema
    *     The name of the schema to get the table definitions for.
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return List of {@link TableDefinition} objects, which represent the tables in the given schema.
    * @throws FederationDataException if an exception occurs
    */
   public List<TableDefinition> getTableDefinitions(ServerConnection serverCon, String datasource, String catalog, String schema, String user, String pass) throws FederationDataException;

   /**
    *
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library or library assignment that represents the given schema. This value can be null.
    * @param schema
    *     The name of the schema to get the table definitions for. This value can be null.
    * @param regexFilter
    *    The table name filter.
    * @param tableTypes
    *     A list of the types of tables to filter on.
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return List of {@link TableDefinition} objects, which represent the tables in the given schema.
    * @throws FederationDataException if an exception occurs
    */
   public List<TableDefinition> getTableDefinitions(ServerConnection serverCon, String datasource, String catalog, String schema, String regexFilter, String[] tableTypes, String user, String pass) throws FederationDataException;


   /**
    * Get the {@link TableDefinition} for the given table.
    */
   public TableDefinition getTableDefinition(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String[] tableTypes, String user, String pass) throws FederationDataException;


   /**
    *
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    * @param queryString
    *     The SQL query string to execute against the data source
    *
    * @return
    *     A {@link ResultDefinition} object
    * @throws FederationDataException if an exception occurs
    */
   public ResultDefinition executeQuery(ServerConnection serverCon, String datasource, String user, String pass, String queryString) throws FederationDataException;

   /**
    *
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param tableDef
    *     The {@link TableDefinition} object that defines the table we are querying
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return
    *     A {@link TableMetadata} object
    * @throws FederationDataException if an exception occurs
    */
   public TableMetadata getTableMetadata(ServerConnection serverCon, String datasource, String user, String pass, TableDefinition tableDef) throws FederationDataException;

   /**
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library of the table
    * @param schema
    *     The name of the schema of the table
    * @param table
    *     The name of the table to get the data from
    * @param tableTypes
    *     A list of the types of tables to retrieve
    * @param limit
    *     The maximum number of rows to fetch.
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return
    *     A {@link TableData} object
    * @throws FederationDataException if an exception occurs
    */
   public TableData getTableData(ServerConnection serverCon, String datasource, String catalog, String schema, String table, String[] tableTypes, String user, String pass, int limit)  throws FederationDataException;

   /**
    *
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library of the table
    * @param schema
    *     The name of the schema of the table
    * @param table
    *     The name of the table
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    *
    * @return
    *    A {@link TableMetadata} object
    * @throws FederationDataException if an exception occurs
    */
   public TableMetadata getTableMetadata(ServerConnection serverCon, String datasource, String catalog, String schema, String table, String user, String pass) throws FederationDataException ;

   /**
    * Get the list of {@link ColumnDefinition} objects for the given table.
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library that represents the given schema
    * @param schema
    *     The name of the schema to get the column definition for
    * @param tableName
    *     The name of the table to get the columm definitions for. This value can not be null.
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    * @return
    *     {@link List} of {@link ColumnDefinition} objects
    * @throws FederationDataException if an exception occurs
    */
   public List<ColumnDefinition> getColumnDefinitions(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String user, String pass ) throws FederationDataException ;

   /**
    * Get {@link ColumnDefinition} for the given column.
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library that represents the given schema
    * @param schema
    *     The name of the schema to get the column definition for
    * @param tableName
    *     The name of the table to get the columm definition for. This value can not be null.
    * @param columnName
    *     The name of the column to search for
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    * @return
    *     The <code>ColumnDefinition</code> name for the given column name.
    * @throws FederationDataException if an exception occurs
    */
   public ColumnDefinition getColumnDefinition(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String columnName, String user, String pass ) throws FederationDataException ;


   /**
    * Get the {@link ColumnMetadata} for the given column.
    *
    * @param serverCon
    *     The {@link ServerConnection} object that represents the Federation Server we are connecting to
    * @param datasource
    *     The name of the data source we are connecting to
    * @param catalog
    *     The name of the library that represents the given schema
    * @param schema
    *     The name of the schema of the table
    * @param tableName
    *     The name of the table to the table column definitions for. This value can not be null, or else this method will return null.
    * @param columnName
    *     The name of the column to the column metadata for. This value can not be null.
    * @param user
    *     The user name to be used when connecting to the server
    * @param pass
    *     The password to be used when connecting to the server
    * @return
    *     {@link ColumnMetadata} object
    * @throws FederationDataException if an exception occurs
    */
   public ColumnMetadata getColumnMetadata(ServerConnection serverCon, String datasource, String catalog, String schema, String tableName, String columnName, String user, String pass) throws FederationDataException ;



}
