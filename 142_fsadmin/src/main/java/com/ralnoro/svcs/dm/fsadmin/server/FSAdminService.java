/*
 * Exposes the federation server administration service by delegating each request to one of five
 * injected DAOs or to the identity service. Most methods make one DAO call and turn any failure
 * into a domain exception. That exception carries a message, the server connection ID, an object
 * exception code and, usually, a fully qualified object path built with FsUtils. Some methods
 * chain calls: updateFedServerProperties runs up to three independent update phases and collects
 * failures as warnings. Rename and update methods read the object back after changing it.
 * Privilege changes are followed by a query of the resulting permissions. Catalog and schema
 * listing take one path for BASE and SASHDAT data services and a native path for every other type.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.CatalogException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.ColumnException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataServiceException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataSourceNameException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExecuteException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerObjectExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerPrivilegeException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.SchemaException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.TableException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ColumnMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.DSNDeleteResult;
import com.ralnoro.svcs.dm.fsadmin.client.model.DSNPrivilege;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataServiceDetailsPayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.DetailedWarning;
import com.ralnoro.svcs.dm.fsadmin.client.model.FedServerWithMessages;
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
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.server.dao.DataServiceDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.DataSourceNameDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.FedServerDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.NativeDatabaseDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.PrivilegesDAO;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsModelUtils;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Keeps no per-request state in fields. Every method works only through the injected DAOs and the
 * identity service, so a call's result depends only on its arguments and on what those
 * collaborators return.
 */
