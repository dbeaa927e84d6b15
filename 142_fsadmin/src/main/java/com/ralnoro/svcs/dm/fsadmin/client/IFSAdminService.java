/*
 * Declares the operations a client runs against a federation server. Almost every method takes
 * either a server connection id string or a model object such as IDataService, ICatalog, ISchema,
 * IFSObject or IDataSourceName. The operations cover server control and monitoring, data services,
 * catalogs and schemas, tables, views and caches, data source names, privileges and row-level
 * predicates, connection tests, column metadata and raw DDL. Each area declares its own exception
 * type beside FedServerConnectionException. getSupportedColumnTypes and queryUserGroupPermissions
 * declare none, and getFSObjectByName declares SQLException. Several operations come as overloads
 * that differ in how their target is named.
 */
package com.ralnoro.svcs.dm.fsadmin.client;

import com.ralnoro.svcs.dm.fsadmin.client.exception.CatalogException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.ColumnException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataServiceException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataSourceNameException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExecuteException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerPrivilegeException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.SchemaException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.TableException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ColumnMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.DSNDeleteResult;
import com.ralnoro.svcs.dm.fsadmin.client.model.DSNPrivilege;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataServiceDetailsPayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalogList;
import com.ralnoro.svcs.dm.fsadmin.client.model.IColumn;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFSObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.client.model.IObjectWithMessages;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.ObjectPrivilege;
import com.ralnoro.svcs.dm.fsadmin.client.model.QueryCurrentClientsRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.QueryCurrentInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.QueryCurrentSessionsRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.RLSPredicateUserList;
import com.ralnoro.svcs.dm.fsadmin.client.model.TableDetailsPayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.TableMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroupDecorator;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroupPrivilegePayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.ValidateSchemaRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import java.sql.SQLException;
import java.util.List;

/**
 * Server and object administration on a federation server.
 */
public interface IFSAdminService {

	/**
	 * Takes the edited properties and the id of the existing connection. The result wraps the
	 * resulting IFedServerConnection in IObjectWithMessages, so messages come back with it.
	 */
	IObjectWithMessages<IFedServerConnection> updateFedServerProperties( IFedServerPropertiesPayload propertiesPayload, String existingserverConnId) throws FedServerConnectionException, FedServerAdminException;

	/**
	 * Takes a List, whereas getAvailableIOMServerInformation returns an array of the same element
	 * type.
	 */
	void setPropertiesForInstance(String serverConnId, List<IIOMServerInformation> properties) throws FedServerConnectionException, FedServerAdminException;

