/*
 * Administers a remote IOM server through one bridge connection. connect opens the connection from
 * the connection info, and nothing else works until then. Each operation narrows the connection's
 * root CORBA object to the interface it needs, such as administration, information, sessions or
 * status, makes its calls, and releases that reference in a finally block through safeRelease.
 * Attribute reads open a category on IServerInformation, fetch values one at a time with
 * getAttributeValue, and convert them with the extract and toDate helpers into model objects. The
 * app, auth-server, counter, IOM, misc and ARM logger objects are cached in fields after the first
 * successful read. Server errors are rethrown as FedServerIomException.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.iom.SASIOMCommon.IFilteredList;
import com.ralnoro.iom.SASIOMCommon.IServerAdmin;
import com.ralnoro.iom.SASIOMCommon.IServerAdminHelper;
import com.ralnoro.iom.SASIOMCommon.IServerAdministration;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationHelper;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotPaused;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotRunning;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotStoppable;
import com.ralnoro.iom.SASIOMCommon.IServerInformation;
import com.ralnoro.iom.SASIOMCommon.IServerInformationHelper;
import com.ralnoro.iom.SASIOMCommon.IServerSessions;
import com.ralnoro.iom.SASIOMCommon.IServerSessionsHelper;
import com.ralnoro.iom.SASIOMCommon.IServerStatus;
import com.ralnoro.iom.SASIOMCommon.IServerStatusHelper;
import com.ralnoro.iom.SASIOMCommon.ISessionAdministration;
import com.ralnoro.iom.SASIOMCommon.ISessionAdministrationHelper;
import com.ralnoro.iom.SASIOMDefs.AnySeqHelper;
import com.ralnoro.iom.SASIOMDefs.AnySeqHolder;
import com.ralnoro.iom.SASIOMDefs.BooleanSeqHelper;
import com.ralnoro.iom.SASIOMDefs.DateTimeHelper;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHelper;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.iom.SASIOMDefs.UUIDHelper;
import com.ralnoro.iom.SASIOMDefs.UUIDSeqHolder;
import com.ralnoro.iom.orb.brg.ORBImpl;
import com.ralnoro.net.util.DateConverter;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionFactoryInterface;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggingLevelInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Note: This class is not thread safe and instances of this class should never be interacted with concurrently from
 * multiple threads.  Instances of this class should be interacted with on the same thread that instantiated them and
 * its lifetime should be limited only to the required operations to be performed.
 *
 */
public class FedServerIomClient implements IFedServerConnectableIomClient {

    /**
     * Used as the attribute filter when reading both the Counters category and the Information
     * category for IOM.* values.
     */
    private static final String CATAGORY_IOM = "IOM";
    /**
     * Attribute filter used for the Information and Properties categories when reading app
     * attributes and the server version.
     */
    private static final String CATEGORY_FITLER_COMMON = "App.Server";
    private static final String CATEGORY_SERVER = "Server";
    /**
     * Compared ignoring case to decide whether a property takes the logger inheritance path and
     * whether a root entry is written under ROOT_NAME.
     */
    private static final String CATAGORY_LOGGER = "Loggers";
    private static final String CATEGORY_INFORMATION = "Information";
    private static final String CATEGORY_PROPERTIES = "Properties";
    /**
     * A logger whose value equals this level name, ignoring case, has no level of its own, and
     * setInheritedLoggerValues resolves it from an ancestor.
     */
    private static final String NULL_STRING = LoggingLevel.NULL.name();
    /**
     * Placeholder for an unresolved logger value and inheritance source. An ancestor holding this
     * value makes its descendant count as not inherited.
     */
    private static final String UNKNOWN_STRING = "";
    /**
     * Attribute names are dot-separated paths, and ancestors are found by cutting the name at its
     * last separator.
     */
    private static final String HIERARCHY_SEPARATOR=".";

    /**
     * ARM loggers live in the same category as other loggers. The filter below narrows the opened
     * list to the Perf.ARM subtree.
     */
    private static final String ARM_CATEGORY = "Loggers";
    private static final String ARM_ATTRIBUTE_FILTER = "Perf.ARM";
    /**
     * The names are built by concatenation. For example, ARM_SESSION becomes
     * "Perf.ARM.FederationServer.Session.Transaction.SESSION" and ARM_FETCH becomes
     * "Perf.ARM.SQLServices.Statement.Fetch". The two roots are read only as fallback levels.
     */
    private static final String ARM_FED_SERVER_ROOT = ARM_ATTRIBUTE_FILTER + ".FederationServer";
    private static final String ARM_SQL_SERVICES_ROOT = ARM_ATTRIBUTE_FILTER + ".SQLServices";
    private static final String ARM_SESSION = ARM_FED_SERVER_ROOT + ".Session.Transaction.SESSION";
    private static final String ARM_CONNECTION = ARM_SQL_SERVICES_ROOT + ".Connection.Transaction.DBC";
    private static final String ARM_DB_TRANSACTION = ARM_SQL_SERVICES_ROOT + ".Connection.Transaction.DBTRAN";
    private static final String ARM_SQL_STATEMENT = ARM_SQL_SERVICES_ROOT + ".Statement.Transaction.SQL";
    private static final String ARM_PREPARE = ARM_SQL_SERVICES_ROOT + ".Statement.Prepare";
    private static final String ARM_EXECUTE = ARM_SQL_SERVICES_ROOT + ".Statement.Execute";
    private static final String ARM_CURSOR = ARM_SQL_SERVICES_ROOT + ".Statement.Transaction.CURSOR";
    private static final String ARM_FETCH = ARM_SQL_SERVICES_ROOT + ".Statement.Fetch";
    private static final String ARM_FETCH_SCROLL = ARM_SQL_SERVICES_ROOT + ".Statement.FetchScroll";
    private static final String ARM_SET_POS = ARM_SQL_SERVICES_ROOT + ".Statement.SetPos";
    private static final String ARM_BULK_OPERATIONS = ARM_SQL_SERVICES_ROOT + ".Statement.BulkOperations";

    /**
     * Owner filter that queryCurrentSessionsAll passes to SessionList.
     */
    public static final String ALL_CURRENT_SESSIONS_OWNER_NAME = "";

    /**
     * Key of the root entry in the logger and property map. Ancestor lookups for a name without a
     * separator end at this key, and setFedServerPropertiesValues writes the root logger under it.
     */
    private static final String ROOT_NAME ="";

    /**
     * Positions of the five results returned by GetAttributes. They follow the order of the names
     * in "Name Description Writeable Type Value", so the string and these indexes must change
     * together.
     */
    private static final int NAME_INDEX = 0;
    private static final int DESC_INDEX = NAME_INDEX + 1;
    private static final int WRITABLE_INDEX = DESC_INDEX + 1;
    private static final int TYPE_INDEX = WRITABLE_INDEX + 1;
    private static final int ATTRIBUTE_INDEX = TYPE_INDEX + 1;

    /**
     * Shared by the static conversion and write helpers as well as by instance methods.
     */
    @Log
    private static Logger _logger;
    /**
     * Only getServerInformationForCategory uses this, to create each IIOMServerInformation it
     * returns.
     */
    @Autowired
    private IFsObjectFactory _objectFactory;

    /**
     * Supplies class id, host, port and credentials to connect. It is null after the no-argument
     * constructor until connect(IIomServerConnectionInfo) sets it.
     */
    private IIomServerConnectionInfo _connInfo = null;
    /**
     * Non-null exactly while connected. isConnected tests it, and getCobraObject reads its root
     * object for every remote call.
     */
    private ConnectionInterface _iomConnection = null;
    /**
     * Lazily filled caches. Each populate method fills its field on first use and returns the same
     * object afterwards. Only _loggerArmAttributes is cleared, by setFedServerLoggerArmAttributes.
     * connect and disconnect leave all of them untouched.
     */
    private IFedServerIomUriInfo _iomAuthSvrUriInfo = null;
    private IFedServerAppAttributes _appAttributes = null;
    private IFedServerCounterAttributes _counterAttributes = null;
    private IFedServerIomAttributes _iomAttributes = null;
    private IFedServerMiscAttributes _miscAttributes = null;
    private IFedServerLoggerArmAttributes _loggerArmAttributes = null;

