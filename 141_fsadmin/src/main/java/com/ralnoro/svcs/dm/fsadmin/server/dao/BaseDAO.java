/*
 * Base for DAOs that run SQL against registered federation servers over JDBC. A server connection
 * id is resolved through the injected FSConnectionsCache to an IFedServerConnection wrapper, and
 * the wrapper's JDBC Connection is checked to be open before use; getServerConnection alone tries
 * to reopen a closed connection, through the overridable openNewConnection. Overload chains take
 * an IConnectable, an id or a wrapper and funnel down to the Connection-level methods. Statements
 * get their parameters formatted into the SQL text, and helpers close JDBC resources without
 * throwing and log exceptions before rethrowing them.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConnectable;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseDAO {

    protected static final String JDBCPROP_CONNECTIONSTRING = "constring";

    protected static final String JDBCPROP_USERNAME = "userName";

    protected static final String JDBCPROP_PASSWORD = "password";

    /**
     * Each fragment carries its own surrounding spaces, so subclasses can concatenate directly:
     * SELECT_STRING + "A" + FROM_STRING + "T" gives "SELECT A FROM T".
     */
    protected static final String SELECT_STRING = "SELECT ";
    protected static final String AND_STRING = " AND ";
    protected static final String FROM_STRING = " FROM ";
    protected static final String WHERE_STRING = " WHERE ";
    /**
     * Used by wrapWhereClausePart to wrap both sides of a comparison when it is not
     * case-sensitive.
     */
    protected static final String UPPER_PREFIX = "UPPER(";
    protected static final String UPPER_SUFFIX = ")";

    protected static final String COLUMN_NAME_GRANTEE = "GRANTEE";

    // ----------------------- Member Variables -----------------------
    @Log
    private Logger _logger;

    /**
     * Lookup of IFedServerConnection wrappers by server connection id; a null result means the id
     * is not registered.
     */
    @Autowired
    private FSConnectionsCache _connsCache;

    // ----------------------------------------------------------------

    // ---------------------- Connection / Fed Server Connection Management ----------------------

    /**
     * Search thru our MAP of Fed Servers and return the associated connection information.
     * 
     * @param connectable
     *            IConnectable
     * @return IFedServerConnection
     * @throws FedServerConnectionException
     */
    protected IFedServerConnection getFedServerConn( IConnectable connectable ) throws FedServerConnectionException {
        // The connectable must be non-null; its id is resolved by the String overload below.
        return getFedServerConn( connectable.getServerConnectionId() );
    }

    protected IFedServerConnection getFedServerConn( String connId ) throws FedServerConnectionException {
        // The assert only runs with assertions enabled; otherwise a null id goes to the cache as
        // is.
        assert connId != null : "Unable to retrieve connection information for null Federation Server";

        IFedServerConnection retval = null;
        _logger.debug( "Finding registered server {}", connId );
        retval = _connsCache.getConnection( connId );
        // An unregistered id fails with ServerNotRegistered and a null wrapper, unlike the
        // ServerNotConnected failures used once a wrapper exists.
        if (retval == null) {
            throw new FedServerConnectionException( null, FedServerExceptionCode.Connection_ServerNotRegistered );
        }

        _logger.debug( "Found registered server!" );

        return retval;
    }

    /**
     * Never reconnects: a null wrapper, a null connection, a closed connection, or an isClosed
     * check that throws all end in ServerNotConnected.
     */
    protected Connection getExecutableConnection( IFedServerConnection connectionWrapper ) throws FedServerConnectionException {
        Connection conn = null;
        if (connectionWrapper != null) {
            conn = connectionWrapper.getConn();
        }

        boolean isConnUnavaible = false;
        try {
            isConnUnavaible = conn == null || conn.isClosed();
        } catch (SQLException e) {
            // The SQLException is logged at debug level and treated as an unusable connection, so
            // callers only see FedServerConnectionException here.
            _logger.debug( "An Exception ocurred while checking connection status.", e );
            isConnUnavaible = true;
        }

        if (isConnUnavaible) {
            throw new FedServerConnectionException( connectionWrapper, FedServerExceptionCode.Connection_ServerNotConnected );
        }

        return conn;
    }

    /**
     * A new connection to the server, signed in with the connection's login: the DAOs that sign in
     * override it; here only a connection that is still open is returned.
     */
    protected Connection openNewConnection( IFedServerConnection fedConn ) throws FedServerConnectionException {
        // getServerConnection calls this only after finding the wrapper's connection null or
        // closed, so this base version normally throws ServerNotConnected on that path.
        return getExecutableConnection( fedConn );
    }

    /**
     * Returns a Connection from the FedServerConnection based on serving a serverId contained in the Connectable
     * 
     * @param connectable
     *            IConnectable
     * @return Connection
     * @throws FedServerConnectionException
     */
    protected Connection getFedServerConnection( IConnectable connectable ) throws FedServerConnectionException {
        return getFedServerConnection( connectable.getServerConnectionId() );
    }

    protected Connection getFedServerConnection( String serverConnId ) throws FedServerConnectionException {
        // Going through getServerConnection means a closed connection may be replaced (by an
        // overriding openNewConnection) before getConn is read, so the returned Connection can
        // differ from the wrapper's earlier one.
        return getServerConnection( serverConnId ).getConn();
    }

    /**
     * Check our Map of server/IFedServerConnection Map for a specific ServerId and
     * return the IFedServerConnection. If the connection has been lost, we
     * attempt to re-connect
     * 
     * @param serverConnId
     * @return
     * @throws FedServerConnectionException
     */
    protected IFedServerConnection getServerConnection( String serverConnId ) throws FedServerConnectionException {
        IFedServerConnection fsConn = getFedServerConn( serverConnId );

        try {
            // A reopen is tried only when the wrapper has a user, a server and a port above zero;
            // with port 0, for example, it fails at once with ServerNotConnected and never calls
            // openNewConnection.
            if (fsConn.getConn() == null || fsConn.getConn().isClosed()) {
                // Try to re-open DB Connection when the previous Connection does not exists.
                if (fsConn.retrieveUser() == null || fsConn.getServer() == null || fsConn.getPort() <= 0) {
                    _logger.error( "getFedServerConnection: " + "no connection exists for " + serverConnId );
                    throw new FedServerConnectionException( fsConn, FedServerExceptionCode.Connection_ServerNotConnected );
                } else {
                    _logger.debug( "attempting to re-open connection to {}", fsConn.getServer() );
                    Connection conn = openNewConnection( fsConn );
                    // Storing the new connection on the wrapper lets later getConn calls on it use
                    // the reopened connection.
                    fsConn.setConn( conn );
                }
            }
        } catch (SQLException e) {
            _logger.debug( "An Exception ocurred while checking connection status.", e );
            // Only SQLException from the isClosed checks is mapped here; a
            // FedServerConnectionException from openNewConnection propagates unchanged.
            throw new FedServerConnectionException( fsConn, FedServerExceptionCode.Connection_ServerNotConnected );
        }// try
        return fsConn;
    }

    // ----------------------- JDBC Resource Management -----------------------

    /**
     * A Wrapper method on top of NoThrowClose
     * 
     * @param args
     *            - JDBC Connection or Statement resource(s) to safely close.
     */
    protected void safeClose( Object... args ) {
        // Whether every close succeeded is discarded.
        noThrowClose( args );
    }

    /**
     * Safely close any JDBC resource without Exception
     */
    protected boolean noThrowClose( Object... args ) {
        // Arguments are closed one by one in the order given, and a failure on one does not stop
        // the rest. Nulls are skipped silently; an unsupported type or a close that throws is
        // logged and makes the result false. For (resultSet, null, stmt) where stmt.close throws,
        // the result set is closed, null is skipped, and false is returned.
        boolean bAllOk = true;
        for (Object obj : args) {
            try {
                // Connection is tested first, so an object implementing several of these
                // interfaces is closed only as the first matching type.
                if (obj instanceof Connection) {
                    ((Connection) obj).close();
                } else if (obj instanceof Statement) {
                    ((Statement) obj).close();
                } else if (obj instanceof ResultSet) {
                    ((ResultSet) obj).close();
                } else if (obj != null) {
                    _logger.error( "Unexpected instanceof NoThrowClose=" + obj.getClass().getName() );
                    bAllOk = false;
                }
            } catch (Exception logOnly) {
                bAllOk = false;
                _logger.error( "Unexpected exception in NoThrowClose", logOnly );
            }
        }

        return bAllOk;
    }

    // ------------------------------ Error handling and Logging ------------------------------

    private String createExceptionLoggingMsg( Exception ex ) {
        // The top stack frame gives a message of the form "ClassName.methodName"; an empty stack
        // trace leaves "Unknown source".
        String msg = "Unknown source";
        if (ex.getStackTrace().length > 0) {
            StackTraceElement ste = ex.getStackTrace()[0];
            if (ste != null) {
                msg = ste.getClassName() + "." + ste.getMethodName();
            }
        }
        return msg;
    }

    /**
     * Every logThenRethrow overload ends in the four-argument one, so none returns normally.
     */
    protected void logThenRethrow( Exception ex ) throws Exception {
        logThenRethrow( createExceptionLoggingMsg( ex ), ex );
    }

    protected void logThenRethrow( String msg, Exception ex ) throws Exception {
        logThenRethrow( msg, ex, null );
    }

    protected void logThenRethrow( Exception ex, String strAdditionalInfo ) throws Exception {
        logThenRethrow( createExceptionLoggingMsg( ex ), ex, strAdditionalInfo );
    }

    /**
     * Extra info, when non-empty, is logged as a separate error line before the message and stack
     * trace; the same exception object is then rethrown. Because the method declares Exception,
     * callers must catch or declare Exception even for unchecked input.
     */
    protected void logThenRethrow( String msg, Exception ex, String strAdditionalInfo ) throws Exception {
        if (StringUtils.isNotEmpty( strAdditionalInfo )) {
            _logger.error( strAdditionalInfo );
        }

        _logger.error( msg, ex );
        throw ex;
    }

    protected void logThenRethrowSqlException( SQLException ex ) throws SQLException {
        logThenRethrowSqlException( ex, null );
    }

    protected void logThenRethrowSqlException( SQLException ex, String strAdditionalInfo ) throws SQLException {
        logThenRethrowSqlException( createExceptionLoggingMsg( ex ), ex, strAdditionalInfo );
    }

    /**
     * Same log-then-throw order as logThenRethrow, but it keeps the narrower SQLException type for
     * callers.
     */
    protected void logThenRethrowSqlException( String msg, SQLException ex, String strAdditionalInfo ) throws SQLException {
        if (StringUtils.isNotEmpty( strAdditionalInfo )) {
            _logger.error( strAdditionalInfo );
        }

        _logger.error( msg, ex );
        throw ex;
    }

    // ----------------------------- Query Execution and Management -----------------------------

    /**
     * Execute a JDBC SQL update statement
     * 
     * @param connectable
     * @param sql
     * @param parameters
     * @throws FedServerConnectionException
     * @throws SQLException
     */
    protected void executeUpdateSQL( IConnectable connectable, String sql, Object... parameters ) throws FedServerConnectionException, SQLException {
        executeUpdateSQL( connectable.getServerConnectionId(), sql, parameters );
    }

    /**
     * Resolves via getFedServerConn and getExecutableConnection, so no reconnect is tried; a
     * closed connection fails with ServerNotConnected.
     */
    protected void executeUpdateSQL( String connId, String sql, Object... parameters ) throws FedServerConnectionException, SQLException {
        executeUpdateSQL( getFedServerConn( connId ), sql, parameters );
    }

    protected void executeUpdateSQL( IFedServerConnection fedConn, String sql, Object... parameters ) throws FedServerConnectionException, SQLException {
        executeUpdateSQL( getExecutableConnection( fedConn ), sql, parameters );
    }

    /**
     * The statement is closed in finally even when executeUpdate throws; the connection is left
     * open because the caller owns it.
     */
    protected void executeUpdateSQL( Connection conn, String sql, Object... parameters ) throws SQLException {
        PreparedStatement stmt = null;
        try {
            stmt = prepareStatement( conn, sql, parameters );
            stmt.executeUpdate();
        } finally {
            safeClose( stmt );
        }
    }

    /**
     * Prepared a statement for the given connectable, query and parameters
     * 
     * @param connectable
     * @param query
     * @param parameters
     * @return
     * @throws SQLException
     * @throws FedServerConnectionException
     */
    protected PreparedStatement prepareStatement( IConnectable connectable, String query, Object... parameters ) throws SQLException, FedServerConnectionException {
        return prepareStatement( getFedServerConn( connectable ), query, parameters );
    }

    protected PreparedStatement prepareStatement( IFedServerConnection fedConn, String query, Object... parameters ) throws SQLException, FedServerConnectionException {
        return prepareStatement( getExecutableConnection( fedConn ), query, parameters );
    }

    protected PreparedStatement prepareStatement( Connection conn, String sql, Object... parameters ) throws SQLException {
        assert conn != null;

        PreparedStatement stmt = null;
        // Null or empty SQL returns a null statement instead of throwing, so callers must allow
        // for null.
        if (StringUtils.isNotEmpty( sql )) {
            // Parameters are substituted into the SQL text by String.format, not bound as JDBC
            // parameters: "SELECT A FROM T WHERE ID = %s" with 5 becomes "SELECT A FROM T WHERE ID
            // = 5". With no parameters the text is used verbatim, so a literal % needs %% only
            // when parameters are given.
            String realSQL = parameters == null || parameters.length == 0 ? sql : String.format( sql, parameters );
            _logger.debug( "Eexcute {} ", realSQL );
            stmt = conn.prepareStatement( realSQL );
        }

        return stmt;
    }

    /**
     * Prepared a statement for the given server, query and parameters
     * 
     * @param serverConnId
     *            - Full qualified server connection id.
     * @param query
     * @param parameters
     * @return
     * @throws SQLException
     * @throws FedServerConnectionException
     */
    protected PreparedStatement prepareStatement( String serverConnId, String query, Object... parameters ) throws SQLException, FedServerConnectionException {
        // An id resolves straight to its wrapper, with no reconnect attempt.
        return prepareStatement( getFedServerConn( serverConnId ), query, parameters );
    }

    /**
     * Wrap the column name with UPPER when needed and generating a WHERE CLAUSE section
     * 
     * @param columnName
     * @return
     */
    protected static String wrapWhereClausePart( String columnName ) {
        return wrapWhereClausePart( columnName, true );
    }

    protected static String wrapWhereClausePart( String columnName, boolean isCaseSensitive ) {
        // The value part is the "%s" placeholder, which the String.format in prepareStatement can
        // fill later.
        return wrapWhereClausePart( columnName, "%s", isCaseSensitive );
    }

    protected static String wrapWhereClausePart( String columnName, String unescapedQueryValue ) {
        return wrapWhereClausePart( columnName, unescapedQueryValue, true );
    }

    /**
     * isCaseSensitive true leaves both sides bare; false wraps them as UPPER(column) =
     * UPPER(value). A value of exactly "?" is left unquoted for JDBC binding, while other values
     * are escaped through Attr.escapeStringValue and wrapped in single quotes. A null or empty
     * value gives an IS NULL test instead, so ("GRANTEE", null) yields "GRANTEE IS NULL ".
     */
    protected static String wrapWhereClausePart( String columnName, String unescapedQueryValue, boolean isCaseSensitive ) {
        StringBuilder sqlBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty( unescapedQueryValue )) {
            boolean isPrepare = "?".equals( unescapedQueryValue );

            String prefix = UPPER_PREFIX;
            String suffix = UPPER_SUFFIX;

            if (isCaseSensitive) {
                prefix = StringUtils.EMPTY;
                suffix = StringUtils.EMPTY;
            }

            sqlBuilder.append( prefix ).append( columnName ).append( suffix );
            sqlBuilder.append( " = " );
            sqlBuilder.append( prefix );
            if (!isPrepare) {
                sqlBuilder.append( "'" );
            }
            sqlBuilder.append( Attr.escapeStringValue( unescapedQueryValue ) );
            if (!isPrepare) {
                sqlBuilder.append( "'" );
            }
            sqlBuilder.append( suffix );
        } else {
            // This branch ignores isCaseSensitive, and the trailing space lets further SQL follow
            // directly.
            sqlBuilder.append( columnName );
            sqlBuilder.append( " IS NULL " );
        }

        return sqlBuilder.toString();
    }
}