public class FSAdminService
    implements IFSAdminService {

    @Log
    private static Logger _logger;

    /**
     * Serves server-level operations: property and cache option changes, lifecycle commands,
     * session and client queries, SQL logging (logger ARM) settings and IOM attributes.
     */
    @Autowired
    private FedServerDAO _fedServerDAO;

    /**
     * Serves data services, catalogs, schemas, table object listings and caches. It is also the
     * BASE/SASHDAT path for catalog and schema lookups, and it supplies the base schema list that
     * the native schema lookups take as input.
     */
    @Autowired
    private DataServiceDAO _dataServiceDAO;

    /**
     * Serves data source names (DSNs), including group DSNs and their children, plus the per-DSN
     * default schema rename used by renameDefaultSchema.
     */
    @Autowired
    private DataSourceNameDAO _dataSourceNameDAO;

    /**
     * Serves lookups that go to the underlying databases: native catalogs and schemas, table and
     * data service details, view creation and definitions, columns, memory limits and connection
     * tests.
     */
    @Autowired
    private NativeDatabaseDAO _nativeDBDAO;

    /**
     * Applies grant, deny and revoke changes and row-level predicates, and reads back DSN
     * privileges and effective object permissions.
     */
    @Autowired
    private PrivilegesDAO _privilegesDAO;

    /**
     * Used only by getUsersWithExplicitPermissions, to map identity IDs to display names.
     */
    @Autowired
    private IdentityInformationService _identityInfoSvc;

    /**
     * Runs up to three update phases, each chosen by a flag on the payload: instance and cache
     * properties, SQL logging settings, then the server alter. Each phase catches its own failure
     * and records it as a DetailedWarning on the returned object, so one failing phase never stops
     * the later ones. The result always holds a server object unless the final refetch fails.
     */
    public IObjectWithMessages<IFedServerConnection> updateFedServerProperties(
        IFedServerPropertiesPayload propertiesPayload, String existingserverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        // Only checked when the JVM runs with assertions enabled; otherwise a null payload fails
        // with NullPointerException on the next line.
        assert (propertiesPayload != null);
        IFedServerConnection fedServer = propertiesPayload.getFedServer();
        // Collects warnings from every phase, so callers must check its messages as well as the
        // embedded server object.
        IObjectWithMessages<IFedServerConnection> returnObj = new FedServerWithMessages();

        if (propertiesPayload.getIsPropertiesUpdateRequired()) {
            _logger.debug("Fed Server property update is required");
            Set<IIOMServerInformation> infos =
                propertiesPayload.getConfigurationUpdateItems();
            List<IIOMServerInformation> infosForInstance =
                new ArrayList<IIOMServerInformation>();
            List<IIOMServerInformation> infosForAll =
                new ArrayList<IIOMServerInformation>();
            // Splits the items by their isCurrent flag and silently drops null entries. Example:
            // items {A current, B not current, null} give infosForInstance [A] and infosForAll
            // [B].
            for (IIOMServerInformation info : infos) {
                if (info != null && info.getIsCurrent()) {
                    infosForInstance.add(info);
                } else if (info != null && !info.getIsCurrent()) {
                    infosForAll.add(info);
                }
            }
            // Instance-scoped properties go through setPropertiesForInstance, which wraps any DAO
            // failure in FedServerAdminException. That exception is caught here, so it becomes a
            // warning instead of being thrown.
            try {
                if (infosForInstance.size() > 0) {
                    setPropertiesForInstance(fedServer.getServerConnectionId(),
                        infosForInstance);
                }
            } catch (Exception e) {
                // The exception message becomes the warning details; a null message gives a
                // warning with null details.
                DetailedWarning warning = new DetailedWarning();
                warning.setLabel("Unable to update General Federation Server properties");
                _logger.debug("FedServer property update failure warning: {}",
                    e.getMessage());
                warning.setDetails(e.getMessage());
                returnObj.addDetMessage(warning);
            }
            // Non-current items are applied as cache options on the server as a whole. This uses
            // its own try block, so it still runs when the instance update above failed.
            try {
                if (infosForAll.size() > 0) {
                    _fedServerDAO.alterFedServerCacheOptions(fedServer, infosForAll);
                }
            } catch (Exception e) {
                DetailedWarning warning = new DetailedWarning();
                warning.setLabel("Unable to update General Federation Server properties");
                _logger.debug("FedServer property update failure warning: {}",
                    e.getMessage());
                warning.setDetails(e.getMessage());
                returnObj.addDetMessage(warning);
            }
        }

        // Reuses setLoggerArmAttributes, whose wrapped FedServerAdminException is caught here and
        // turned into a warning.
        if (propertiesPayload.getIsLoggerArmUpdateRequired()) {
            _logger.debug("LoggerARM update is required");
            try {
                setLoggerArmAttributes(fedServer.getServerConnectionId(),
                    propertiesPayload.getLoggerArmAttributes());
            } catch (Exception e) {
                DetailedWarning warning = new DetailedWarning();
                warning.setLabel("Unable to update SQL Logging settings");
                warning.setDetails(e.getMessage());
                _logger.debug("Adding ARM Logger update failure warning: {}",
                    e.getMessage());
                returnObj.addDetMessage(warning);
            }
        }

        // The alter phase runs last, so earlier warnings are already in returnObj when it succeeds
        // and returns early.
        if (propertiesPayload.getIsAlterRequired()) {
            _logger.debug("Alter Server is required");
            try {
                IFedServerConnection alteredFedServer =
                    _fedServerDAO.alterFedServer(fedServer);

                returnObj.setObject(alteredFedServer);
                // On success the altered server from the DAO is returned directly, skipping the
                // refetch below.
                return returnObj;
            } catch (Exception e) {
                DetailedWarning warning = new DetailedWarning();
                warning.setLabel("Unable to Alter Federation Server security, scheduling or connection pooling properites");
                warning.setDetails(e.getMessage());
                _logger.debug("Adding alter server failure warning: {}",
                    e.getMessage());
                returnObj.addDetMessage(warning);
            }
        }

        // Reached when no alter was requested or the alter failed. Reloads the server by its
        // connection ID so the caller sees current values. Only FedServerConnectionException is
        // absorbed, leaving the object unset; any other exception propagates out of the method.
        try {
            returnObj.setObject(_fedServerDAO.getFedServerById(
                fedServer.getServerConnectionId()));
        } catch (FedServerConnectionException e) {
            // Do nothing; we just won't send the ServerConnection embedded in
            // the returnObj
        }

        return returnObj;
    }

    /**
     * Every exception from the DAO, including FedServerConnectionException, is logged with only
     * its message and rethrown as FedServerAdminException. Callers never see the connection
     * exception from this path.
     */
    public void setPropertiesForInstance(String serverConnId,
                                         List<IIOMServerInformation> properties)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            _fedServerDAO.setPropertiesForInstance(serverConnId, properties);
        } catch (Exception e) {
            _logger.error(
                "An error occurred when setting properties for " + serverConnId + " :" +
                    e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Only FedServerIomException is translated into FedServerAdminException; connection failures
     * and unchecked exceptions from the DAO propagate unchanged.
     */
    public IIOMServerInformation[] getAvailableIOMServerInformation(String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.getAvailableIOMServerInformation(serverConnId);
        } catch (FedServerIomException e) {
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Straight pass-through; the DAO's exceptions reach the caller without logging or wrapping.
     */
    @Override
    public String getCurrentUser(String serverConnId)
        throws FedServerConnectionException {
        return _fedServerDAO.getCurrentUsername(
            serverConnId);
    }

    /**
     * Like continueServer below, this passes DAO exceptions through untouched, unlike the stop
     * methods that follow, which log and wrap everything.
     */
    @Override
    public String pauseServer(String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        return _fedServerDAO.pauseServer(serverConnId);
    }

    @Override
    public String continueServer(String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        return _fedServerDAO.continueServer(serverConnId);
    }

    /**
     * Any failure, connection errors included, is logged with its stack trace and wrapped in
     * FedServerAdminException.
     */
    @Override
    public String deferredStopServer(String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.deferredStopServer(serverConnId);
        } catch (Exception e) {
            _logger.error("Failed to quiesce server " + serverConnId, e);
            throw new FedServerAdminException(e);
        }
    }

    @Override
    public String stopServer(String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.stopServer(serverConnId);
        } catch (Exception e) {
            _logger.error("Failed to stop server " + serverConnId, e);
            throw new FedServerAdminException(e);
        }
    }

    /**
     * The raw DAO result is converted into the response model by FsModelUtils. A failure in either
     * the query or the conversion is logged and wrapped the same way.
     */
    @Override
    public QueryCurrentSessionsRsp queryCurrentSessionsAll(
        String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return FsModelUtils.toQueryCurrentSessionsRsp(
                _fedServerDAO.queryCurrentSessionsAll(serverConnId));
        } catch (Exception e) {
            _logger.error("An error occurred when querying session for server " +
                serverConnId, e);
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Same as queryCurrentSessionsAll, but the DAO filters the sessions by client name.
     */
    @Override
    public QueryCurrentSessionsRsp queryCurrentSessionsByClientName(
        String serverConnId, String clientName)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return FsModelUtils.toQueryCurrentSessionsRsp(
                _fedServerDAO.queryCurrentSessionsByClientName(
                    serverConnId, clientName));
        } catch (Exception e) {
            _logger.error("An error occurred when querying current session for server " +
                serverConnId, e);
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Clients are converted with FsModelUtils.toQueryCurrentClientsRsp; any failure becomes
     * FedServerAdminException.
     */
    @Override
    public QueryCurrentClientsRsp queryCurrentClients(
        String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return FsModelUtils.toQueryCurrentClientsRsp(
                _fedServerDAO.queryCurrentClients(serverConnId));
        } catch (Exception e) {
            _logger.error("An error occurred when querying current client for server " +
                serverConnId, e);
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Issues two separate DAO queries, clients first and then all sessions, because Java evaluates
     * arguments left to right. It merges them into one response. A failure in either query aborts
     * the whole call, and the exception itself is not passed to the log.
     */
    public QueryCurrentInfoRsp queryCurrentInfo(
        String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return FsModelUtils.toQueryCurrentInfoRsp(
                _fedServerDAO.queryCurrentClients(serverConnId),
                _fedServerDAO.queryCurrentSessionsAll(serverConnId));
        } catch (Exception e) {
            _logger.error("An error occurred when querying current client for server {}",
                serverConnId);
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Session IDs arrive as strings and are converted to UUIDs before the DAO call. The UUIDs the
     * DAO returns are converted back to strings for the caller. A conversion failure is handled
     * like a DAO failure: it is logged with the full ID list joined by ", " and wrapped in
     * FedServerAdminException.
     */
    @Override
    public String[] endSessions(
        String serverConnId, String[] sessionIds)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            UUID[] failedSessionIds = _fedServerDAO.endSessions(
                serverConnId, FsModelUtils.stringsToUuids(sessionIds));
            return FsModelUtils.uuidsToStrings(failedSessionIds);
        } catch (Exception e) {
            _logger.error(
                "An error occurred when ending server " + serverConnId + "'s sessions: " +
                    StringUtils.join(sessionIds, ", "),
                e);
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Unlike endSessions, this needs no UUID conversion: client names go to the DAO as strings,
     * and its string array is returned as is.
     */
    @Override
    public String[] endSessionsByClientName(
        String serverConnId, String[] clientNames)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.endSessionsByClientName(
                serverConnId, clientNames);
        } catch (Exception e) {
            _logger.error(
                "An error occurred when ending sessions " + StringUtils.join(clientNames,
                    ", ") + " from " + serverConnId + " :" + e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Reads the SQL logging settings. Failures are logged by message only, without a stack trace,
     * and wrapped in FedServerAdminException.
     */
    @Override
    public IFedServerLoggerArmAttributes queryLoggerArmAttributes(
        String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.queryLoggerArmAttributes(serverConnId);
        } catch (Exception e) {
            _logger.error("An error occurred when querying logger for " + serverConnId +
                " :" + e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Also used by updateFedServerProperties, which turns the wrapped exception thrown here into a
     * warning.
     */
    @Override
    public void setLoggerArmAttributes(
        String serverConnId, IFedServerLoggerArmAttributes attrs)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            _fedServerDAO.setLoggerArmAttributes(serverConnId, attrs);
        } catch (Exception e) {
            _logger.error("An error occurred when setting logger for " + serverConnId +
                " :" + e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Queries state through an existing server connection, identified by serverConnId.
     */
    @Override
    public String queryServerState(
        String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.queryServerState(serverConnId);
        } catch (Exception e) {
            _logger.error("An error occurred when querying server state " + serverConnId +
                " :" + e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    /**
     * Queries state using explicit credentials instead of an existing connection. The password
     * array is passed to the DAO as is, and the log line names only the server and user.
     */
    @Override
    public String queryServerState(
        String serverId, String userName, char []password, String domain)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.queryServerState(serverId, userName, password, domain);
        } catch (Exception e) {
            _logger.error("An error occurred when querying server state of " +
                serverId + " for " + userName + " :" + e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    @Override
    public IFedServerIomAttributes queryIomAttributes(
        String serverConnId)
        throws FedServerConnectionException, FedServerAdminException {
        try {
            return _fedServerDAO.queryIomAttributes(serverConnId);
        } catch (Exception e) {
            _logger.error("An error occurred when querying IOM Attributes of " +
                serverConnId + " :" + e.getMessage());
            throw new FedServerAdminException(e);
        }
    }

    /**
     * This and the data service methods down to renameDataService are plain pass-throughs:
     * DataServiceException and connection errors come straight from the DAO with no logging here.
     */
    @Override
    public IDataService[] getDataServices(String serverConnId)
        throws FedServerConnectionException, DataServiceException {
        return _dataServiceDAO.getDataServices(serverConnId);
    }

    @Override
    public IDataService getDataService(String serverConnId, String dataServiceName)
        throws FedServerConnectionException, DataServiceException {
        return _dataServiceDAO.getDataService(serverConnId, dataServiceName);
    }

    @Override
    public IDataService addDataService(IDataService dataServiceToAdd)
        throws FedServerConnectionException, DataServiceException {
        return _dataServiceDAO.addDataService(dataServiceToAdd);
    }

    @Override
    public IDataService editDataService(IDataService dataServiceToEdit)
        throws FedServerConnectionException, DataServiceException {
        return _dataServiceDAO.editDataService(dataServiceToEdit);
    }

    /**
     * The restrict and force flags are forwarded unchanged; their effect is decided by the DAO.
     */
    @Override
    public void deleteDataService(String serverConnId, String dataServiceName,boolean restrict,
                                  boolean force)
        throws FedServerConnectionException, DataServiceException {
        _dataServiceDAO.deleteDataService(serverConnId, dataServiceName,restrict,force);
    }

    @Override
    public IDataService renameDataService(String serverConnId, String dataServiceName,
                                          String newDataServiceName)
        throws FedServerConnectionException, DataServiceException {
        return _dataServiceDAO.renameDataService(
            serverConnId, dataServiceName, newDataServiceName);
    }

    /**
     * Returns null without contacting the database when the data service reports no details
     * available. A null dataService fails with NullPointerException before any DAO call.
     */
    @Override
    public DataServiceDetailsPayload getDataServiceDetails(String serverConnId,
                                                           String dataServiceName,
                                                           IDataService dataService)
        throws FedServerConnectionException, DataServiceException {
        if (dataService.getIsDetailsAvailable()) {
            return _nativeDBDAO.getDataServiceDetails(serverConnId,
                dataServiceName,
                dataService);
        }
        return null;
    }

    /**
     * Returns null when details are unavailable. Only SQLException is translated: into
     * TableException with no message, code NOT_FOUND and the path built from the data service,
     * catalog, schema and table.
     */
    @Override
    public TableDetailsPayload getTableDetails(IDataService dataService, String catalog,
                                               String schema, String table)
        throws FedServerConnectionException, TableException {
        if (dataService.getIsDetailsAvailable()) {
            try {
                return _nativeDBDAO.getTableDetails(dataService, catalog, schema, table);
            } catch (SQLException e) {
                String fullPath =
                    FsUtils.generateFullyQualifiedName(dataService.toString(), catalog,
                        schema, table);
                _logger.error("Failed to get table details for " + fullPath, e);
                throw new TableException(null, e, dataService.getServerConnectionId(),
                    FedServerObjectExceptionCode.NOT_FOUND,
                    fullPath);
            }
        }
        return null;
    }


    /**
     * Any failure, including a connection error, is swallowed without logging and turned into a
     * null result. Callers cannot tell "no types" from "lookup failed" except by null.
     */
    @Override
    public String[] getSupportedColumnTypes(String serverConnId,
                                            String dataServiceName, String catalogName,
                                            String schemaName) {
        try {
            return _nativeDBDAO.getSupportedColumnTypes(
                serverConnId, dataServiceName, catalogName, schemaName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The argument order is name first, then connection ID, the reverse of most other methods
     * here.
     */
    @Override
    public String getDataServiceDefaultDriver(String dataServiceName, String serverConnId)
        throws FedServerConnectionException, DataServiceException {
        return _dataServiceDAO.getDataServiceDefaultDriver(dataServiceName,
            serverConnId);
    }

    /**
     * Null-safe. Example: a data service of type SASHDAT gives isBase false and isSASHDAT true, so
     * this returns true; a null data service gives false.
     */
    public static boolean isBaseOrSASHDAT(IDataService dataService) {
        return isBase(dataService) || isSASHDAT(dataService);
    }

    /**
     * Compares the item type by reference, which is how enum constants are compared. A null data
     * service yields false instead of throwing.
     */
    public static boolean isBase(IDataService dataService) {
        boolean retVal = false;
        if (dataService != null) {
            retVal = dataService.getItemType() == ServiceType.BASE;
        }
        return retVal;
    }

    public static boolean isSASHDAT(IDataService dataService) {
        boolean retVal = false;
        if (dataService != null) {
            retVal = dataService.getItemType() == ServiceType.SASHDAT;
        }
        return retVal;
    }

    /**
     * Same null-safe pattern as isBase, for the MDS service type.
     */
    public static boolean isMDS(IDataService dataService) {
        boolean retVal = false;
        if (dataService != null) {
            retVal = dataService.getItemType() == ServiceType.MDS;
        }
        return retVal;
    }

    /**
     * BASE and SASHDAT services read catalogs through the data service DAO; every other type goes
     * through getCatalogsNative.
     */
    public ICatalogList getCatalogs(
        IDataService dataService)
        throws FedServerConnectionException, CatalogException {
        try {
            if (isBaseOrSASHDAT(dataService)) {
                return _dataServiceDAO.getCatalogs(
                    dataService);
            } else {
                return getCatalogsNative(dataService);
            }
        } catch (Exception e) {
            String fullPath = FsUtils.generateFullyQualifiedName(dataService.toString());
            _logger.error("Failed to get table details for " + fullPath, e);
            // A CatalogException is rethrown unchanged. This keeps the isNative flag and GET code
            // set by getCatalogsNative instead of rewrapping them as NOT_FOUND. Every other
            // exception, connection errors included, is wrapped.
            if(e instanceof CatalogException) {
                throw (CatalogException)e;
            }
            throw new CatalogException(
                "An error occurred when getting catalogs.", e,
                dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND,
                fullPath);
        }
    }

    /**
     * Returns the catalog as created by the DAO. Failures are wrapped with code CREATE and the
     * catalog's own fully qualified name.
     */
    public ICatalog createCatalog(
        ICatalog catalog)
        throws FedServerConnectionException, CatalogException {
        try {
            return _dataServiceDAO.createCatalog(catalog);
        } catch (Exception e) {
            String fullPath = catalog.getFullyQualifiedName();
            _logger.error("Failed to create catalog for " + fullPath, e);
            throw new CatalogException(
                "An error occurred when getting catalogs.", e, catalog.getServerConnectionId(),
                FedServerObjectExceptionCode.CREATE,
                fullPath);
        }
    }

    /**
     * Lists catalogs through a specific DSN connection. The exception raised on failure carries
     * the connection ID but no object path.
     */
    @Override
    public ICatalogList getDSNCatalogs(String connectionID,IDataService dataService)
        throws FedServerConnectionException, CatalogException {
        try {
            return _nativeDBDAO.getCatalogs(connectionID, dataService);
        } catch (Exception e) {
            _logger.error("Failed to get DSN catalogs for " + connectionID, e);
            throw new CatalogException(
                "Unable to retrieve catalog list.", e, connectionID,
                FedServerObjectExceptionCode.NOT_FOUND);
        }
    }

    /**
     * Any failure is wrapped with code DELETE, with the plain catalog name as the path.
     */
    @Override
    public void deleteCatalog(String serverConnId, String catalogName,boolean restrict,
                              boolean force)
        throws FedServerConnectionException, CatalogException {
        try {
            _dataServiceDAO.deleteCatalog(serverConnId, catalogName,restrict,force);
        } catch (Exception e) {
            _logger.error("Failed to delete catalog for " + catalogName, e);
            throw new CatalogException(
                "An error occurred when deleting catalog.", e, serverConnId,
                FedServerObjectExceptionCode.DELETE,
                catalogName);
        }
    }

    /**
     * Uses boxed Boolean flags, unlike the primitive booleans of deleteCatalog and
     * deleteDataService. Whatever the DAO does with them is passed straight through.
     */
    @Override
    public void deleteSchema(String serverConnId, String catalogName, String schemaName,Boolean restrict,
                             Boolean force)
        throws FedServerConnectionException, SchemaException {
        try {
            _dataServiceDAO.deleteSchema(serverConnId, catalogName, schemaName,restrict,force);
        } catch (java.sql.SQLException sqlEx) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(catalogName, schemaName);
            _logger.error("Failed to delete schema for " + fullPath, sqlEx);
            throw new SchemaException(sqlEx);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(catalogName, schemaName);
            _logger.error("Failed to delete schema for " + fullPath, e);
            throw new SchemaException(
                "An error occurred when deleting schema.", e, serverConnId,
                FedServerObjectExceptionCode.DELETE, fullPath);
        }
    }

    /**
     * Renames, then reads the schema back under its new name so the caller gets fresh state.
     */
    public ISchema renameSchema(String serverConnId, String catalogName,
        String oldSchemaName, String newSchemaName)
        throws FedServerConnectionException, SchemaException {
        try {
            _dataServiceDAO.renameSchema(serverConnId, catalogName, oldSchemaName,
                newSchemaName);
            // If this read-back fails, the caller gets an exception even though the rename call
            // already returned without error.
            return _dataServiceDAO.getSchema(serverConnId, catalogName,
                newSchemaName);
        } catch (SQLException sqlEx) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(catalogName, oldSchemaName);
            _logger.error("Failed to rename default schema for " + fullPath, sqlEx);
            throw new SchemaException(sqlEx);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(catalogName, oldSchemaName);
            _logger.error("Failed to rename schema for " + fullPath, e);
            throw new SchemaException(
                "An error occurred when renaming schema.", e, serverConnId,
                FedServerObjectExceptionCode.RENAME, fullPath);
        }
    }

    /**
     * Finds every DSN whose default schema is the old name, then points each at the new name in
     * list order. A failure partway stops the loop: the DSNs handled before it keep their change
     * and the rest keep the old name.
     */
    @Override
    public void renameDefaultSchema(
        String serverConnId, String dataServiceName, IDataService dataService,
        String newSchemaName, String oldSchemaName)
        throws FedServerConnectionException, SchemaException {
        // Built before the try so that all three catch blocks can report the same path.
        String fullPath = FsUtils.generateFullyQualifiedName(dataService.toString(),
            oldSchemaName);
        try {
            List<String> dsnList = _nativeDBDAO.getDSNsWithDefaultSchema(
                serverConnId, dataServiceName, dataService, oldSchemaName);
            // Example: for DSNs [a, b], a is renamed first; if b then throws
            // DataSourceNameException, the method throws SchemaException with a already updated.
            for (int i = 0; i < dsnList.size(); i++) {
                String dsnName = dsnList.get(i);
                _dataSourceNameDAO.renameDefaultSchema(
                    serverConnId, dataServiceName, dsnName, dataService, newSchemaName);
            }
        } catch (SQLException e) {
            _logger.error("Failed to rename default schema for " + fullPath, e);
            throw new SchemaException(
                "An error occurred when renaming default schema.", e, serverConnId,
                FedServerObjectExceptionCode.RENAME, fullPath);
        } catch (FedServerConnectionException e) {
            _logger.error("Failed to rename default schema {}. Failed to connect server for {} ",
               fullPath,e.getLocalizedMessage());
            throw new SchemaException(
              "An error occurred when renaming default schema.", e, serverConnId,
              FedServerObjectExceptionCode.RENAME, fullPath);
        } catch (DataSourceNameException e) {
            _logger.error("Failed to rename default schema {}. Failed to get DSN for {} ",
              fullPath,e.getLocalizedMessage());
            throw new SchemaException(
              "An error occurred when renaming default schema.", e, serverConnId,
              FedServerObjectExceptionCode.RENAME, fullPath);
        }
    }

    /**
     * The original name locates the schema to update. The read-back then uses the updated schema's
     * name, so a renamed schema is found under its new name. Any failure is reported with code
     * RENAME, whatever property changed.
     */
    @Override
    public ISchema updateSchemaProperties(ISchema updatedSchema,
                                          String originalSchemaName)
        throws FedServerConnectionException, SchemaException {
        try {
            _dataServiceDAO.updateSchema(updatedSchema, originalSchemaName);
            return _dataServiceDAO.getSchema(
                updatedSchema.getDataService().getServerConnectionId(),
                updatedSchema.getCatalogName(), updatedSchema.getSchemaName());
        } catch (Exception e) {
            String fullPath = updatedSchema.getFullyQualifiedName();
            _logger.error("Failed to update schema properties for " + fullPath, e);
            throw new SchemaException(
                "An error occurred when updating schema properties.", e,
                updatedSchema.getServerConnectionId(),
                FedServerObjectExceptionCode.RENAME, fullPath);
        }
    }

    /**
     * Same rename-then-read pattern as renameSchema. Any failure in either step is reported
     * against the old catalog name with code RENAME.
     */
    @Override
    public ICatalog renameCatalog(String serverConnId, String oldCatalogName,
                                  String newCatalogName)
        throws FedServerConnectionException, CatalogException {
        try {
            _dataServiceDAO.renameCatalog(serverConnId, oldCatalogName, newCatalogName);
            return _dataServiceDAO.getCatalog(serverConnId, newCatalogName);
        } catch (Exception e) {
            _logger.error("Failed to rename catalog for " + oldCatalogName, e);
            throw new CatalogException(
                "An error occurred when renaming catalog.", e, serverConnId,
                FedServerObjectExceptionCode.RENAME,
                oldCatalogName);
        }
    }

    /**
     * Applies the catalog's metadata connection setting, then reloads the catalog by name.
     * Failures use code MODIFY and the plain catalog name.
     */
    @Override
    public ICatalog updateMedadataConnectionUsedForCatalog(ICatalog catalog)
            throws FedServerConnectionException, CatalogException {
        try {
            _dataServiceDAO.updateMedadataConnectionUsedForCatalog(catalog);
            return _dataServiceDAO.getCatalog(catalog.getServerConnectionId(), catalog.getName());
        } catch (Exception e) {
            _logger.error("Failed to alter catalog metacon option for " + catalog.getName(), e);
            throw new CatalogException(
                    "An error occurred when alterring catalog metacon option.", e, catalog.getServerConnectionId(),
                    FedServerObjectExceptionCode.MODIFY,
                    catalog.getName());
        }
    }

    /**
     * Routes by type like getCatalogs, but has no rethrow check. A SchemaException from the native
     * path is wrapped a second time, with code GET.
     */
    @Override
    public ISchema[] getSchemas(
        IDataService dataService,
        String catalog)
        throws FedServerConnectionException, SchemaException {
        try {
            if (isBaseOrSASHDAT(dataService)) {
                return _dataServiceDAO.getSchemas(dataService, catalog);
            } else {
                return getSchemasNative(dataService, catalog);
            }
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalog);
            _logger.error("Failed to get schemas for " + fullPath, e);
            throw new SchemaException(
                "An error occurred when getting schemas.", e,
                dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.GET, fullPath);
        }
    }

    /**
     * Fetches the data service's own schema list first and passes it to the native DAO together
     * with the DSN connection ID.
     */
    @Override
    public ISchema[] getDSNSchemas(IDataService dataService, String connectionID,
                                   String catalog)
        throws FedServerConnectionException, SchemaException {
        try {
            return _nativeDBDAO.getSchemas(connectionID, dataService, catalog,
                _dataServiceDAO.getSchemas(dataService, catalog));
        } catch (Exception e) {
            // The catch tolerates a null data service: the path starts from "" and the exception
            // gets a null server connection ID.
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService == null ? "" :
                    dataService.toString(), catalog);
            _logger.error("Failed to get schemas using DSN connection " + connectionID +
                " for " + fullPath, e);
            throw new SchemaException(
                "An error occurred when getting schemas using DSN connection.", e,
                dataService == null ? null : dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.GET, fullPath);
        }
    }

    /**
     * Only SQLException is translated, with code VALIDATE; connection errors from the DAO
     * propagate unchanged.
     */
    @Override
    public ValidateSchemaRsp validateSchema(ISchema schema)
            throws FedServerConnectionException, SchemaException {
        ValidateSchemaRsp out = null;
        try {
            out = _nativeDBDAO.validateSchema(schema);
            return out;
        } catch (SQLException e) {
               String fullPath = schema.getFullyQualifiedName();
               _logger.error("Failed to validate schemas " + fullPath, e);
               throw new SchemaException(
                       "An error occurred when validating schemas.", e,
                       schema.getServerConnectionId(),
                       FedServerObjectExceptionCode.VALIDATE, fullPath);
        }
    }

    /**
     * Passes null as the DAO's first argument and filters by the given text. The error path covers
     * only the data service and catalog, not the schema.
     */
    @Override
    public IFSObject[] filterTableObjects(
        IDataService dataService,
        String catalog, String schema, String filter)
        throws FedServerConnectionException, TableException {
        try {
            return _dataServiceDAO.filterFSObjects(null, dataService,
                catalog, schema, filter);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalog);
            _logger.error("Failed to filter tables for " + fullPath, e);
            throw new TableException(
                "An error occurred when filtering tables.", e,
                dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND, fullPath);
        }
    }

    /**
     * Same as filterTableObjects without a filter: the DAO gets null as its first argument, and
     * failures report the data service and catalog path with code NOT_FOUND.
     */
    @Override
    public IFSObject[] getTableObjects(
        IDataService dataService,
        String catalog, String schema)
        throws FedServerConnectionException, TableException {
        try {
            return _dataServiceDAO.getFSObjects(null, dataService,
                catalog, schema);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalog);
            _logger.error("Failed to get tables for " + fullPath, e);
            throw new TableException(
                "An error occurred when getting tables.", e,
                dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND,
                fullPath);
        }
    }

    /**
     * DSN-scoped variant that locates tables from the schema object and the DSN connection ID,
     * reporting failures against the schema's fully qualified name.
     */
    @Override
    public IFSObject[] filterDSNTableObjects(ISchema schema, String filter,
                                             String connectionID)
        throws FedServerConnectionException, TableException {
        try {
            return _dataServiceDAO.filterFSObjects(schema, filter, connectionID);
        } catch (Exception e) {
            String fullPath = schema.getFullyQualifiedName();
            _logger.error("Failed to filter tables for " + fullPath, e);
            throw new TableException(
                "An error occurred when filtering tables.", e,
                schema.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND,
                fullPath);
        }
    }

    /**
     * Argument order to the DAO is connection ID first, then schema, unlike filterDSNTableObjects.
     */
    @Override
    public IFSObject[] getDSNTableObjects(ISchema schema, String connectionID)
        throws FedServerConnectionException, TableException {
        try {
            return _dataServiceDAO.getTableObjects(connectionID, schema);
        } catch (Exception e) {
            String fullPath = schema.getFullyQualifiedName();
            _logger.error("Failed to get tables for " + fullPath, e);
            throw new TableException(
                "An error occurred when getting tables.", e,
                schema.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND,
                fullPath);
        }
    }

    /**
     * Failures are wrapped as TableException with code NOT_FOUND and the full four-part path of
     * the cached object.
     */
    @Override
    public ICache getCache(
        IDataService dataService,
        String catalogName, String schemaName, String objectName)
        throws FedServerConnectionException, TableException {
        try {
            return _dataServiceDAO.getCache(
                dataService, catalogName, schemaName, objectName);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName,
                    schemaName, objectName);
            _logger.error("Failed to get tables for " + fullPath, e);
            throw new TableException(
                "An error occurred when getting tables.", e,
                dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND, fullPath);
        }
    }

    /**
     * This and the cache methods below, except refreshCache, pass DAO exceptions straight through
     * without logging.
     */
    @Override
    public IFSObject createCache(ICache cache)
        throws FedServerConnectionException, TableException {
        return _dataServiceDAO.createCache(cache);
    }

    @Override
    public String[] validateCreateCache(ICache cache)
        throws FedServerConnectionException, TableException {
        return _dataServiceDAO.validateCreateCache(cache);
    }

    /**
     * The force flag is forwarded unchanged; the DAO returns the affected object.
     */
    @Override
    public IFSObject deleteCache(
        IDataService dataService,
        String catalogName, String schemaName, String objectName,boolean force)
        throws FedServerConnectionException, TableException {
        return _dataServiceDAO.deleteCache(dataService, catalogName, schemaName,
            objectName,force);
    }

    /**
     * Refreshes one cached object and returns its updated state. Failures are reported with code
     * NOT_FOUND and the four-part path.
     */
    @Override
    public ICache refreshCache(
        IDataService dataService,
        String catalogName, String schemaName, String objectName)
        throws FedServerConnectionException, TableException {
        try {
            return _dataServiceDAO.refreshCache(dataService, catalogName,
                schemaName, objectName);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName,
                    schemaName, objectName);
            _logger.error("Failed to refresh cache for " + fullPath, e);
            throw new TableException(
                "An error occurred when refreshing cache.", e,
                dataService.getServerConnectionId(),
                FedServerObjectExceptionCode.NOT_FOUND,
                fullPath);
        }
    }

    @Override
    public ICache enableCache(
        IDataService dataService,
        String catalogName, String schemaName, String objectName)
        throws FedServerConnectionException, TableException {
        return _dataServiceDAO.enableCache(dataService, catalogName,
            schemaName, objectName);
    }

    @Override
    public ICache disableCache(
        IDataService dataService,
        String catalogName, String schemaName, String objectName)
        throws FedServerConnectionException, TableException {
        return _dataServiceDAO.disableCache(dataService, catalogName,
            schemaName, objectName);
    }

    /**
     * Acts on every cache of the server connection in one DAO call.
     */
    @Override
    public void purgeCaches(String serverConnId)
        throws FedServerConnectionException, TableException {
        _dataServiceDAO.purgeCaches(serverConnId);
    }

    /**
     * Looks up metadata for one object by name, passing null, null and false for the DAO's
     * trailing arguments. SQLException reaches the caller directly, as declared.
     */
    @Override
    public List<TableMetadata> getFSObjectByName(IDataService dataService,
                                                 String catalogName, String schemaName,
                                                 String objectName)
      throws SQLException, FedServerConnectionException {
      return
        _nativeDBDAO.getTableMetadata(dataService, catalogName, schemaName, objectName,
          null, null, false);
    }

    /**
     * Returns the DAO's Object array unchanged. Any failure is wrapped with code CREATE and the
     * four-part path of the new view.
     */
    @Override
    public Object[] createTsSqlView(IDataService dataService, String catalogName,
                                    String schemaName, String viewName, String securityType,
                                    String tssqlSyntaxSql)
        throws FedServerConnectionException, TableException {
        try {
            return
                _nativeDBDAO.createTsSqlViewWithWarningMsg(
                    dataService, catalogName, schemaName, viewName, securityType,
                    tssqlSyntaxSql);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName,
                    schemaName, viewName);
            _logger.error("Failed to create ts SQL view for " + fullPath, e);
            TableException te =
                new TableException(
                    "An error occurred when creating view.", e,
                    dataService.getServerConnectionId(),
                    FedServerObjectExceptionCode.CREATE, fullPath);
            throw te;
        }
    }

    /**
     * Builds a view from an existing table object; DAO exceptions pass through unchanged.
     */
    @Override
    public IFSObject createTsSqlViewFromTable(IFSObject srcTable, String viewName,
                                              String securityType)
        throws FedServerConnectionException, TableException {
        return
            _nativeDBDAO.createTsSqlViewFromTable(srcTable, viewName, securityType);
    }

    /**
     * Changes only the view's security type; failures use code MODIFY.
     */
    @Override
    public IFSObject editTsSqlView(IDataService dataService, String catalogName,
                                   String schemaName, String viewName, String newSecurityType)
        throws FedServerConnectionException, TableException {
        try {
            return
                _nativeDBDAO.editTsSqlView(dataService, catalogName, schemaName, viewName,
                    newSecurityType);
        } catch (Exception e) {
            String fullPath =
                FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName,
                    schemaName, viewName);
            _logger.error("Failed to edit ts SQL view for " + fullPath, e);
            TableException te =
                new TableException(
                    "An error occurred when editing view.", e,
                    dataService.getServerConnectionId(),
                    FedServerObjectExceptionCode.MODIFY, fullPath);
            throw te;
        }
    }

    /**
     * Only SQLException is translated, with code DELETE; connection errors propagate unchanged.
     */
    @Override
    public void dropTsSqlView(IFSObject view)
        throws FedServerConnectionException, TableException {
        try {
            _nativeDBDAO.dropTsSqlView(view);
        } catch (SQLException e) {
            String fullPath = view.getFullyQualifiedName();
            _logger.error("Failed to drop ts SQL view for " + fullPath, e);
            TableException te =
                new TableException(
                    "An error occurred when dropping view.", e,
                    view.getServerConnectionId(),
                    FedServerObjectExceptionCode.DELETE, fullPath);
            throw te;
        }
    }

    /**
     * Any failure is wrapped with code GET and the view's fully qualified name.
     */
    @Override
    public String getViewDefinition(IFSObject view)
        throws FedServerConnectionException, TableException {
        try {
            return _nativeDBDAO.getViewDefinition(view);
        } catch (Exception e) {
            String fullPath = view.getFullyQualifiedName();
            _logger.error("Failed to get view definition for " + fullPath, e);
            TableException te =
                new TableException(
                    "An error occurred when getting view definition.", e,
                    view.getServerConnectionId(),
                    FedServerObjectExceptionCode.GET, fullPath);
            throw te;
        }
    }

    /**
     * Same handling as getViewDefinition, for any object type.
     */
    @Override
    public String getDefinition(IFSObject object)
        throws FedServerConnectionException, TableException {
        try {
            return _nativeDBDAO.getDefinition(object);
        } catch (Exception e) {
            String fullPath = object.getFullyQualifiedName();
            _logger.error("Failed to get definition for " + fullPath, e);
            TableException te =
                new TableException(
                    "An error occurred when getting definition.", e,
                    object.getServerConnectionId(),
                    FedServerObjectExceptionCode.GET, fullPath);
            throw te;
        }
    }

    /**
     * Passes null as the data service name to list DSNs across the server connection. Every
     * failure, connection errors included, becomes DataSourceNameException.
     */
    @Override
    public IDataSourceName[] getDataSourceNames(String serverConnId)
        throws FedServerConnectionException, DataSourceNameException {
        try {
            return _dataSourceNameDAO.getDataSourceNames(serverConnId, null);
        } catch (Exception e) {
            _logger.error("Failed to get data source names for " + serverConnId, e);
            throw new DataSourceNameException(
                "An error occurred when getting DSNs.", e);
        }
    }

    /**
     * Returns the first matching DSN, or null when the lookup returns an empty array.
     */
    @Override
    public IDataSourceName getDataSourceName(String serverConnId, String dataServiceName,
                                             String dsnName)
        throws FedServerConnectionException, DataSourceNameException {
        IDataSourceName[] dsns = null;
        IDataSourceName dsn = null;
        try {
            dsns = _dataSourceNameDAO.getDataSourceNames(
                serverConnId, dataServiceName, dsnName);
        } catch (Exception e) {
            _logger.error("Failed to get data source names for " + serverConnId, e);
            throw new DataSourceNameException(
                "An error occurred when getting DSNs.", e);
        }
        // Example: a lookup returning [x, y] yields x; an empty array leaves dsn null.
        if (dsns.length > 0) {
            dsn = dsns[0];
        }
        return dsn;

    }

    /**
     * Lists only the DSNs of one data service. The log line names both the connection and the data
     * service.
     */
    @Override
    public IDataSourceName[] getDataSourceNames(String serverConnId,
                                                String dataServiceName)
        throws FedServerConnectionException, DataSourceNameException {
        try {
            return _dataSourceNameDAO.getDataSourceNames(
                serverConnId, dataServiceName);
        } catch (Exception e) {
            _logger.error("Failed to get data source names for " + serverConnId +
                "; DataService:" + dataServiceName, e);
            throw new DataSourceNameException(
                "An error occurred when getting DSNs for data service.", e);
        }
    }

    /**
     * Add and group-add are pass-throughs; DSN exceptions come straight from the DAO.
     */
    @Override
    public IDataSourceName addDataSourceName(IDataSourceName dataSourceName)
        throws FedServerConnectionException, DataSourceNameException {
        return _dataSourceNameDAO.addDataSourceName(dataSourceName);
    }

    @Override
    public IDataSourceName addGroupDataSourceName(IDataSourceName dataSourceName)
      throws FedServerConnectionException, DataSourceNameException {
      return _dataSourceNameDAO.addGroupDataSourceName(dataSourceName);
    }

    /**
     * Unlike the add methods, any failure here is logged and rewrapped as DataSourceNameException.
     */
    @Override
    public IDataSourceName editDataSourceName(IDataSourceName dataSourceNameToEdit)
        throws FedServerConnectionException, DataSourceNameException {
        try {
            return _dataSourceNameDAO.editDataSourceName(dataSourceNameToEdit);
        } catch (Exception e) {
            _logger.error(
                "Failed to edit DataSourceName " + dataSourceNameToEdit, e);
            throw new DataSourceNameException(
                "An error occurred when editing dataSourceName.", e);
        }
    }

    @Override
    public IDataSourceName editGroupDataSourceName(IDataSourceName dataSourceNameToEdit)
      throws FedServerConnectionException, DataSourceNameException {
      return _dataSourceNameDAO.editGroupDataSourceName(dataSourceNameToEdit);
    }

    /**
     * Single delete passes DAO exceptions through. The batch variant below declares only the
     * connection exception and returns a DSNDeleteResult.
     */
    @Override
    public void deleteDataSourceName(String serverConnId, String dataSourceName, boolean force)
        throws FedServerConnectionException, DataSourceNameException {
        _dataSourceNameDAO.deleteDataSourceName(serverConnId, dataSourceName, force);
    }

    @Override
    public DSNDeleteResult deleteDataSourceNames(String serverConnId, String[] dataSourceNames, boolean force)
        throws FedServerConnectionException {
        return _dataSourceNameDAO.deleteDataSourceNames(serverConnId,
            dataSourceNames, force);
    }

    /**
     * Returns the DSN as renamed by the DAO; any failure is wrapped.
     */
    @Override
    public IDataSourceName renameDataSourceName(
        String serverConnId, String dataSourceName, String newDataSourceName)
        throws FedServerConnectionException, DataSourceNameException {
        try {
            return _dataSourceNameDAO.renameDataSourceName(
                serverConnId, dataSourceName, newDataSourceName);
        } catch (Exception e) {
            _logger.error("Failed to rename DataSourceName " + dataSourceName +
                " for " + serverConnId, e);
            throw new DataSourceNameException(
                "An error occurred when renaming dataSourceName.", e);
        }
    }

    /**
     * Replaces a group DSN's definition with the new one; any failure is logged with both objects
     * and wrapped.
     */
    @Override
    public IDataSourceName updateGroupDataSourceName(
      IDataSourceName currDataSourceName, IDataSourceName newDataSource)
      throws FedServerConnectionException, DataSourceNameException {
      try {
        return _dataSourceNameDAO.updateGroupDataSourceName(currDataSourceName, newDataSource);
      } catch (Exception e) {
        _logger.error("Failed to rename update " + currDataSourceName +
          " for " + newDataSource, e);
        throw new DataSourceNameException(
          "An error occurred when updating group dataSourceName.", e);
      }

    }

    /**
     * The memory limit string is passed to the DAO unparsed; any failure becomes
     * DataServiceException.
     */
    @Override
    public void updateMemoryLimitDataService(IDataService dataService,
                                             String memoryLimit)
        throws FedServerConnectionException, DataServiceException {
        try {
            _nativeDBDAO.updateMemoryLimitDataService(dataService, memoryLimit);
        } catch (Exception e) {
            _logger.error(
                "Failed to update memory limit of " + dataService + " to " +
                    memoryLimit, e);
            throw new DataServiceException(e);
        }
    }

    /**
     * Replaces the member list of a group DSN. The log joins the new child names with ", ".
     */
    @Override
    public IDataSourceName updateChildrenGroupDataSourceName(
      IDataSourceName oldDataSourceName, String[] newChildrenNames)
      throws FedServerConnectionException, DataSourceNameException {
      try {
        return _dataSourceNameDAO.updateChildrenGroupDataSourceName(oldDataSourceName, newChildrenNames);
      } catch (Exception e) {
        _logger.error("Failed to update children group datasourcename of " +
                        oldDataSourceName + " to " + StringUtils.join(newChildrenNames, ", ")
            , e);
        throw new DataSourceNameException(e);
      }
    }

    /**
     * Group membership changes, here and in addToGroupDataSourceName, pass DAO exceptions through
     * unchanged.
     */
    @Override
    public void dropFromGroupDataSourceName(IDataSourceName dataSourceName)
      throws FedServerConnectionException, DataSourceNameException {
      _dataSourceNameDAO.dropFromGroupDataSourceName(dataSourceName);
    }

    @Override
    public IDataSourceName addToGroupDataSourceName(IDataSourceName dataSourceName)
      throws FedServerConnectionException, DataSourceNameException {
      return _dataSourceNameDAO.addToGroupDataSourceName(dataSourceName);
    }

    /**
     * Read-only DSN privilege lookups; extra subjects are forwarded to the DAO as given.
     */
    @Override
    public DSNPrivilege[] getDataSourceNamePrivileges(String serverConnId, String[] dsnNames,
        String[] additionalSubjects)
          throws FedServerPrivilegeException, FedServerConnectionException {
      return _privilegesDAO.getDSNPrivileges(serverConnId, dsnNames, additionalSubjects);
    }

    @Override
    public DSNPrivilege[] getDataSourceNamePrivilegesForUser(
        String serverConnId, String[] dsnNames, String subjectName)
          throws FedServerPrivilegeException, FedServerConnectionException {
      return _privilegesDAO.getDSNPrivilegesForUser(serverConnId, dsnNames, subjectName);
    }

    /**
     * Grants connect only to userGroupsToGrant, then reports privileges for both those groups and
     * the related ones. This lets the caller see how the change affects groups that were not
     * granted directly.
     */
    @Override
    public DSNPrivilege[] grantDataSourceNameConnectPrivileges (
                                                                IDataSourceName[] dsns,
                                                                UserGroup[] userGroupsToGrant,
                                                                UserGroup[] relatedUserGroups)
        throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.grantDSNConnectPrivilege(dsns, userGroupsToGrant);

      // Merges the two arrays with ArrayUtils.addAll, which returns a copy of the other array when
      // one is null.
      UserGroup[] userGroupsToQuery =
        ArrayUtils.addAll(userGroupsToGrant, relatedUserGroups);
      List<DSNPrivilege> privileges = new ArrayList<DSNPrivilege>();
      // Queries each DSN separately and concatenates the results in DSN order. Example: DSNs [d1,
      // d2] and groups [g1] plus related [g2] give one grant call and then two queries, each for
      // [g1, g2].
      for (IDataSourceName dsn : dsns) {
        DSNPrivilege[] dsnPrivileges = _privilegesDAO.getDSNPrivileges(dsn, userGroupsToQuery);
        privileges.addAll(Arrays.asList(dsnPrivileges));
      }

      return privileges.toArray(new DSNPrivilege[privileges.size()]);
    }

    /**
     * Same flow as the grant variant: deny for the given groups, then per-DSN queries over them
     * plus the related groups.
     */
    @Override
    public DSNPrivilege[] denyDataSourceNameConnectPrivileges (
                                                               IDataSourceName[] dsns,
                                                               UserGroup[] userGroupsToDeny,
                                                               UserGroup[] relatedUserGroups)
      throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.denyDSNConnectPrivilege(dsns, userGroupsToDeny);
      UserGroup[] userGroupsToQuery =
        ArrayUtils.addAll(userGroupsToDeny, relatedUserGroups);
      List<DSNPrivilege> privileges = new ArrayList<DSNPrivilege>();
      for (IDataSourceName dsn : dsns) {
        DSNPrivilege[] dsnPrivileges = _privilegesDAO.getDSNPrivileges(dsn, userGroupsToQuery);
        privileges.addAll(Arrays.asList(dsnPrivileges));
      }

      return privileges.toArray(new DSNPrivilege[privileges.size()]);
    }

    /**
     * Same flow with revoke: the change applies to userGroupsToRevoke only, and the read-back also
     * covers relatedUserGroups.
     */
    @Override
    public DSNPrivilege[] revokeDataSourceNameConnectPrivileges (
                                                                 IDataSourceName[] dsns,
                                                                 UserGroup[] userGroupsToRevoke,
                                                                 UserGroup[] relatedUserGroups)
      throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.revokeDSNConnectPrivilege(dsns, userGroupsToRevoke);
      UserGroup[] userGroupsToQuery =
        ArrayUtils.addAll(userGroupsToRevoke, relatedUserGroups);
      List<DSNPrivilege> privileges = new ArrayList<DSNPrivilege>();
      for (IDataSourceName dsn : dsns) {
        DSNPrivilege[] dsnPrivileges = _privilegesDAO.getDSNPrivileges(dsn, userGroupsToQuery);
        privileges.addAll(Arrays.asList(dsnPrivileges));
      }

      return privileges.toArray(new DSNPrivilege[privileges.size()]);
    }

    /**
     * Overload without related groups: the read-back covers only the groups that were granted.
     */
    @Override
    public DSNPrivilege[] grantDataSourceNameConnectPrivileges (
                                                                IDataSourceName[] dsns,
                                                                UserGroup[] userGroupsToGrant)
        throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.grantDSNConnectPrivilege(dsns, userGroupsToGrant);
      List<DSNPrivilege> privileges = new ArrayList<DSNPrivilege>();
      for (IDataSourceName dsn : dsns) {
        DSNPrivilege[] dsnPrivileges = _privilegesDAO.getDSNPrivileges(dsn, userGroupsToGrant);
        privileges.addAll(Arrays.asList(dsnPrivileges));
      }

      return privileges.toArray(new DSNPrivilege[privileges.size()]);
    }

    /**
     * Deny overload whose read-back covers only the denied groups.
     */
    @Override
    public DSNPrivilege[] denyDataSourceNameConnectPrivileges (
                                                               IDataSourceName[] dsns,
                                                               UserGroup[] userGroupsToDeny)
      throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.denyDSNConnectPrivilege(dsns, userGroupsToDeny);

      List<DSNPrivilege> privileges = new ArrayList<DSNPrivilege>();
      for (IDataSourceName dsn : dsns) {
        DSNPrivilege[] dsnPrivileges = _privilegesDAO.getDSNPrivileges(dsn, userGroupsToDeny);
        privileges.addAll(Arrays.asList(dsnPrivileges));
      }

      return privileges.toArray(new DSNPrivilege[privileges.size()]);
    }

    /**
     * Revoke overload whose read-back covers only the revoked groups.
     */
    @Override
    public DSNPrivilege[] revokeDataSourceNameConnectPrivileges (
                                                                 IDataSourceName[] dsns,
                                                                 UserGroup[] userGroupsToRevoke)
      throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.revokeDSNConnectPrivilege(dsns, userGroupsToRevoke);
      List<DSNPrivilege> privileges = new ArrayList<DSNPrivilege>();
      for (IDataSourceName dsn : dsns) {
        DSNPrivilege[] dsnPrivileges =
          _privilegesDAO.getDSNPrivileges(dsn, userGroupsToRevoke);
        privileges.addAll(Arrays.asList(dsnPrivileges));
      }

      return privileges.toArray(new DSNPrivilege[privileges.size()]);
    }

    /**
     * Applies the grant, then reads the effective permissions for the same groups and privilege
     * names, and decorates the groups that are not inherited. Both results are packed into one
     * payload, so the caller gets state as it stands after the change.
     */
    @Override
    public UserGroupPrivilegePayload grantDataSourcePrivileges(IDataSourceObject dataSource,
                              UserGroup[] userGroupsToGrant, String[] privilegeNames)
        throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.grantDataSourcePrivileges(dataSource, userGroupsToGrant, privilegeNames);
      ObjectPrivilege[] upatedPrivileges = _privilegesDAO.queryUserGroupEffectivePermissions(
          dataSource, userGroupsToGrant, privilegeNames);
      UserGroupDecorator[] updatedUserGroups =
        _privilegesDAO.decorateUninheritedUserGroups(dataSource, userGroupsToGrant);
      return UserGroupPrivilegePayload.create(updatedUserGroups, upatedPrivileges);
    }

    /**
     * Name-based variant: applies the grant and returns nothing, with no read-back.
     */
    @Override
    public void grantDataSourcePrivilegesByNames(IDataSourceObject dataSource,
                                           String[] userGroupNamesToGrant, String[] privilegeNames)
      throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.grantDataSourcePrivileges(dataSource, userGroupNamesToGrant, privilegeNames);
    }

    /**
     * Same apply-then-read-back flow as grantDataSourcePrivileges, for deny.
     */
    @Override
    public UserGroupPrivilegePayload denyDataSourcePrivileges(IDataSourceObject dataSource,
        UserGroup[] userGroupsToDeny, String[] privilegeNames)
          throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.denyDataSourcePrivileges(dataSource, userGroupsToDeny, privilegeNames);
      ObjectPrivilege[] upatedPrivileges = _privilegesDAO.queryUserGroupEffectivePermissions(dataSource, userGroupsToDeny, privilegeNames);
      UserGroupDecorator[] updatedUserGroups =
        _privilegesDAO.decorateUninheritedUserGroups(dataSource, userGroupsToDeny);
      return UserGroupPrivilegePayload.create(updatedUserGroups, upatedPrivileges);
    }

    /**
     * Name-based deny with no read-back.
     */
    @Override
    public void denyDataSourcePrivilegesByNames(IDataSourceObject dataSource,
        String[] userGroupNamesToDeny, String[] privilegeNames)
          throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.denyDataSourcePrivileges(dataSource, userGroupNamesToDeny, privilegeNames);
    }

    /**
     * Same apply-then-read-back flow, for revoke.
     */
    @Override
    public UserGroupPrivilegePayload revokeDataSourcePrivileges(IDataSourceObject dataSource,
        UserGroup[] userGroupsToRevoke, String[] privilegeNames)
          throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.revokeDataSourcePrivileges(dataSource, userGroupsToRevoke, privilegeNames);
      ObjectPrivilege[] upatedPrivileges = _privilegesDAO.queryUserGroupEffectivePermissions(dataSource, userGroupsToRevoke, privilegeNames);
      UserGroupDecorator[] updatedUserGroups =
        _privilegesDAO.decorateUninheritedUserGroups(dataSource, userGroupsToRevoke);
      return UserGroupPrivilegePayload.create(updatedUserGroups, upatedPrivileges);
    }

    /**
     * Name-based revoke with no read-back.
     */
    @Override
    public void revokeDataSourcePrivilegesByNames(IDataSourceObject dataSource,
        String[] userGroupNamesToRevoke, String[] privilegeNames)
        throws FedServerConnectionException, FedServerPrivilegeException {
      _privilegesDAO.revokeDataSourcePrivileges(dataSource, userGroupNamesToRevoke, privilegeNames);
    }

  /**
   * Row-level predicates are tied to the SELECT privilege alone. After the predicate is set, the
   * effective SELECT permission and the uninherited groups are read back, as in the grant flow.
   */
  @Override
  public UserGroupPrivilegePayload setRLSPrivileges(IDataSourceObject dataSource, UserGroup[] userGroupsToGrant, String rlsPredicate)
      throws FedServerPrivilegeException, FedServerConnectionException {
    String[] privileges = new String[]{"SELECT"};
    _privilegesDAO.setRLSPredicate(dataSource, userGroupsToGrant, privileges, rlsPredicate);
    ObjectPrivilege[] upatedPrivileges = _privilegesDAO.queryUserGroupEffectivePermissions(dataSource, userGroupsToGrant, privileges);
    UserGroupDecorator[] updatedUserGroups =
      _privilegesDAO.decorateUninheritedUserGroups(dataSource, userGroupsToGrant);

    return UserGroupPrivilegePayload.create(updatedUserGroups, upatedPrivileges);
  }

  /**
   * Name-based variant: sets the SELECT predicate and returns nothing.
   */
  @Override
  public void setRLSPrivilegesByNames(IDataSourceObject dataSource,
                                String[] userGroupsToGrant, String rlsPredicate)
    throws FedServerPrivilegeException, FedServerConnectionException {
    String[] privileges = new String[]{"SELECT"};
    _privilegesDAO.setRLSPredicate(dataSource, userGroupsToGrant, privileges, rlsPredicate);
  }

  /**
   * Checks for predicates on the SELECT privilege only.
   */
  @Override
  public boolean checkForRLSPredicates(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException {
    return _privilegesDAO.checkForRLSPredicates(dataSource, "SELECT");
  }

  /**
   * The DAO map keys predicates to the names that carry them. Each usable entry becomes one
   * RLSPredicateUserList, in the map's iteration order.
   */
  @Override
  public RLSPredicateUserList[] queryAllRLSPredicates(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException {
    Map<String, List<String>> predicateMap = _privilegesDAO.queryAllRLSPredicates(dataSource, "SELECT");
    List<RLSPredicateUserList> rlsUserGroupList = new ArrayList<RLSPredicateUserList>(predicateMap.size());

    for (Map.Entry<String, List<String>> entry : predicateMap.entrySet()) {
      String predicate = entry.getKey();
      List<String> names = entry.getValue();

      // Skips entries with no names or with a null or empty predicate. Example: {"region='EU'":
      // [u1], "": [u2], "id>0": []} yields one entry, for region='EU'.
      if (names.size() > 0 && predicate != null && predicate.length() > 0) {
        rlsUserGroupList.add(RLSPredicateUserList.createFromList(predicate, names));
      }
    }

    return rlsUserGroupList.toArray(new RLSPredicateUserList[rlsUserGroupList.size()]);
  }

  /**
   * Fills in display names on the DAO's decorators, changing those objects in place, and returns
   * the same array, which may be null or empty.
   */
  @Override
  public UserGroupDecorator[] getUsersWithExplicitPermissions(IDataSourceObject dataSource) throws FedServerPrivilegeException,
      FedServerConnectionException {

    IdentityQueryOptions options = new IdentityQueryOptions();
    options.setFilter(IdentityExpressionFactory.createAllExpression());
    // The identity search runs before the privilege lookup, so it happens even when no identity
    // holds explicit permissions.
    QueryResult<Identity> result = _identityInfoSvc.searchIdentities(options);

    UserGroupDecorator[] plgIdens = _privilegesDAO.getExplicitlyPrivilegedDecorated(dataSource);
    // Builds an ID to display name map from the search results. A decorator whose ID is not in
    // that map ends up with a null name.
    if (plgIdens != null && plgIdens.length > 0) {
      HashMap<String, String> displayNames = new HashMap<>(result.getResultList().size());
      for (Identity identity : result.getResultList()) {
        displayNames.put(identity.getId(), identity.getDisplayName());
      }
      for (UserGroupDecorator userGroupDecorator : plgIdens) {
        userGroupDecorator.name = displayNames.get(userGroupDecorator.id);
      }
    }
    return plgIdens;
  }

  /**
   * Read-only pass-through to the DAO.
   */
  @Override
  public ObjectPrivilege[] queryUserGroupEffectivePermissions(IDataSourceObject dataSource, UserGroup[] userGroups,
                String[] permissionsList) throws FedServerPrivilegeException, FedServerConnectionException {
    return _privilegesDAO.queryUserGroupEffectivePermissions(dataSource, userGroups, permissionsList);
  }

  /**
   * Returns null for every input without contacting any DAO; queryUserGroupEffectivePermissions is
   * the working lookup.
   */
  @Deprecated
  @Override
  public ObjectPrivilege[] queryUserGroupPermissions(IDataSourceObject dataSource, UserGroup[] userGroups,
                String[] permissionsList) {
    return null;
  }

    /**
     * The four connection tests pass straight to the native DAO and return its boolean; connection
     * exceptions propagate unchanged.
     */
    @Override
    public boolean testConnectionToDataService(IDataService dataService,
                                               DriverType driver)
        throws FedServerConnectionException {
        return _nativeDBDAO.testDataServiceConnection(dataService, driver);
    }

    @Override
    public boolean testConnectionToCatalog(ICatalog catalog, DriverType driver)
        throws FedServerConnectionException {
        return _nativeDBDAO.testCatalogConnection(catalog, driver);
    }

    @Override
    public boolean testConnectionToSchema(ISchema schema, DriverType driver)
        throws FedServerConnectionException {
        return _nativeDBDAO.testSchemaConnection(schema, driver);
    }

    @Override
    public boolean testConnectionToDataSourceName(IDataSourceName dsn)
        throws FedServerConnectionException {
        return _nativeDBDAO.testDSNConnection(dsn);
    }

    /**
     * Used by getCatalogs for data services that are neither BASE nor SASHDAT. Failures use code
     * GET and pass the data service object instead of a path string.
     */
    public ICatalogList getCatalogsNative(
        IDataService dataService)
        throws FedServerConnectionException, CatalogException {
        try {
            return _nativeDBDAO.getCatalogs(dataService);
        } catch (Exception e) {
            _logger.error("Failed to get native catalogs for " + dataService, e);
            CatalogException ce =
                new CatalogException(
                    "An error occurred when getting native catalogs.", e,
                    dataService.getServerConnectionId(),
                    FedServerObjectExceptionCode.GET, dataService);
            // Marks the exception as coming from the native path; getCatalogs rethrows it
            // unchanged so this flag survives.
            ce.isNative = true;
            throw ce;
        }
    }

    /**
     * Pass-through; ColumnException comes directly from the DAO.
     */
    @Override
    public ColumnMetadata[] getColumnMetadatas(IFSObject table)
        throws FedServerConnectionException, ColumnException {
        return _nativeDBDAO.getColumnMetadatas(table);
    }

    /**
     * Any failure is wrapped with code GET and the table's fully qualified name.
     */
    @Override
    public IColumn[] getColumns(IFSObject table)
        throws FedServerConnectionException, ColumnException {
        try {
            return _nativeDBDAO.getColumns(table);
        } catch (Exception e) {
            _logger.error(
                "Failed to get clumns for " + table.getFullyQualifiedName(), e);
            throw new ColumnException(
                "An error occurred when getting columns.", e,
                table.getServerConnectionId(),
                FedServerObjectExceptionCode.GET,
                table.getFullyQualifiedName());
        }
    }

    /**
     * Reads columns over a DSN connection using the table's parts. Only ColumnException is
     * rewrapped, with the connection ID; other exceptions propagate unchanged.
     */
    @Override
    public IColumn[] getDSNColumns(String connectionID, IFSObject table)
      throws FedServerConnectionException, ColumnException {
      try {
        return
          _nativeDBDAO.getColumns(connectionID, table.getDataService(),
            table.getCatalogName(), table.getSchemaName(), table.getName(),
            table.getType());
      } catch (ColumnException e) {
        _logger.error("Failed to get clumns using DSN connection " +
                        connectionID + " for " +
                        table.getFullyQualifiedName(), e);
        throw new ColumnException(
          "Unable to retrieve columns using DSN connection.", e,
          connectionID,
          FedServerObjectExceptionCode.GET, table.getFullyQualifiedName());
      }
    }

    /**
     * Combines the data service's own schema list with the native lookup, like getDSNSchemas but
     * without a DSN connection. Exceptions from either DAO propagate unchanged, and getSchemas
     * wraps them.
     */
    public ISchema[] getSchemasNative(
        IDataService dataService, String catalog)
        throws FedServerConnectionException, SchemaException {
        return
            _nativeDBDAO.getSchemas(dataService, catalog,
                _dataServiceDAO.getSchemas(dataService, catalog));
    }

    /**
     * Returns the created schema. Failures are wrapped with code CREATE and the schema's fully
     * qualified name.
     */
    public ISchema createNewBaseSchema(ISchema schema)
        throws FedServerConnectionException, SchemaException {
        try {
            return _dataServiceDAO.createBaseSchema(schema);
        } catch (Exception e) {
            String fullPath = schema.getFullyQualifiedName();
            _logger.error("Failed to create base schema: " + fullPath, e);
            throw new SchemaException(
                "An error occurred when creating base schema.", e,
                schema.getServerConnectionId(),
                FedServerObjectExceptionCode.CREATE, fullPath);
        }
    }

    /**
     * Any failure is logged and wrapped as SchemaException with code CREATE and the schema's fully
     * qualified name.
     */
    public ISchema createNewSchema(ISchema schema)
        throws FedServerConnectionException, SchemaException {
        try {
            return _dataServiceDAO.createBaseSchema(schema);
        } catch (Exception e) {
            String fullPath = schema.getFullyQualifiedName();
            _logger.error("Failed to create schema: " + fullPath, e);
            throw new SchemaException(
                "An error occurred when creating schema.", e,
                schema.getServerConnectionId(),
                FedServerObjectExceptionCode.CREATE, fullPath);
        }
    }

    public void executeArbitraryDDL(IFedServerConnection fedServer, String ddl)
      throws FedServerConnectionException,
        FedServerExecuteException {

    }

    public void executeArbitraryDDL(ISchema schema, String ddl) throws
      FedServerConnectionException,
      FedServerExecuteException {

    }

    public void executeArbitraryDDL(IDataService dataService, String ddl) throws
      FedServerConnectionException,
      FedServerExecuteException   {

    }
}