    /**
     * Leaves the connection info null, so the caller must use connect(IIomServerConnectionInfo). A
     * plain connect() would hit a NullPointerException, which connect wraps in
     * FedServerIomException.
     */
    public FedServerIomClient() {
        this(null);
    }

    /**
     * Only stores the info and opens no connection; connect must be called before any query or
     * command.
     */
    public FedServerIomClient(IIomServerConnectionInfo connInfo) {
        super();

        _connInfo = connInfo;
    }

    @Override
    public IServerConnectionInfo getUriInfo() {
        return _connInfo;
    }

    /**
     * The query methods delegate to the caching populate methods, so a second call returns the
     * first result without contacting the server.
     */
    @Override
    public IFedServerCounterAttributes queryFedServerCounterAttributes() throws FedServerIomException {
        return populateFedServerCounterAttributes();
    }

    @Override
    public IFedServerIomUriInfo queryFedServerAuthSvrAttributes() throws FedServerIomException {
        return populateFedServerAuthSvrAttributes();
    }

    @Override
    public IFedServerAppAttributes queryFedServerAppAttributes() throws FedServerIomException {
        return populateFedServerAppAttributes();
    }

    @Override
    public IFedServerIomAttributes queryFedServerIomAttributes() throws FedServerIomException {
        return populateFedServerIomAttributes();
    }

    /**
     * populateFedServerMiscAttributes lets GenericError escape, unlike the other populate methods,
     * so the wrapping happens here.
     */
    @Override
    public IFedServerMiscAttributes queryFedServerMiscAttributes() throws FedServerIomException {
        try {
            return populateFedServerMiscAttributes();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        }
    }

    /**
     * Runs the four queries in order: counters, app, IOM, misc. The first failure aborts the call,
     * but objects fetched before it stay cached. Reading the app attributes also fills the
     * auth-server URI cache.
     */
    @Override
    public IFedServerAttributes queryFedServerAttributes() throws FedServerIomException {
        return new FedServerAttributes(queryFedServerCounterAttributes(), queryFedServerAppAttributes(),
                queryFedServerIomAttributes(), queryFedServerMiscAttributes());
    }

    /**
     * onThreshold takes effect only when the cache is empty. A later call with a different
     * threshold gets the object built with the first threshold until a set clears the cache.
     */
    @Override
    public IFedServerLoggerArmAttributes queryFedServerLoggerArmAttributes(LoggingLevel onThreshold) throws FedServerIomException {
        return populateFedServerLoggerArmAttributes(onThreshold);
    }

    @Override
    public void setFedServerLoggerArmAttributes(IFedServerLoggerArmAttributes attrs) throws FedServerIomException {
        // The cache is cleared only after the write returns. If the write throws, the previously
        // cached attributes are kept.
        setFedServerLoggerArmAttributesImp(attrs);
        // Since the attributes were changed, refresh the cache on the next query.
        _loggerArmAttributes = null;
    }

    @Override
    public void setFedServerPropertiesValues(List<IIOMServerInformation> properties) throws FedServerIomException {
        // Groups the properties by category, opens each category once, writes every property that
        // belongs to it, and releases each filtered list before opening the next.
        IServerInformation iServerInformation = getIServerInformation();
        IFilteredList filteredList = null;
        try {
            // Builds the distinct categories in first-seen order, so UseCategory is called once
            // per category rather than once per property.
            ArrayList<String> categories = new ArrayList<String>();
            for (IIOMServerInformation property : properties) {
                if (!categories.contains(property.getCategory())) {
                    categories.add(property.getCategory());
                }
            }
            for (String category : categories) {
                // The inner finally releases this list before the loop reassigns the variable, so
                // each category's list is released even when a write throws.
                filteredList = iServerInformation.UseCategory(category, "");
                try {
                    for (IIOMServerInformation property : properties) {
                        if (category.equalsIgnoreCase(property.getCategory())) {
                            // The root logger is recognised by the isRoot flag that
                            // setInheritedLoggerValues sets. It is written under ROOT_NAME rather
                            // than under its returned name.
                            String name = property.getIsRoot() && property.getCategory().equalsIgnoreCase(CATAGORY_LOGGER) ? 
                                    ROOT_NAME : property.getName();
                            // The string value is converted to an Any by its declared type in
                            // stringToIOMValueByType before SetValue.
                            setAttributeValue(filteredList, name, property.getValue(), property.getType());
                        }
                    }
                } finally {
                    filteredList = safeRelease(filteredList);
                }
            }
        } catch (GenericError e) {
            // Catches GenericError from UseCategory. A FedServerIomException from
            // setAttributeValue passes through after both finally blocks have released their
            // references.
            throw new FedServerIomException(e);
        } finally {
            iServerInformation = safeRelease(iServerInformation);
        }
    }

    @Override
    public boolean isConnected() {
        return (_iomConnection != null);
    }

    @Override
    public int queryServerStatusState() throws FedServerIomException {
        // The assertion only runs with assertions enabled. Without it, a disconnected client fails
        // inside getCobraObject with a NullPointerException.
        assert(isConnected());

        IServerStatus ss = null;
        int state;
        try {
            ss = getIServerStatus();
            // Returns the integer code of the status enumeration. Nothing is caught here, so
            // runtime CORBA exceptions reach the caller unwrapped.
            state = ss.ServerStatusState().value();
        } finally {
            ss = safeRelease(ss);
        }

        return state;
    }