	IIOMServerInformation[] getAvailableIOMServerInformation(String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	String getCurrentUser(String serverConnId) throws FedServerConnectionException;

	/**
	 * pauseServer, continueServer, deferredStopServer and stopServer each take only the connection
	 * id and return a String.
	 */
	String pauseServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	String continueServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	String deferredStopServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	String stopServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	/**
	 * Sessions are queried either all together or for one client name. endSessions and
	 * endSessionsByClientName follow the same split, take arrays and return String arrays.
	 */
	QueryCurrentSessionsRsp queryCurrentSessionsAll( String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	QueryCurrentSessionsRsp queryCurrentSessionsByClientName( String serverConnId, String clientName) throws FedServerConnectionException, FedServerAdminException;

	QueryCurrentClientsRsp queryCurrentClients( String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	QueryCurrentInfoRsp queryCurrentInfo( String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	String[] endSessions( String serverConnId, String[] sessionIds) throws FedServerConnectionException, FedServerAdminException;

	String[] endSessionsByClientName( String serverConnId, String[] clientNames) throws FedServerConnectionException, FedServerAdminException;

	/**
	 * Returns the same type that setLoggerArmAttributes accepts, so the attributes can be read,
	 * changed and written back.
	 */
	IFedServerLoggerArmAttributes queryLoggerArmAttributes( String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	void setLoggerArmAttributes( String serverConnId, IFedServerLoggerArmAttributes attrs) throws FedServerConnectionException, FedServerAdminException;

	String queryServerState( String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	/**
	 * This overload names the server by id and passes the user name, password and domain in place
	 * of a connection id. The password is a char[] so the caller can overwrite it after the call,
	 * which an immutable String would not allow.
	 */
	String queryServerState( String serverId, String userName, char []password, String domain) throws FedServerConnectionException, FedServerAdminException;

	IFedServerIomAttributes queryIomAttributes( String serverConnId) throws FedServerConnectionException, FedServerAdminException;

	IDataService[] getDataServices(String serverConnId) throws FedServerConnectionException, DataServiceException;

	IDataService getDataService(String serverConnId, String dataServiceName) throws FedServerConnectionException, DataServiceException;

	/**
	 * Unlike getDataService, add and edit take no connection id. The IDataService argument is
	 * their whole input.
	 */
	IDataService addDataService(IDataService dataServiceToAdd) throws FedServerConnectionException, DataServiceException;

	IDataService editDataService(IDataService dataServiceToEdit) throws FedServerConnectionException, DataServiceException;

	/**
	 * restrict and force are primitive booleans here and in deleteCatalog, but boxed Booleans in
	 * deleteSchema, where null can also be passed.
	 */
	void deleteDataService(String serverConnId, String dataServiceName,boolean restrict, boolean force) throws FedServerConnectionException, DataServiceException;

	IDataService renameDataService(String serverConnId, String dataServiceName, String newDataServiceName) throws FedServerConnectionException, DataServiceException;

	/**
	 * Takes the connection id, the name and the IDataService object together.
	 */
	DataServiceDetailsPayload getDataServiceDetails(String serverConnId, String dataServiceName, IDataService dataService) throws FedServerConnectionException, DataServiceException;

	TableDetailsPayload getTableDetails(IDataService dataService, String catalog, String schema, String table) throws FedServerConnectionException, TableException;

	/**
	 * The only data-service method that declares no exception of any kind.
	 */
	String[] getSupportedColumnTypes(String serverConnId, String dataServiceName, String catalogName, String schemaName);

	/**
	 * The name comes first and the connection id second, the reverse of getDataService. Swapping
	 * the two still compiles because both are Strings.
	 */
	String getDataServiceDefaultDriver(String dataServiceName, String serverConnId) throws FedServerConnectionException, DataServiceException;

	ICatalogList getCatalogs( IDataService dataService) throws FedServerConnectionException, CatalogException;

	ICatalog createCatalog( ICatalog catalog) throws FedServerConnectionException, CatalogException;

	/**
	 * Each DSN variant takes a connection id string, but not in the same position. It comes first
	 * in getDSNCatalogs and getDSNColumns, in the middle in getDSNSchemas and last in
	 * filterDSNTableObjects and getDSNTableObjects. The table-object variants also take an ISchema
	 * in place of the data service, catalog and schema strings.
	 */
	ICatalogList getDSNCatalogs(String connectionID,IDataService dataService) throws FedServerConnectionException, CatalogException;

	void deleteCatalog(String serverConnId, String catalogName,boolean restrict, boolean force) throws FedServerConnectionException, CatalogException;

	/**
	 * restrict and force are boxed here, unlike the primitive pair in deleteCatalog and
	 * deleteDataService.
	 */
	void deleteSchema(String serverConnId, String catalogName, String schemaName,Boolean restrict, Boolean force) throws FedServerConnectionException, SchemaException;

	ISchema renameSchema(String serverConnId, String catalogName, String oldSchemaName, String newSchemaName) throws FedServerConnectionException, SchemaException;

	/**
	 * The new schema name comes before the old one, the reverse of renameSchema's old-then-new
	 * order. Both are Strings, so swapped arguments still compile.
	 */
	void renameDefaultSchema( String serverConnId, String dataServiceName, IDataService dataService, String newSchemaName, String oldSchemaName) throws FedServerConnectionException, SchemaException;

	/**
	 * Takes the edited schema together with the name the schema had before the edit.
	 */
	ISchema updateSchemaProperties(ISchema updatedSchema, String originalSchemaName) throws FedServerConnectionException, SchemaException;

	ICatalog renameCatalog(String serverConnId, String oldCatalogName, String newCatalogName) throws FedServerConnectionException, CatalogException;

	ICatalog updateMedadataConnectionUsedForCatalog(ICatalog catalog) throws FedServerConnectionException, CatalogException;

	ISchema[] getSchemas( IDataService dataService, String catalog) throws FedServerConnectionException, SchemaException;

	ISchema[] getDSNSchemas(IDataService dataService, String connectionID, String catalog) throws FedServerConnectionException, SchemaException;

	ValidateSchemaRsp validateSchema(ISchema schema) throws FedServerConnectionException, SchemaException;

	/**
	 * Takes the same catalog and schema address as getTableObjects, plus a filter string.
	 */
	IFSObject[] filterTableObjects( IDataService dataService, String catalog, String schema, String filter) throws FedServerConnectionException, TableException;

	IFSObject[] getTableObjects( IDataService dataService, String catalog, String schema) throws FedServerConnectionException, TableException;

	IFSObject[] filterDSNTableObjects(ISchema schema, String filter, String connectionID) throws FedServerConnectionException, TableException;

	IFSObject[] getDSNTableObjects(ISchema schema, String connectionID) throws FedServerConnectionException, TableException;

	/**
	 * Caches are addressed by data service, catalog, schema and object name in getCache,
	 * deleteCache, refreshCache, enableCache and disableCache. Creation and its validation take a
	 * whole ICache instead.
	 */
	ICache getCache( IDataService dataService, String catalogName, String schemaName, String objectName) throws FedServerConnectionException, TableException;

	IFSObject createCache(ICache cache) throws FedServerConnectionException, TableException;

	/**
	 * Checks a cache before createCache and returns its findings as a String array.
	 */
	String[] validateCreateCache(ICache cache) throws FedServerConnectionException, TableException;

	/**
	 * The only cache call with a force flag. It returns an IFSObject, not an ICache.
	 */
	IFSObject deleteCache( IDataService dataService, String catalogName, String schemaName, String objectName,boolean force) throws FedServerConnectionException, TableException;

	ICache refreshCache( IDataService dataService, String catalogName, String schemaName, String objectName) throws FedServerConnectionException, TableException;

	ICache enableCache( IDataService dataService, String catalogName, String schemaName, String objectName) throws FedServerConnectionException, TableException;

	ICache disableCache( IDataService dataService, String catalogName, String schemaName, String objectName) throws FedServerConnectionException, TableException;

	/**
	 * Acts on a whole server connection rather than on one object.
	 */
	void purgeCaches(String serverConnId) throws FedServerConnectionException, TableException;

	/**
	 * Declares SQLException instead of TableException and returns a List of TableMetadata, unlike
	 * the array results of the other table calls.
	 */
	List<TableMetadata> getFSObjectByName(IDataService dataService, String catalogName, String schemaName, String objectName) throws SQLException, FedServerConnectionException;

	/**
	 * Returns an untyped Object[], so callers cast its elements.
	 */
	Object[] createTsSqlView(IDataService dataService, String catalogName, String schemaName, String viewName, String securityType, String tssqlSyntaxSql) throws FedServerConnectionException, TableException;

	/**
	 * Builds a view from an existing table object. editTsSqlView changes only its security type,
	 * and dropTsSqlView removes it by the same IFSObject.
	 */
	IFSObject createTsSqlViewFromTable(IFSObject srcTable, String viewName, String securityType) throws FedServerConnectionException, TableException;

	IFSObject editTsSqlView(IDataService dataService, String catalogName, String schemaName, String viewName, String newSecurityType) throws FedServerConnectionException, TableException;

	void dropTsSqlView(IFSObject view) throws FedServerConnectionException, TableException;

	String getViewDefinition(IFSObject view) throws FedServerConnectionException, TableException;

	String getDefinition(IFSObject object) throws FedServerConnectionException, TableException;

	/**
	 * Two overloads: all data source names on a connection, or those of one data service.
	 */
	IDataSourceName[] getDataSourceNames(String serverConnId) throws FedServerConnectionException, DataSourceNameException;

	IDataSourceName getDataSourceName(String serverConnId, String dataServiceName, String dsnName) throws FedServerConnectionException, DataSourceNameException;

	IDataSourceName[] getDataSourceNames(String serverConnId, String dataServiceName) throws FedServerConnectionException, DataSourceNameException;

	IDataSourceName addDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException;

	/**
	 * Group data source names have their own add, edit and update methods beside the single-DSN
	 * ones. Their members are changed through updateChildrenGroupDataSourceName,
	 * dropFromGroupDataSourceName and addToGroupDataSourceName.
	 */
	IDataSourceName addGroupDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException;

	IDataSourceName editDataSourceName(IDataSourceName dataSourceNameToEdit) throws FedServerConnectionException, DataSourceNameException;

	IDataSourceName editGroupDataSourceName(IDataSourceName dataSourceNameToEdit) throws FedServerConnectionException, DataSourceNameException;

	void deleteDataSourceName(String serverConnId, String dataSourceName, boolean force) throws FedServerConnectionException, DataSourceNameException;

	/**
	 * Unlike deleteDataSourceName it declares no DataSourceNameException and returns a
	 * DSNDeleteResult.
	 */
	DSNDeleteResult deleteDataSourceNames(String serverConnId, String[] dataSourceNames, boolean force) throws FedServerConnectionException;

	IDataSourceName renameDataSourceName( String serverConnId, String dataSourceName, String newDataSourceName) throws FedServerConnectionException, DataSourceNameException;

	/**
	 * Takes the current and the new data source name objects together.
	 */
	IDataSourceName updateGroupDataSourceName( IDataSourceName currDataSourceName, IDataSourceName newDataSource) throws FedServerConnectionException, DataSourceNameException;

	void updateMemoryLimitDataService(IDataService dataService, String memoryLimit) throws FedServerConnectionException, DataServiceException;

	/**
	 * Takes the group and the full array of child names to set.
	 */
	IDataSourceName updateChildrenGroupDataSourceName( IDataSourceName oldDataSourceName, String[] newChildrenNames) throws FedServerConnectionException, DataSourceNameException;

	void dropFromGroupDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException;

	IDataSourceName addToGroupDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException;

	/**
	 * The plural form takes extra subjects as an array, while the ForUser form takes one subject
	 * name.
	 */
	DSNPrivilege[] getDataSourceNamePrivileges(String serverConnId, String[] dsnNames, String[] additionalSubjects) throws FedServerPrivilegeException, FedServerConnectionException;

	DSNPrivilege[] getDataSourceNamePrivilegesForUser( String serverConnId, String[] dsnNames, String subjectName) throws FedServerPrivilegeException, FedServerConnectionException;

	/**
	 * grant, deny and revoke each come in two overloads. This three-argument form adds
	 * relatedUserGroups. All six return DSNPrivilege arrays.
	 */
	DSNPrivilege[] grantDataSourceNameConnectPrivileges( IDataSourceName[] dsns, UserGroup[] userGroupsToGrant, UserGroup[] relatedUserGroups) throws FedServerConnectionException, FedServerPrivilegeException;

	DSNPrivilege[] denyDataSourceNameConnectPrivileges( IDataSourceName[] dsns, UserGroup[] userGroupsToDeny, UserGroup[] relatedUserGroups) throws FedServerConnectionException, FedServerPrivilegeException;

	DSNPrivilege[] revokeDataSourceNameConnectPrivileges( IDataSourceName[] dsns, UserGroup[] userGroupsToRevoke, UserGroup[] relatedUserGroups) throws FedServerConnectionException, FedServerPrivilegeException;

	DSNPrivilege[] grantDataSourceNameConnectPrivileges( IDataSourceName[] dsns, UserGroup[] userGroupsToGrant) throws FedServerConnectionException, FedServerPrivilegeException;

	DSNPrivilege[] denyDataSourceNameConnectPrivileges( IDataSourceName[] dsns, UserGroup[] userGroupsToDeny) throws FedServerConnectionException, FedServerPrivilegeException;

	DSNPrivilege[] revokeDataSourceNameConnectPrivileges( IDataSourceName[] dsns, UserGroup[] userGroupsToRevoke) throws FedServerConnectionException, FedServerPrivilegeException;

	/**
	 * grant, deny and revoke each come in two forms for a data source object: one takes UserGroups
	 * and returns a UserGroupPrivilegePayload, the other takes plain name strings and returns
	 * nothing.
	 */
	UserGroupPrivilegePayload grantDataSourcePrivileges(IDataSourceObject dataSource, UserGroup[] userGroupsToGrant, String[] privilegeNames) throws FedServerConnectionException, FedServerPrivilegeException;

	void grantDataSourcePrivilegesByNames(IDataSourceObject dataSource, String[] userGroupNamesToGrant, String[] privilegeNames) throws FedServerConnectionException, FedServerPrivilegeException;

	UserGroupPrivilegePayload denyDataSourcePrivileges(IDataSourceObject dataSource, UserGroup[] userGroupsToDeny, String[] privilegeNames) throws FedServerConnectionException, FedServerPrivilegeException;

	void denyDataSourcePrivilegesByNames(IDataSourceObject dataSource, String[] userGroupNamesToDeny, String[] privilegeNames) throws FedServerConnectionException, FedServerPrivilegeException;

	UserGroupPrivilegePayload revokeDataSourcePrivileges(IDataSourceObject dataSource, UserGroup[] userGroupsToRevoke, String[] privilegeNames) throws FedServerConnectionException, FedServerPrivilegeException;

	void revokeDataSourcePrivilegesByNames(IDataSourceObject dataSource, String[] userGroupNamesToRevoke, String[] privilegeNames) throws FedServerConnectionException, FedServerPrivilegeException;

	/**
	 * Follows the same pattern for a row-level predicate string: a UserGroup form with a payload
	 * result and a ByNames form with none.
	 */
	UserGroupPrivilegePayload setRLSPrivileges(IDataSourceObject dataSource, UserGroup[] userGroupsToGrant, String rlsPredicate) throws FedServerPrivilegeException, FedServerConnectionException;

	void setRLSPrivilegesByNames(IDataSourceObject dataSource, String[] userGroupsToGrant, String rlsPredicate) throws FedServerPrivilegeException, FedServerConnectionException;

	/**
	 * checkForRLSPredicates answers yes or no, while queryAllRLSPredicates returns each predicate
	 * with its users.
	 */
	boolean checkForRLSPredicates(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException;

	RLSPredicateUserList[] queryAllRLSPredicates(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException;

	UserGroupDecorator[] getUsersWithExplicitPermissions(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException;

	/**
	 * This method and queryUserGroupPermissions have the same parameters. Only this
	 * effective-permission form declares exceptions.
	 */
	ObjectPrivilege[] queryUserGroupEffectivePermissions(IDataSourceObject dataSource, UserGroup[] userGroups, String[] permissionsList) throws FedServerPrivilegeException, FedServerConnectionException;

	ObjectPrivilege[] queryUserGroupPermissions(IDataSourceObject dataSource, UserGroup[] userGroups, String[] permissionsList);

	/**
	 * The data service, catalog and schema tests take a DriverType, but the DSN test takes only
	 * the DSN.
	 */
	boolean testConnectionToDataService(IDataService dataService, DriverType driver) throws FedServerConnectionException;

	boolean testConnectionToCatalog(ICatalog catalog, DriverType driver) throws FedServerConnectionException;

	boolean testConnectionToSchema(ISchema schema, DriverType driver) throws FedServerConnectionException;

	boolean testConnectionToDataSourceName(IDataSourceName dsn) throws FedServerConnectionException;

	/**
	 * getCatalogsNative and getSchemasNative take the same arguments as getCatalogs and
	 * getSchemas.
	 */
	ICatalogList getCatalogsNative( IDataService dataService) throws FedServerConnectionException, CatalogException;

	/**
	 * Both this method and getColumns take the table object. This one returns ColumnMetadata and
	 * getColumns returns IColumn.
	 */
	ColumnMetadata[] getColumnMetadatas(IFSObject table) throws FedServerConnectionException, ColumnException;

	IColumn[] getColumns(IFSObject table) throws FedServerConnectionException, ColumnException;

	IColumn[] getDSNColumns(String connectionID, IFSObject table) throws FedServerConnectionException, ColumnException;

	ISchema[] getSchemasNative( IDataService dataService, String catalog) throws FedServerConnectionException, SchemaException;

	ISchema createNewBaseSchema(ISchema schema) throws FedServerConnectionException, SchemaException;

	ISchema createNewSchema(ISchema schema) throws FedServerConnectionException, SchemaException;

	/**
	 * Three overloads run a DDL string against a server connection, a schema or a data service.
	 * The compiler picks one from the static type of the first argument, so a bare null there does
	 * not compile because it is ambiguous.
	 */
	void executeArbitraryDDL(IFedServerConnection fedServer, String ddl) throws FedServerConnectionException, FedServerExecuteException;

	void executeArbitraryDDL(ISchema schema, String ddl) throws FedServerConnectionException, FedServerExecuteException;

	void executeArbitraryDDL(IDataService dataService, String ddl) throws FedServerConnectionException, FedServerExecuteException;
}