    @Override
    public final void startServer() throws FedServerIomException {
        assert(isConnected());

        // Starting goes through the IServerAdmin interface, while stop, pause, continue and cache
        // flush use IServerAdministration.
        IServerAdmin sa = getIServerAdmin();
        try {
            sa.ServerAdminStart();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    @Override
    public final void stopServer() throws FedServerIomException {
        assert(isConnected());

        // Both the server error and iomServerNotStoppable are rethrown as FedServerIomException.
        IServerAdministration sa = getIServerAdministration();
        try {
            sa.StopServer();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } catch (iomServerNotStoppable e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    @Override
    public final void deferredStopServer() throws FedServerIomException {
        assert(isConnected());

        // Same pattern as stopServer, with the deferred stop call and the same two exceptions
        // wrapped.
        IServerAdministration sa = getIServerAdministration();
        try {
            sa.DeferredStopServer();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } catch (iomServerNotStoppable e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    @Override
    public final void pauseServer() throws FedServerIomException {
        assert(isConnected());

        // iomServerNotRunning from the server is wrapped like GenericError.
        IServerAdministration sa = getIServerAdministration();
        try {
            sa.PauseServer();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } catch (iomServerNotRunning e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    @Override
    public final void continueServer() throws FedServerIomException {
        assert(isConnected());

        // iomServerNotPaused from the server is wrapped like GenericError.
        IServerAdministration sa = getIServerAdministration();
        try {
            sa.ContinueServer();
        } catch (iomServerNotPaused e) {
            throw new FedServerIomException(e);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    @Override
    public final void flushCache() throws FedServerIomException {
        assert(isConnected());

        IServerAdministration sa = getIServerAdministration();
        try {
            // The cache flush has no server-specific exception besides GenericError.
            sa.CacheFlush();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    /**
     * Returns an array of Session objects (as IFedServerSessionInfo) containing metadata relating to all active client
     * sessions
     * 
     * @return returns an empty array if no active sessions are found
     * @throws FedServerIomException
     */
    @Override
    public final IFedServerSessionInfo[] queryCurrentSessionsAll() throws FedServerIomException {
        // queryCurrentSessionsImp returns a zero-length array when SessionList reports no IDs,
        // which gives the empty result promised above.
        try {
            return queryCurrentSessionsImp(FedServerIomClient.ALL_CURRENT_SESSIONS_OWNER_NAME);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        }
    }

    /**
     * 
     * Returns an array of Session objects (as IFedServerSessionInfo) containing metadata relating to the specified
     * client name
     * 
     * @param clientName
     *            username of the session owner to search on
     * @return returns an empty array if no active sessions are found matching the specified {@code clientName}.
     * @throws FedServerIomException
     */
    @Override
    public final IFedServerSessionInfo[] queryCurrentSessionsByClientName(String clientName)
            throws FedServerIomException {
        // Only the name is asserted, not the connection. With assertions off, a null name is
        // passed straight to SessionList.
        assert FedServerAssertionHelper.isValidObjRef(clientName);

        try {
            return queryCurrentSessionsImp(clientName);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        }
    }

    @Override
    public final UUID[] endSessions(UUID[] sessionIds) throws FedServerIomException {
        assert(isConnected());

        // Collects the IDs that could not be ended. The returned array is empty when every session
        // was ended or skipped.
        ArrayList<UUID> failedIds = new ArrayList<UUID>();
        IServerSessions srvSessions = null;

        try {
            srvSessions = getIServerSessions();
            // Each session has its own try block, so one failure is logged and recorded while the
            // remaining IDs are still processed.
            for (UUID sessionId : sessionIds) {
                ISessionAdministration sa = null;
                try {
                    sa = getSessionAdminstration(srvSessions, sessionId);
                    // A null administration object, which occurs when UseSession returned null, is
                    // skipped without being counted as a failure.
                    if (sa != null) {
                        sa.EndSession();
                    }
                } catch (Exception ex) {
                    _logger.error("End session failure", ex);
                    failedIds.add(sessionId);
                } finally {
                    // Each session's reference is released inside the loop, so references do not
                    // accumulate across a long ID list.
                    sa = safeRelease(sa);
                }
            }
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            srvSessions = safeRelease(srvSessions);
        }

        return failedIds.toArray(new UUID[0]);
    }

    /**
     * The caller owns and must release the narrowed reference this returns. The raw session object
     * is released here only when narrowing left the result null, including when narrow threw. An
     * unknown ID raises OBJECT_NOT_EXIST, which becomes FedServerIomException and counts as a
     * failure in endSessions.
     */
    private ISessionAdministration getSessionAdminstration(IServerSessions srvSessions, UUID sessionId)
            throws FedServerIomException {
        ISessionAdministration sa = null;
        org.omg.CORBA.Object sessObj = null;

        try {
            sessObj = srvSessions.UseSession(sessionId);

            if (sessObj != null) {
                sa = ISessionAdministrationHelper.narrow(sessObj);
            } else {
                _logger.warn("srvSessions.UseSession returned null where sessionId={}", sessionId);
            }
        } catch (OBJECT_NOT_EXIST ex) {
            _logger.debug("sessionId={} not found", sessionId);
            _logger.debug("session id not found", ex);
            throw new FedServerIomException(ex);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            if (sa == null && sessObj != null) {
                _logger.debug(
                        "srvSessions.UseSession succeeded but ISessionAdministrationHelper.narrow failed where sessionId={}",
                        sessionId);
                safeRelease(sessObj);
            }
        }
        return sa;
    }

    @Override
    public final String[] endSessionsByClientName(String[] clientNames) {
        ArrayList<String> failedClientName = new ArrayList<String>();
        // The set removes duplicate names so each owner is queried once. The returned failures
        // follow the set's iteration order, not the input order.
        Set<String> uniqueClientNames = new HashSet<String>(Arrays.asList(clientNames));

        for (String clientName : uniqueClientNames) {
            try {
                // For example, with input {"u1","u1","u2"}, u1 and u2 are each queried once. If
                // ending u2's sessions leaves one failed UUID, the result is ["u2"].
                IFedServerSessionInfo[] sessionInfoColl = queryCurrentSessionsImp(clientName);

                int numSessInfo = sessionInfoColl.length;
                // A name with no current sessions is neither ended nor reported as failed.
                if (numSessInfo > 0) {
                    //Read session info and extract IDs into an array.
                    UUID[] sessionIds = new UUID[numSessInfo];
                    for (int i = 0; i < numSessInfo; ++i) {
                        sessionIds[i] = sessionInfoColl[i].getSessionId();
                    }

                    //End the sessions by ID and add client name to failures if applicable.
                    UUID[] failedSessionIds = endSessions(sessionIds);
                    if (failedSessionIds.length > 0) {
                        failedClientName.add(clientName);
                    }
                }
            } catch (Exception ex) {
                failedClientName.add(clientName);
                _logger.error("End sessions by client name failure", ex);
            }
        }

        return failedClientName.toArray(new String[failedClientName.size()]);
    }

    @Override
    public final IFedServerClientInfo[] queryCurrentClients() throws FedServerIomException {
        assert(isConnected());

        IFedServerClientInfo[] clientInfoColl = null;

        IServerAdministration sa = getIServerAdministration();

        try {
            // The three holders come back as parallel sequences: index i in each refers to the
            // same client, and the count is taken from the names.
            StringSeqHolder clientNames = new StringSeqHolder();
            StringSeqHolder clientAddresses = new StringSeqHolder();
            DateTimeSeqHolder connectedDateTimes = new DateTimeSeqHolder();
            sa.ListClients(clientNames, clientAddresses, connectedDateTimes);

            int numClients = clientNames.value.length;
            clientInfoColl = new IFedServerClientInfo[numClients];

            for (int i = 0; i < numClients; i++) {
                String host = clientAddresses.value[i];
                FsUtils.IomHostInfo hostInfo = new FsUtils.IomHostInfo();
                hostInfo.iomHostStr = host;
                // When the address string parses, the helper fills host, ip and port. Otherwise
                // the raw address is kept as the host.
                boolean bParsed = FsUtils.tryParseIomHostString(hostInfo);
                if (!bParsed) {
                    hostInfo.host = host;
                }

                // Connection times are converted with the GMT variant, unlike the IOM attribute
                // dates, which use toDate.
                clientInfoColl[i] = new FedServerClientInfo(clientNames.value[i], hostInfo.host, hostInfo.ip,
                        hostInfo.port, toGmtDate(connectedDateTimes.value[i]));
            }
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }

        return clientInfoColl;
    }

    @Override
    public final void resetPerformanceCounters() throws FedServerIomException {
        assert(isConnected());

        IServerAdministration sa = getIServerAdministration();
        try {
            sa.ResetPerformanceCounters();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            sa = safeRelease(sa);
        }
    }

    @Override
    public boolean isAdministrator() throws FedServerIomException {
        assert(isConnected());

        // The reference is released in finally even when the call returns normally.
        IServerInformation si = getIServerInformation();

        try {
            return si.IsAdministrator();
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            safeRelease(si);
        }
    }

    @Override
    public void connect() throws FedServerIomException {
        try {
            // Does nothing when already connected. connect(connInfo) on a live connection
            // therefore only replaces _connInfo and keeps the old connection.
            if (_iomConnection == null) {
                // Builds a bridge server from class id, host and port, wraps it in a manual
                // factory configuration, and opens the connection with the user name and the
                // password, whose char array is copied into a String.
                BridgeServer bridgeServer = new BridgeServer(_connInfo.getIomUriInfo().getClsId(), _connInfo
                        .getIomUriInfo().getHost(), _connInfo.getIomUriInfo().getPort());
                ConnectionFactoryConfiguration factoryConfig = new ManualConnectionFactoryConfiguration(bridgeServer);
                ConnectionFactoryInterface connFactory = ConnectionFactoryManager.getConnectionFactory(factoryConfig);
                _iomConnection = connFactory.getConnection(_connInfo.getCredentials().getUserName(), 
                        new String(_connInfo.getCredentials().getPassword()));
            }
        } catch (Exception e) {
            // Every exception is wrapped, including a NullPointerException from missing connection
            // info or credentials.
            throw new FedServerIomException(e);
        }
    }

    @Override
    public void connect(IIomServerConnectionInfo connInfo) throws FedServerIomException {
        // The new info is stored before connecting and stays stored even if connect fails.
        _connInfo = connInfo;
        connect();
    }

    @Override
    public void disconnect() {
        // Closes the connection and clears the field. A second call only reassigns null. The
        // attribute caches are not cleared.
        if (isConnected()) {
            _iomConnection.close();
        }

        _iomConnection = null;
    }

    /**
     * SessionList fills three parallel holders for the given owner filter. Each index becomes one
     * session info with its ID, owner and seconds of inactivity. GenericError is left to the
     * public callers, which wrap it.
     */
    protected IFedServerSessionInfo[] queryCurrentSessionsImp(String ownerNameFilter) throws GenericError {
        IFedServerSessionInfo[] currentSessions = null;
        UUIDSeqHolder sessIds = new UUIDSeqHolder();
        StringSeqHolder owners = new StringSeqHolder();
        DoubleSeqHolder secsInact = new DoubleSeqHolder();

        IServerSessions srvSessions = getIServerSessions();
        try {
            //Use native interface to get active session Ids.
            srvSessions.SessionList(ownerNameFilter, sessIds, owners, secsInact);

            //Convert values from native to FS6 interface form.
            int numSessions = sessIds.value.length;
            currentSessions = new IFedServerSessionInfo[numSessions];

            for (int i = 0; i < numSessions; i++) {
                currentSessions[i] = new FedServerSessionInfo(sessIds.value[i], owners.value[i], secsInact.value[i]);
            }
        } finally {
            srvSessions = safeRelease(srvSessions);
        }

        return currentSessions;
    }

    /**
     * Caching pattern shared by the populate methods: when the field is null, the Imp method fills
     * it. Imp assigns the field only after a full successful read, so a failure leaves it null and
     * the next call retries.
     */
    protected final IFedServerIomUriInfo populateFedServerAuthSvrAttributes() throws FedServerIomException {
        assert(isConnected());

        if (_iomAuthSvrUriInfo == null) {
            populateFedServerAuthSvrAttributesImp();
        }

        return _iomAuthSvrUriInfo;
    }

    /**
     * The Imp method also calls populateFedServerAuthSvrAttributes, so reading app attributes
     * fills both caches.
     */
    protected final IFedServerAppAttributes populateFedServerAppAttributes() throws FedServerIomException {
        assert(isConnected());

        if (_appAttributes == null) {
            populateFedServerAppAttributesImp();
        }

        return _appAttributes;
    }

    protected final IFedServerCounterAttributes populateFedServerCounterAttributes() throws FedServerIomException {
        assert(isConnected());

        if (_counterAttributes == null) {
            populateFedServerCounterAttributesImp();
        }

        return _counterAttributes;
    }

    /**
     * The threshold is passed through only on a cache miss, so it has no effect on an already
     * cached result.
     */
    protected final IFedServerLoggerArmAttributes populateFedServerLoggerArmAttributes(LoggingLevel onThreshold)
            throws FedServerIomException {
        assert(isConnected());

        if (_loggerArmAttributes == null) {
            populateFedServerLoggerArmAttributesImp(onThreshold);
        }

        return _loggerArmAttributes;
    }

    protected final IFedServerIomAttributes populateFedServerIomAttributes() throws FedServerIomException {
        assert(isConnected());

        if (_iomAttributes == null) {
            populateFedServerIomAttributesImp();
        }

        return _iomAttributes;
    }

    /**
     * Declares GenericError rather than wrapping it, so queryFedServerMiscAttributes must do the
     * wrapping.
     */
    protected final IFedServerMiscAttributes populateFedServerMiscAttributes() throws GenericError {
        assert(isConnected());

        if (_miscAttributes == null) {
            populateFedServerMiscAttributesImp();
        }

        return _miscAttributes;
    }

    /**
     * Each typed getter narrows the connection's root object to a different interface. Every
     * reference returned must be released by the caller, which the callers do in finally blocks.
     */
    protected IServerAdministration getIServerAdministration() {

        IServerAdministration iServerAdministration = IServerAdministrationHelper.narrow(getCobraObject());

        assert(FedServerAssertionHelper.isValidObjRef(iServerAdministration));

        return iServerAdministration;
    }

    protected IServerInformation getIServerInformation() {
        IServerInformation iServerInformation = IServerInformationHelper.narrow(getCobraObject());

        assert(FedServerAssertionHelper.isValidObjRef(iServerInformation));

        return iServerInformation;
    }

    protected IServerSessions getIServerSessions() throws GenericError {
        IServerSessions iServerSessions = IServerSessionsHelper.narrow(getCobraObject());

        assert(FedServerAssertionHelper.isValidObjRef(iServerSessions));

        return iServerSessions;
    }

    protected IServerStatus getIServerStatus() {
        IServerStatus iServerStatus = IServerStatusHelper.narrow(getCobraObject());

        assert(FedServerAssertionHelper.isValidObjRef(iServerStatus));

        return iServerStatus;
    }

    protected IServerAdmin getIServerAdmin() {
        IServerAdmin iServerAdmin = IServerAdminHelper.narrow(getCobraObject());

        assert(FedServerAssertionHelper.isValidObjRef(iServerAdmin));

        return iServerAdmin;
    }

    /**
     * Needs a live connection and throws NullPointerException when _iomConnection is null.
     */
    protected org.omg.CORBA.Object getCobraObject() {
        return _iomConnection.getObject();
    }

    protected static boolean isNull(LoggingLevel level) {
        return ((level == null) || (level == LoggingLevel.NULL));
    }

    /**
     * Stops at the first level that is neither null nor NULL. An empty argument list gives true.
     * For example, (NULL, null, INFO) gives false.
     */
    protected static boolean areAllNull(LoggingLevel... args) {
        boolean retVal = true;

        for (LoggingLevel ll : args) {
            if (!isNull(ll)) {
                retVal = false;
                break;
            }
        }

        return retVal;
    }

    /**
     * For example, (NULL, OFF) gives OFF and (INFO, OFF) gives INFO.
     */
    protected static LoggingLevel toRhsIfLhsNull(LoggingLevel level, LoggingLevel defaultLevel) {
        return (isNull(level)) ? defaultLevel : level;
    }

    protected static double extractDouble(Any any) {
        return extractDouble(any, 0.0d);
    }

    /**
     * A null Any, meaning getAttributeValue found no value, yields the default. An Any of another
     * type makes extract_double throw BAD_OPERATION.
     */
    protected static double extractDouble(Any any, double defaultVal) {

        double dbl = defaultVal;
        if (any != null) {
            dbl = any.extract_double();
        }

        return dbl;
    }

    protected static String extractLevel(Any any) {
        // A missing level reads as the text of LoggingLevel.NULL, which toLoggingLevel later turns
        // back into a level.
        return extractLevel(any, LoggingLevel.NULL.toString());
    }

    protected static String extractLevel(Any any, String defaultVal) {
        return extractString(any, defaultVal);
    }

    protected static String extractString(Any any) {
        // The default is null, so a missing string attribute is returned as null.
        return extractString(any, null);
    }

    protected static String extractString(Any any, String defaultVal) {
        String val = defaultVal;
        if (any != null) {
            val = any.extract_string();
        }

        return val;
    }

    protected static LoggingLevel toLoggingLevel(String val) {
        return LoggingLevel.valueOfIgnoreCase(val);
    }

    protected static LoggingLevel toOffIfNullOrUnknown(LoggingLevel ll) {
        // For example, null, NULL and UNKNOWN all become OFF, and INFO stays INFO.
        return ((isNull(ll)) || (ll == LoggingLevel.UNKNOWN)) ? LoggingLevel.OFF : ll;
    }

    protected int extractInt(Any any) {
        return extractInt(any, 0);
    }

    /**
     * A CORBA long maps to a 32-bit Java int. 64-bit values go through extractInt64 and
     * extract_longlong.
     */
    protected int extractInt(Any any, int defaultVal) {
        int val = defaultVal;
        if (any != null) {
            val = any.extract_long();
        }

        return val;
    }

    protected long extractInt64(Any any) {
        return extractInt64(any, 0L);
    }

    protected long extractInt64(Any any, long defaultVal) {
        long val = defaultVal;
        if (any != null) {
            val = any.extract_longlong();
        }

        return val;
    }

    /**
     * Requests only the "value" property of the named attribute. It returns the first element, or
     * null for an empty sequence, which the extract helpers turn into their defaults.
     */
    protected static Any getAttributeValue(IFilteredList filteredList, String name) throws GenericError {
        AnySeqHolder anySeq = new AnySeqHolder();
        filteredList.GetAttribute(name, "value", anySeq);
        Any any = null;
        if (anySeq.value.length > 0) {
            any = anySeq.value[0];
        }

        return any;
    }

    /**
     * A null info, or a level that is NULL or UNKNOWN, is written as OFF.
     */
    protected static boolean setAttributeValue(IFilteredList filteredList, String name, IFedServerLoggingLevelInfo info)
            throws FedServerIomException {

        // turn logging off by default in case null or unknown values found
        LoggingLevel ll = LoggingLevel.OFF;
        if (info != null) {
            ll = toOffIfNullOrUnknown(info.getLevel());
        }

        return setAttributeValue(filteredList, name, ll);
    }

    /**
     * Always returns true when it returns at all; a failure shows up only as an exception from the
     * string overload.
     */
    protected static boolean setAttributeValue(IFilteredList filteredList, String name, LoggingLevel ll)
            throws FedServerIomException {

        LoggingLevel level = ll;
        if (level == null) {
            // turn logging off by default in case null
            level = LoggingLevel.OFF;
        }

        setAttributeValue(filteredList, name, level.toString());

        return true;
    }

    protected static void setAttributeValue(IFilteredList filteredList, String name, String val)
            throws FedServerIomException {
        // A new ORBImpl is created on each call only to obtain an Any. The level is always sent as
        // a CORBA string.
        ORB orb = new ORBImpl();
        Any any = orb.create_any();
        any.insert_string(val);

        try {
            filteredList.SetValue(name, any);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        }
    }

    /**
     * Converts the string by its declared type, then sets it. A parse failure such as
     * NumberFormatException for "abc" as Int32 propagates unwrapped, since only GenericError is
     * caught.
     */
    protected static void setAttributeValue(IFilteredList filteredList, String name, String value, String type) throws FedServerIomException {

        try {
            Any a = FedServerIomClient.stringToIOMValueByType(value, type);
            filteredList.SetValue(name, a);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        }
    }

    protected static Date toDate(Any a) {
        return toDate(DateTimeHelper.extract(a));
    }

    protected static Date toDate(long l) {
        // Converts using a Calendar in the default time zone, whereas toGmtDate uses the GMT
        // converter. The two can give different instants for the same CORBA value.
        Calendar calendar = Calendar.getInstance();
        DateConverter.corbaToJava(l, calendar);

        return calendar.getTime();
    }

    protected static Date toGmtDate(Any a) {
        return toGmtDate(DateTimeHelper.extract(a));
    }

    protected static Date toGmtDate(long l) {
        return DateConverter.corbaToJavaGMT(l);
    }

    protected static UUID toUUID(Any a) {
        return UUIDHelper.extract(a);
    }

    /**
     * Returns null instead of throwing when the server reports an error, which is logged only at
     * debug level.
     */
    @Override
    public String[] listCategories() {
        IServerInformation iServerInformation = getIServerInformation();
        try {
            return iServerInformation.ListCategories();
        } catch (GenericError e) {
            _logger.debug("error while attempting to list IOM categories: ", e);
        } finally {
            safeRelease(iServerInformation);
        }
        return null;
    }

    @Override
    public List<IIOMServerInformation> getAllServerInformation() throws FedServerIomException {
        IServerInformation iServerInformation = getIServerInformation();
        List<IIOMServerInformation> serverInfoList = new ArrayList<IIOMServerInformation>();
        try {
            String[] categories = iServerInformation.ListCategories();
            if (categories == null) {
                // The thrown exception is caught below, so a null category list produces the empty
                // result rather than an error.
                throw new IllegalStateException("No categories were available for the specified user");
            }
            for (String category : categories) {
                List<IIOMServerInformation> listForCategory = getServerInformationForCategory(category,
                        iServerInformation);
                if (listForCategory != null) {
                    serverInfoList.addAll(listForCategory);
                }
            }

        } catch (GenericError e) {
            _logger.debug("error while attempting to get IOM Server information: ", e);
            throw new FedServerIomException(e);
        } catch (IllegalStateException e) {
            _logger.debug("error while attempting to get IOM Server information", e);
            return serverInfoList;
        } finally {
            iServerInformation = safeRelease(iServerInformation);
        }
        return serverInfoList;
    }

    /**
     * Reads all attributes of one category in a single GetAttributes call and builds one
     * information object per convertible value. For Loggers and Properties it then resolves
     * inheritance between entries.
     */
    protected List<IIOMServerInformation> getServerInformationForCategory(String category,
            IServerInformation serverInformationConnection) throws FedServerIomException {
        List<IIOMServerInformation> serverInfoList = new ArrayList<IIOMServerInformation>();
        IFilteredList attributeList = null;
        try {
            // for logger and properties categories we will get the inherited values
            Map<String, IIOMServerInformation> loggerPropertiesMap = null;
            // Only Loggers and Properties get a case-insensitive sorted map for inheritance
            // resolution. Entries of other categories are returned exactly as read.
            if (category.equalsIgnoreCase(CATAGORY_LOGGER) || category.equalsIgnoreCase(CATEGORY_PROPERTIES)) {
                loggerPropertiesMap = new TreeMap<String, IIOMServerInformation>(String.CASE_INSENSITIVE_ORDER);
            }
            attributeList = serverInformationConnection.UseCategory(category, "");
            // Retrieve all attributes of the category.
            AnySeqHolder attributeHolder = new AnySeqHolder();
            // One round trip returns five parallel arrays, picked out by the index constants
            // above. Element i of each array describes the same attribute.
            attributeList.GetAttributes("Name Description Writeable Type Value", attributeHolder);
            Any[] values = attributeHolder.value;
            String[] names = StringSeqHelper.extract(values[NAME_INDEX]);
            String[] descriptions = StringSeqHelper.extract(values[DESC_INDEX]);
            boolean[] writeables = BooleanSeqHelper.extract(values[WRITABLE_INDEX]);
            String[] types = StringSeqHelper.extract(values[TYPE_INDEX]);
            Any[] attrValues = AnySeqHelper.extract(values[ATTRIBUTE_INDEX]);

            int attributeCount = names.length;
            for (int i = 0; i < attributeCount; i++) {
                IIOMServerInformation serverInformationObject = _objectFactory
                        .createIOMServerInformation();
                // The type must be set first because the conversion below reads it back through
                // getType.
                serverInformationObject.setType(types[i]);
                String val = iomValueToStringByType(
                        serverInformationObject.getType(), attrValues[i]);
                
                // Attributes whose value is missing or cannot be converted are left out of both
                // the result and the map, so they can never act as ancestors.
                if (val != null) {
                    serverInformationObject.setValue(val);
                    serverInformationObject.setCategory(category);
                    serverInformationObject.setName(names[i]);
                    serverInformationObject.setDescription(descriptions[i]);
                    serverInformationObject.setIsWriteable(writeables[i]);
                    serverInfoList.add(serverInformationObject);
                    if (loggerPropertiesMap != null) {
                        loggerPropertiesMap.put(names[i], serverInformationObject);
                    }
                }
            }
            if (loggerPropertiesMap != null) {
                // The same objects are already in serverInfoList, so the inheritance fields set
                // here appear in the returned list.
                setInheritedLoggerValues(loggerPropertiesMap);
            }
        } catch (GenericError e) {
            _logger.debug("An error occurred while getting IOM Server information for catetory {}", category, e);
            throw new FedServerIomException(e);
        } finally {
            safeRelease(attributeList);
        }
        return serverInfoList;
    }

    /**
     * The map is sorted case-insensitively, and a prefix sorts before every longer name that
     * starts with it. An ancestor is therefore always visited before its descendants, so a NULL
     * logger sees its ancestor's already-resolved value.
     */
    protected void setInheritedLoggerValues(Map<String, IIOMServerInformation> loggerPropertiesMap) {
        for (IIOMServerInformation info : loggerPropertiesMap.values()) {
            String currValue = info.getValue();
            boolean isLogger = info.getCategory().equalsIgnoreCase(CATAGORY_LOGGER);
            String name = info.getName();
            boolean done = false;
            // if this is a logger and the value is null
            if (isLogger && currValue.equalsIgnoreCase(NULL_STRING)) {
                //set default
                String inheritedValue = UNKNOWN_STRING;
                info.setInheritedValueSrc(UNKNOWN_STRING);
                info.setValue(UNKNOWN_STRING);
                // The loop walks up one segment at a time. For example, "App.Server.X" tries
                // "App.Server", then "App", then ROOT_NAME. It stops at the first entry present,
                // or after ROOT_NAME has been tried.
                while (!done) {
                    String ancestorName = ROOT_NAME;
                    int hierarchySepLastIndexOf = name.lastIndexOf(HIERARCHY_SEPARATOR);
                    if (hierarchySepLastIndexOf >= 0) {
                        ancestorName = name.substring(0, hierarchySepLastIndexOf);
                    }
                    IIOMServerInformation ancestorInfo = loggerPropertiesMap.get(ancestorName);
                    if (ancestorInfo != null) {
                        inheritedValue = ancestorInfo.getValue();

                        // The entry counts as inherited only when the ancestor's value is known.
                        // Copying an UNKNOWN_STRING ancestor leaves the flag false.
                        boolean bKnownTraceLevel = !(inheritedValue.equals(UNKNOWN_STRING));
                        info.setIsInherited(bKnownTraceLevel);
                        info.setValue(inheritedValue);
                        // Copying an inherited ancestor's source collapses chains, so the source
                        // always names the entry that actually holds the level.
                        if (ancestorInfo.getIsInherited()) {
                            info.setInheritedValueSrc(ancestorInfo.getInheritedValueSrc());
                        } else {
                            info.setInheritedValueSrc(ancestorName);
                        }
                        info.setIsInheritedValueSrcRoot(info.getInheritedValueSrc().equals(ROOT_NAME));
                        done = true;
                    } else if (hierarchySepLastIndexOf < 0) { // if we are out of the hierarchy search loop
                        done = true;
                    } else {
                        name = ancestorName;
                    }
                }
            } else if (!isLogger) { // otherwise if it a server property
                String type = null;
                //before comparing, split off the last segment as the property type and keep the rest as the name
                int hierSepLastIndexOf = name.lastIndexOf(HIERARCHY_SEPARATOR);
                // For example, "App.Server.Cache.Timeout" gives the type "Timeout" and the name
                // "App.Server.Cache". A name without a dot keeps the whole name as both type and
                // name.
                type = name.substring(hierSepLastIndexOf + 1);
                if (hierSepLastIndexOf >= 0) {
                    name = name.substring(0, hierSepLastIndexOf);
                }
                done = false;
                while (!done) {
                    String ancestorName = ROOT_NAME;
                    int hierarchySepLastIndexOf = name.lastIndexOf(HIERARCHY_SEPARATOR);
                    if (hierarchySepLastIndexOf >= 0) {
                        // Candidate ancestors keep the same last segment. For the example above
                        // they are "App.Server.Timeout", then "App.Timeout", and finally ROOT_NAME
                        // once the name has no separator.
                        ancestorName = name.substring(0, hierarchySepLastIndexOf) + HIERARCHY_SEPARATOR + type;
                    }
                    IIOMServerInformation ancestorInfo = loggerPropertiesMap.get(ancestorName);
                    if (ancestorInfo != null) {
                        // The entry is marked inherited only when its value equals the ancestor's
                        // exactly, with case significant. A differing value is treated as
                        // overridden.
                        boolean bKnownTraceLevel = ancestorInfo.getValue().equals(info.getValue());
                        info.setIsInherited(bKnownTraceLevel);
                        if (ancestorInfo.getIsInherited()) {
                            info.setInheritedValueSrc(ancestorInfo.getInheritedValueSrc());
                        } else {
                            info.setInheritedValueSrc(ancestorName);
                        }
                        info.setIsInheritedValueSrcRoot(info.getInheritedValueSrc().equals(ROOT_NAME));
                        done = true;
                    } else {
                        // Stops once the name has no separator, which means ROOT_NAME was the last
                        // key tried.
                        done = name.lastIndexOf(HIERARCHY_SEPARATOR) < 0;
                        if (!done) {
                            // The part of ancestorName before this index equals the same prefix of
                            // name, so this shortens name by one segment.
                            name = ancestorName.substring(0, hierarchySepLastIndexOf);
                        }
                    }
                }
            }
        }
        //mark root as root
        IIOMServerInformation ancestorInfo = loggerPropertiesMap.get(ROOT_NAME);
        if (ancestorInfo != null) {
            ancestorInfo.setIsRoot(true);
        }
    }

    //valid types are Level, String, UUID, Int32, Int64, Double, Boolean, DateTime
    protected String iomValueToStringByType(String type, Any anyIOMValue) {
        String value = null;

        if (anyIOMValue != null) {
            try {
                if (type.equalsIgnoreCase("Int32")) {
                    int valueInt = anyIOMValue.extract_long();
                    value = String.valueOf(valueInt);
                } else if (type.equalsIgnoreCase("Int64")) {
                    long valueLong = anyIOMValue.extract_longlong();
                    value = String.valueOf(valueLong);
                } else if (type.equalsIgnoreCase("Double")) {
                    double valueDouble = anyIOMValue.extract_double();
                    value = String.valueOf(valueDouble);
                } else if (type.equalsIgnoreCase("String")) {
                    value = anyIOMValue.extract_string();
                } else if (type.equalsIgnoreCase("UUID")) {
                    UUID uuidValue = toUUID(anyIOMValue);
                    value = FsModelUtils.uuidToString(uuidValue);
                } else if (type.equalsIgnoreCase("DateTime")) {
                    Date dateValue = toDate(anyIOMValue);
                    value = dateValue.toString();
                } else if (type.equalsIgnoreCase("Boolean")) {
                    boolean boolValue = anyIOMValue.extract_boolean();
                    value = String.valueOf(boolValue);
                } else if (type.equalsIgnoreCase("Level")) {
                    value = anyIOMValue.extract_string();
                } else {
                    value = anyIOMValue.toString();
                    _logger.info("unconverted IOM type: {}", type);
                }
            } catch (BAD_OPERATION ex) {
                // The extract call fails if the TypeCode of the Any does not match the expected type.
                TypeCode tc = anyIOMValue.type();
                String errMsg = "IOMValueToStringByType failed to convert to type=" + type + " where anyIOMValue.type()=" + (tc != null ? tc.toString() : "<null>" );
                _logger.error(errMsg, ex);
            }
        }

        return value;
    }

    /**
     * The reverse of iomValueToStringByType. DateTime has no branch here, so it takes the string
     * fallback. Boolean.parseBoolean turns anything but "true", ignoring case, into false, for
     * example "yes" gives false. Numeric parse errors propagate, while BAD_OPERATION is logged and
     * the Any is returned as it stands.
     */
    protected static Any stringToIOMValueByType(String value, String type) {
        ORB orb = new ORBImpl();
        Any any = orb.create_any();
        try {
            if (type.equalsIgnoreCase("Int32")) {
                int valueInt = Integer.parseInt(value);
                any.insert_long(valueInt);
            } else if (type.equalsIgnoreCase("Int64")) {
                long valueLong = Long.parseLong(value);
                any.insert_longlong(valueLong);
            } else if (type.equalsIgnoreCase("Double")) {
                double valueDouble = Double.parseDouble(value);
                any.insert_double(valueDouble);
            } else if (type.equalsIgnoreCase("String")) {
                any.insert_string(value);
            } else if (type.equalsIgnoreCase("UUID")) {
                // The single string is wrapped in a one-element array for the shared converter,
                // and element 0 is taken.
                UUID uuidValue = FsModelUtils.stringsToUuids(new String[] {value})[0];
                UUIDHelper.insert(any, uuidValue);
            } else if (type.equalsIgnoreCase("Boolean")) {
                boolean boolValue = Boolean.parseBoolean(value);
                any.insert_boolean(boolValue);
            } else if (type.equalsIgnoreCase("Level")) {
                //can also be inserted as string and IOM will interpret
                any.insert_string(value);
            } else {
                // insert as string and type might not match but at least user can see and change
                any.insert_string(value);
                _logger.info("unconverted to IOM type: {}", type);
            }
        } catch (BAD_OPERATION ex) {
            String errMsg = "StringToIOMValueByType failed to convert from type=" + type;
            _logger.error(errMsg, ex);
        }
        return any;
    }

    protected void populateFedServerAuthSvrAttributesImp() throws FedServerIomException {

        IFedServerIomUriInfo iomAuthSvrUriInfo = null;
        IFilteredList filteredInfoList = null;
        IServerInformation iServerInformation = getIServerInformation();
        try {
            // The filter is the attribute name itself, so the opened list holds just the
            // auth-server URI entry.
            filteredInfoList = iServerInformation.UseCategory(CATEGORY_INFORMATION, "App.Server.ASURI");

            String authServerURI = extractString(getAttributeValue(filteredInfoList, "App.Server.ASURI"));

            // The URI string is parsed into its URI, host and port parts by
            // FedServerIomUriInfo.fromUri.
            iomAuthSvrUriInfo = FedServerIomUriInfo.fromUri(authServerURI);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            filteredInfoList = safeRelease(filteredInfoList);
            iServerInformation = safeRelease(iServerInformation);
        }

        _iomAuthSvrUriInfo = iomAuthSvrUriInfo;
    }

    @Override
    public String queryFedServerVersion() throws FedServerIomException {
        // Not cached: each call reads the version from the server again, unlike the populate
        // methods.
        IServerInformation iServerInformation = getIServerInformation();
        String version = null;
        IFilteredList filteredInfoList = null;
        try {
            filteredInfoList = iServerInformation.UseCategory("Information", CATEGORY_FITLER_COMMON);
            version = extractString(getAttributeValue(filteredInfoList, "App.Server.Version"));
        } catch (GenericError e) {
            _logger.warn("Exception thrown while querying version information", e);
            throw new FedServerIomException(e);
        } finally {
            filteredInfoList = safeRelease(filteredInfoList);
            iServerInformation = safeRelease(iServerInformation);
        }
        return version;
    }

    protected void populateFedServerAppAttributesImp() throws FedServerIomException {
        IFedServerAppAttributes appAttributes = null;
        IFilteredList filteredInfoList = null;
        IFilteredList filteredPropList = null;
        IServerInformation iServerInformation = getIServerInformation();

        try {
            filteredInfoList = iServerInformation.UseCategory("Information", CATEGORY_FITLER_COMMON);
            // Reuses the cached auth-server info. The URI, host and port in the app attributes
            // come from it, not from the connection info.
            IFedServerIomUriInfo iomUriInfo = populateFedServerAuthSvrAttributes();
            String productName = extractString(getAttributeValue(filteredInfoList, "App.Server.ProductName"));
            String version = extractString(getAttributeValue(filteredInfoList, "App.Server.Version"));

            filteredPropList = iServerInformation.UseCategory("Properties", CATEGORY_FITLER_COMMON);
            // The row-set buffer size is read as a string. The four timeouts are read as ints and
            // become 0 when missing.
            String defaultRowSetBufSizeDesc = extractString(getAttributeValue(filteredPropList,
                    "App.Server.DefaultRowSetBufSize"));
            int cacheResultSetQueryTimeout = extractInt(getAttributeValue(filteredPropList,
                    "App.Server.Cache.ResultSet.Query.Timeout"));
            int cacheResultSetTimeout = extractInt(getAttributeValue(filteredPropList,
                    "App.Server.Cache.ResultSet.Timeout"));
            int cacheResultSetViewTimeout = extractInt(getAttributeValue(filteredPropList,
                    "App.Server.Cache.ResultSet.View.Timeout"));
            int cacheTimeout = extractInt(getAttributeValue(filteredPropList, "App.Server.Cache.Timeout"));

            appAttributes = new FedServerAppAttributes(iomUriInfo.getUri(), iomUriInfo.getHost(), iomUriInfo.getPort(),
                    productName, version, cacheResultSetQueryTimeout, cacheResultSetTimeout, cacheResultSetViewTimeout,
                    cacheTimeout, defaultRowSetBufSizeDesc);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            filteredPropList = safeRelease(filteredPropList);
            filteredInfoList = safeRelease(filteredInfoList);
            iServerInformation = safeRelease(iServerInformation);
        }
        // The field is assigned only after every read succeeded, keeping the retry behaviour of
        // the caching wrapper.
        _appAttributes = appAttributes;
    }

    protected void populateFedServerLoggerArmAttributesImp(LoggingLevel onThreshold) throws FedServerIomException {
        IFedServerLoggerArmAttributes loggerArmAttributes = null;
        IFilteredList filteredList = null;
        IServerInformation iServerInformation = getIServerInformation();

        try {
            // One filtered list serves both the two root loggers and all the specific ARM loggers
            // read below.
            filteredList = iServerInformation.UseCategory(ARM_CATEGORY, ARM_ATTRIBUTE_FILTER);
            // If all specific ARM logger levels are null, fall back to the ARM logger levels of the roots.

            // Get Root ARM loggers.
            LoggingLevel fedServerRootLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_FED_SERVER_ROOT)));
            LoggingLevel sqlServicesRootLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_SQL_SERVICES_ROOT)));

            // Get specific ARM loggers.
            LoggingLevel sessionLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList, ARM_SESSION)));
            LoggingLevel connectionLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList, ARM_CONNECTION)));
            LoggingLevel transactionLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_DB_TRANSACTION)));
            LoggingLevel sqlStatementLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_SQL_STATEMENT)));
            LoggingLevel prepareLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList, ARM_PREPARE)));
            LoggingLevel executeLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList, ARM_EXECUTE)));
            LoggingLevel cursorLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList, ARM_CURSOR)));
            LoggingLevel fetchLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList, ARM_FETCH)));
            LoggingLevel fetchScrollLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_FETCH_SCROLL)));
            LoggingLevel bulkOperationsLevel = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_BULK_OPERATIONS)));
            LoggingLevel bulkSetPos = toLoggingLevel(extractLevel(getAttributeValue(filteredList,
                    ARM_SET_POS)));

            // The root fallback applies only when all eleven specific levels are null. For
            // example, with every specific level NULL, the federation root at INFO and the SQL
            // root NULL, only the session level becomes INFO. If any specific level is set, the
            // roots are ignored.
            if (areAllNull(sessionLevel, connectionLevel, transactionLevel, sqlStatementLevel, prepareLevel,
                    executeLevel, cursorLevel, fetchLevel, fetchScrollLevel, bulkOperationsLevel, bulkSetPos)) {
                if (!isNull(fedServerRootLevel)) {
                    sessionLevel = fedServerRootLevel;
                }

                if (!isNull(sqlServicesRootLevel)) {
                    connectionLevel = sqlServicesRootLevel;
                    transactionLevel = sqlServicesRootLevel;
                    sqlStatementLevel = sqlServicesRootLevel;
                    prepareLevel = sqlServicesRootLevel;
                    executeLevel = sqlServicesRootLevel;
                    cursorLevel = sqlServicesRootLevel;
                    fetchLevel = sqlServicesRootLevel;
                    fetchScrollLevel = sqlServicesRootLevel;
                    bulkOperationsLevel = sqlServicesRootLevel;
                    bulkSetPos = sqlServicesRootLevel;
                }
            }

            // Each level is wrapped with the same onThreshold, which is why the cache depends on
            // the threshold of the first call.
            loggerArmAttributes = new FedServerLoggerArmAttributes(new FedServerLoggingLevelInfo(sessionLevel,
                    onThreshold), new FedServerLoggingLevelInfo(connectionLevel, onThreshold),
                    new FedServerLoggingLevelInfo(transactionLevel, onThreshold), new FedServerLoggingLevelInfo(
                            sqlStatementLevel, onThreshold), new FedServerLoggingLevelInfo(prepareLevel, onThreshold),
                    new FedServerLoggingLevelInfo(executeLevel, onThreshold),
                    new FedServerLoggingLevelInfo(cursorLevel, onThreshold), new FedServerLoggingLevelInfo(fetchLevel,
                            onThreshold), new FedServerLoggingLevelInfo(fetchScrollLevel, onThreshold),
                    new FedServerLoggingLevelInfo(bulkOperationsLevel, onThreshold), new FedServerLoggingLevelInfo(bulkSetPos, onThreshold));
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            filteredList = safeRelease(filteredList);
            iServerInformation = safeRelease(iServerInformation);
        }

        _loggerArmAttributes = loggerArmAttributes;
    }

    /**
     * @param attrs
     * 
     * @throws FedServerIomException
     *             In the event the IOM server generates a GenericError
     */
    protected void setFedServerLoggerArmAttributesImp(IFedServerLoggerArmAttributes attrs) throws FedServerIomException {
        IServerInformation iServerInformation = getIServerInformation();
        IFilteredList filteredList = null;

        try {
            filteredList = iServerInformation.UseCategory(ARM_CATEGORY, ARM_ATTRIBUTE_FILTER);

            // A null argument writes nothing, but the category is still opened and released.
            if (attrs != null) {
                // Each write maps null, NULL and UNKNOWN to OFF. If one write throws, the earlier
                // SetValue calls are not undone here.
                setAttributeValue(filteredList, ARM_SESSION, attrs.getSessionLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_CONNECTION, attrs.getConnectionLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_DB_TRANSACTION, attrs.getDBTransactionLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_SQL_STATEMENT, attrs.getSQLStatementLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_PREPARE, attrs.getPrepareLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_EXECUTE, attrs.getExecuteLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_CURSOR, attrs.getCursorLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_FETCH, attrs.getFetchLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_FETCH_SCROLL, attrs.getFetchScrollLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_BULK_OPERATIONS, attrs.getBulkOperationsLoggingLevelInfo());
                setAttributeValue(filteredList, ARM_SET_POS, attrs.getSetPosLoggingLevelInfo());
            }
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            filteredList = safeRelease(filteredList);
            iServerInformation = safeRelease(iServerInformation);
        }
    }

    protected void populateFedServerCounterAttributesImp() throws FedServerIomException {

        IFedServerCounterAttributes counterAttributes = null;
        IFilteredList filteredList = null;
        IServerInformation iServerInformation = getIServerInformation();

        try {
            // Reads the IOM counters. Integer counters and the two time totals in seconds become 0
            // when missing.
            filteredList = iServerInformation.UseCategory("Counters", CATAGORY_IOM);
            int numTimesResetPerformanceCountersCalled = extractInt(getAttributeValue(filteredList,
                    "IOM.CounterResets"));
            int numCurrentClients = extractInt(getAttributeValue(filteredList, "IOM.CurrentClients"));
            int numTotalCalls = extractInt(getAttributeValue(filteredList, "IOM.TotalCalls"));
            int numTotalClients = extractInt(getAttributeValue(filteredList, "IOM.TotalClients"));
            double idleTimeSeconds = extractDouble(getAttributeValue(filteredList, "IOM.IdleTime"));
            double totalTimeInCallsSeconds = extractDouble(getAttributeValue(filteredList, "IOM.TimeInCalls"));

            counterAttributes = new FedServerCounterAttributes(numTimesResetPerformanceCountersCalled,
                    numCurrentClients, idleTimeSeconds, totalTimeInCallsSeconds, numTotalCalls, numTotalClients);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            filteredList = safeRelease(filteredList);
            iServerInformation = safeRelease(iServerInformation);
        }

        _counterAttributes = counterAttributes;
    }

    protected void populateFedServerIomAttributesImp() throws FedServerIomException {

        IFedServerIomAttributes iomAttributes = null;
        IFilteredList filteredList = null;
        IServerInformation iServerInformation = getIServerInformation();

        try {
            filteredList = iServerInformation.UseCategory(CATEGORY_INFORMATION, CATAGORY_IOM);
            // Each UUID and date comes from its own attribute. The "IOM.UpTime" value is converted
            // with the local-zone toDate and passed as the server start time.
            UUID classBaseUuid = toUUID(getAttributeValue(filteredList, "IOM.ClassBase"));
            // Each UUID is read from its own attribute name.
            UUID classLatestUuid = toUUID(getAttributeValue(filteredList, "IOM.ClassLatest"));
            Date lastCounterResetTime = toDate(getAttributeValue(filteredList, "IOM.LastCounterReset"));
            int serverListenPort = extractInt(getAttributeValue(filteredList, "IOM.ServerPort"));
            String serverState = extractString(getAttributeValue(filteredList, "IOM.ServerState"));
            UUID uniqueIdentifier = toUUID(getAttributeValue(filteredList, "IOM.UniqueIdentifier"));
            Date serverStartTime = toDate(getAttributeValue(filteredList, "IOM.UpTime"));

            iomAttributes = new FedServerIomAttributes(classBaseUuid, classLatestUuid, lastCounterResetTime,
                    serverListenPort, serverState, uniqueIdentifier, serverStartTime);
        } catch (GenericError e) {
            throw new FedServerIomException(e);
        } finally {
            filteredList = safeRelease(filteredList);
            iServerInformation = safeRelease(iServerInformation);
        }

        _iomAttributes = iomAttributes;
    }

    /**
     * Has no catch block: GenericError reaches queryFedServerMiscAttributes, which wraps it, and
     * the finally still releases both references.
     */
    protected void populateFedServerMiscAttributesImp() throws GenericError {
        IFedServerMiscAttributes miscAttributes = null;
        IFilteredList filteredList = null;
        IServerInformation iServerInformation = getIServerInformation();

        try {
            filteredList = iServerInformation.UseCategory(CATEGORY_INFORMATION, CATEGORY_SERVER);
            int cpuCount = extractInt(getAttributeValue(filteredList, "Server.CPUCount"));
            String serverLaunchCommand = extractString(getAttributeValue(filteredList, "Server.Command"));
            String dnsName = extractString(getAttributeValue(filteredList, "Server.DNSName"));
            // The process identifier is read as a 64-bit value with extract_longlong.
            long processIdentifier = extractInt64(getAttributeValue(filteredList, "Server.ProcessIdentifier"));
            String processOwner = extractString(getAttributeValue(filteredList, "Server.ProcessOwner"));
            String extendedVersion = extractString(getAttributeValue(filteredList, "Server.VersionLong"));

            miscAttributes = new FedServerMiscAttributes(cpuCount, serverLaunchCommand, dnsName, processIdentifier,
                    processOwner, extendedVersion);
        } finally {
            filteredList = safeRelease(filteredList);
            iServerInformation = safeRelease(iServerInformation);
        }

        _miscAttributes = miscAttributes;
    }

    /**
     * Generic so it accepts any narrowed interface. It returns null so callers can write x =
     * safeRelease(x) to release and clear a reference in one step. A null argument does nothing.
     */
    protected static <T extends org.omg.CORBA.Object> T safeRelease(T t) {
        T temp = t;

        if (temp != null) {
            temp._release();
            temp = null;
        }

        return temp;
    }

}
