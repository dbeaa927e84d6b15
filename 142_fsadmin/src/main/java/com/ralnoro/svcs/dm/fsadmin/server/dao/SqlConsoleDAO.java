/*
 * Runs SQL console work on database connections from NativeDatabaseDAO: opening connections,
 * setting auto-commit, running one or more SQL statements and turning their results into response
 * models, and ending or cancelling transactions. Connections for a session are kept in the shared
 * FSConnectionsCache under a string id. Later requests find them by that id, so a connection must
 * be created or cached before executeSql, setTransactionMode or endTransaction can name it.
 * toSqlStatements splits statement text into single statements, and executeSqlImplEx runs each in
 * turn. Each result, update count, warning or error becomes one ExecuteSqlMetadata entry, with
 * cell values turned into display text by getObject. A static block loads the SQL function list
 * from an XML resource when the class is loaded.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExecuteException;
import com.ralnoro.svcs.dm.fsadmin.client.model.CancelConnectionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CancelConnectionRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.Column;
import com.ralnoro.svcs.dm.fsadmin.client.model.ColumnMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.EndTransactionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.FSRequestResultInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetSqlDialectFunctionListReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetSqlDialectFunctionListRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISortDescriptor;
import com.ralnoro.svcs.dm.fsadmin.client.model.ResultsetMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.SetTransactionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.SetTransactionRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.SupportsTransactionsReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.TransactionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.FedServerPStatementFactory;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;
import com.ralnoro.svcs.dm.fsadmin.server.util.SQLLanauageItemInfoColl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SqlConsoleDAO extends BaseDAO {

  @Log
  private Logger _logger;

  /**
   * Shared registry of open connections keyed by string id; a connection placed here outlives one
   * request and is found again by later calls.
   */
  @Autowired
  private FSConnectionsCache _connsCache;

  /**
   * Source of new JDBC connections; every getConnection overload delegates to it.
   */
  @Autowired
  private NativeDatabaseDAO _nativeDb;

  /**
   * Filled once by the static block at the end of the class; it keeps its null value if that load
   * fails.
   */
  private static SQLLanauageItemInfoColl _sqlLanuageItemInfo;

  public GetSqlDialectFunctionListRsp getSqlDialectFunctionList(GetSqlDialectFunctionListReq req) {
    // Returns the list loaded at class-load time; the request is not read.
    return new GetSqlDialectFunctionListRsp(_sqlLanuageItemInfo.getItems());
  }

  public CreateConnectionDsnRsp createConnection(CreateConnectionDsnReq req)
      throws FedServerConnectionException {

    // A null id means a new session; the id the cache hands back is returned (see
    // createConnectionImpl).
    return createConnectionImpl(req, null);
  }

  /**
   * Opens a short-lived connection only to ask the driver whether it supports transactions; that
   * connection is not cached and is closed in the finally block whether or not the check fails.
   */
  public boolean supportsTransactions(SupportsTransactionsReq req)
      throws FedServerConnectionException, FedServerExecuteException {

    boolean isTransactioningSupported = false;

    Connection conn = getConnection(req.serverConnId, req.dsns);

    try {
      DatabaseMetaData metadata = conn.getMetaData();
      isTransactioningSupported = metadata.supportsTransactions();
    } catch (SQLException e) {
      throw new FedServerExecuteException("Failed to check the transaction support status.", e);
    } finally {
      safeClose(conn);
    }

    return isTransactioningSupported;
  }

  /**
   * Changes auto-commit on a connection that is already cached. The response reports the value
   * actually in force, which stays unchanged when the driver has no transaction support (see
   * configAutoCommit).
   */
  public SetTransactionRsp setTransactionMode(SetTransactionReq req)
      throws FedServerConnectionException, FedServerExecuteException
  {
    try {
      Connection conn = getConnectionById(req.connId);
      AutoCommitInfo aci = configAutoCommit(conn, req.autoCommit);
      return new SetTransactionRsp(aci.supportsTranactions,aci.currentAutoCommitValue);
    } catch(SQLException ex) {
      throw new FedServerExecuteException("Failed to set transaction mode", ex);
    }
  }

  /**
   * Aborts a cached session. The connection is taken out of the cache first, so no later lookup by
   * this id returns it. Any open transaction is rolled back and an optional new connection is
   * cached under the same id. The old connection is closed in the finally block. An unknown id
   * throws rather than returning a response with bFound false.
   */
  public CancelConnectionRsp cancelConnection( CancelConnectionReq req )
    throws FedServerConnectionException, FedServerExecuteException
  {
    boolean
      bFound = false,
      bSuccess = false;

    String rollbackErrorString = null;

    CreateConnectionDsnRsp reconnectRsp = null;

    Connection conn = tryRemoveConnectionById(req.connId);

    if ( conn != null )
    {
      bFound = true;
      boolean attemptedRollback = false;

      try
      {
        try
        {
          boolean currAutoCommitValue = conn.getAutoCommit();

          // With auto-commit off, statements may be pending, so they are rolled back without
          // closing; closing is left to the finally block.
          if ( !currAutoCommitValue )
          {
            attemptedRollback = true;
            EndTransactionReq endTransReq = new EndTransactionReq();
            endTransReq.closeConnection = false;
            endTransReq.commitTrans = false;
            endTransReq.connId = req.connId;
            endTransactionImpl(endTransReq, conn);
          }

          if ( req.optionalReconnectReq != null )
          {
            // Reusing req.connId lets the client keep the id it already holds while the new
            // connection takes the place of the removed one.
            reconnectRsp = createConnectionImpl(req.optionalReconnectReq, req.connId);
          }

          bSuccess = true;
        }
        catch(Exception ex)
        {
          // rollbackErrorString is set for any failure after the rollback step began, so a failing
          // reconnect after a rollback is also reported here; failures are logged and shown
          // through bSuccess, not thrown.
          if ( attemptedRollback )
          {
            rollbackErrorString = ex.getMessage();
          }

          this._logger.error("Failed to rollback transaction", ex);
        }
      }
      finally
      {
        safeClose(conn);
      }
    }
    else
    {
      throw new FedServerConnectionException();
    }

    return new CancelConnectionRsp(bFound, bSuccess, rollbackErrorString, reconnectRsp);
  }

  /**
   * Removes the id from the cache and closes what was found; the result is true even when the id
   * was not cached.
   */
  public boolean closeConnection(TransactionReq req)
  throws FedServerConnectionException {

    Connection conn = tryRemoveConnectionById(req.connId);
    safeClose(conn);
    return true;
  }

  /**
   * With closeConnection set, the id must exist and is removed from the cache before the commit or
   * rollback, and endTransactionImpl then closes the connection even if that step fails. Otherwise
   * the connection stays cached for further use.
   */
  public void endTransaction(EndTransactionReq req) throws FedServerConnectionException,
      FedServerExecuteException {

    Connection conn = req.closeConnection ? removeConnectionById(req.connId)
        : getConnectionById(req.connId);

    try {
      endTransactionImpl(req, conn);
    } catch (SQLException e) {
      throw new FedServerExecuteException("Failed to end transaction.", e);
    }
  }

  /**
   * Runs statements on a connection the caller cached earlier; the connection stays open and
   * cached afterward.
   */
  public ExecuteSqlRsp executeSql(ExecuteSqlReq req) throws FedServerExecuteException,
      FedServerConnectionException {

    Connection conn = getConnectionById(req.connId);

    ExecuteSqlRsp rsp = executeSqlImplEx(conn, req);

    rsp.connId = req.connId;

    return rsp;
  }

  /**
   * Opens a new connection with the fixed dialect of the two-argument getConnection and caches it
   * under a new id. That id is returned in rsp.connId so later requests can reuse the session.
   */
  public ExecuteSqlRsp executeSql(List<IDataSourceName> dsns, ExecuteSqlReq req)
      throws FedServerConnectionException, FedServerExecuteException {

    Connection conn = getConnection(req.serverConnId, dsns);

    String connId = cacheConnection(conn);

    ExecuteSqlRsp rsp = executeSqlImplEx(conn, req);

    rsp.connId = connId;

    return rsp;
  }

  /**
   * Builds and runs a SELECT over a whole table on a connection used only for this call. When the
   * request carries a connId, the connection is cached under it while the query runs, so other
   * calls using that id can reach it. It is then removed and closed in the finally block.
   */
  public ExecuteSqlRsp executeSQLSelectAll(IDataService ds, String catalogName, String schemaName,
      String tableName, ExecuteSqlReq req) throws FedServerConnectionException,
      FedServerExecuteException {

    ExecuteSqlRsp rsp = null;

    boolean removeConn = false;

    Connection conn = getConnection(ds, schemaName, catalogName);

    try {

      if (!StringUtils.isEmpty(req.connId)) {
        cacheConnection(req.connId, conn);
        removeConn = true;
      }

      // Example: sort descriptors name (descending) and id (ascending), offset 0 and maxRows 100
      // give SELECT * FROM <qualified name> ORDER BY "name" DESC, "id" ASC OFFSET 0 LIMIT 100.
      StringBuffer selectStmt = new StringBuffer("SELECT * FROM ");
      selectStmt.append(FsUtils.generateFullyQualifiedName(catalogName, schemaName, tableName));

      if (req.sortDescriptors != null && req.sortDescriptors.size() > 0) {
        selectStmt.append(" ORDER BY ");
        boolean firstDescriptor = true;

        for (ISortDescriptor descriptor : req.sortDescriptors) {

          if (firstDescriptor) {
            firstDescriptor = false;
          } else {
            selectStmt.append(", ");
          }

          // Sort column names are always wrapped in double quotes after their embedded quotes are
          // escaped, so names with spaces or mixed case are taken literally.
          selectStmt.append("\"");
          selectStmt.append(Attr.escapeDoubleQuotes(descriptor.getColumnName()));
          selectStmt.append("\"");
          selectStmt.append(descriptor.isAscending() ? " ASC" : " DESC");
        }
      }

      // An offset of zero still emits OFFSET 0; only a negative offset drops the clause. LIMIT is
      // added only for a positive maxRows.
      if (req.offset >= 0) {
        selectStmt.append(" OFFSET ");
        selectStmt.append(req.offset);
      }

      if (req.maxRows > 0) {
        selectStmt.append(" LIMIT ");
        selectStmt.append(req.maxRows);
      }

      // The generated text replaces any statements the request carried, and executeSqlImplEx still
      // splits it by req.separator; the quotes around sort columns keep separator characters
      // inside them from splitting it.
      req.sqlStatements = selectStmt.toString();

      _logger.debug("Selecting all data for {}.{}.{}", catalogName, schemaName, tableName);
      rsp = executeSqlImplEx(conn, req);

    } finally {

      // Uses the non-throwing removal, since a cancel on the same id may already have taken it out
      // of the cache.
      if (removeConn) {
        tryRemoveConnectionById(req.connId);
      }

      safeClose(conn);
    }

    return rsp;
  }

  /**
   * Commits or rolls back depending on commitTrans. With closeConnection set, the connection is
   * closed in finally even when commit or rollback throws, and the SQLException still propagates.
   */
  protected void endTransactionImpl(EndTransactionReq req, Connection conn) throws SQLException {

    try {
      if (req.commitTrans) {
        conn.commit();
      } else {
        conn.rollback();
      }
    } finally {
      if (req.closeConnection) {
        safeClose(conn);
      }
    }
  }

  /**
   * Opens a connection with the request's dialect, applies the requested auto-commit and caches
   * it. New sessions pass a null connId and get back the id the cache returns; cancelConnection
   * passes its existing id. An SQLException from the auto-commit step is rethrown as
   * FedServerConnectionException, and in that case the connection is not cached.
   */
  protected CreateConnectionDsnRsp createConnectionImpl(CreateConnectionDsnReq req, String connId)
      throws FedServerConnectionException {
    try {
      Connection conn = getConnection(req);

      AutoCommitInfo aci = this.configAutoCommit(conn, req.autoCommit);

      connId = cacheConnection(connId, conn);

      return new CreateConnectionDsnRsp(connId, aci.supportsTranactions, aci.currentAutoCommitValue);
    } catch (SQLException e) {

      _logger.error("Failed to get auto commit infor for {}", req.serverConnId);
      throw new FedServerConnectionException(e);
    }
  }

  protected Connection getConnection(CreateConnectionDsnReq req)
      throws FedServerConnectionException {

    return getConnection(req.serverConnId, req.dsns, req.connDialect);
  }

  /**
   * Passes the fixed dialect value 1, unlike the three-argument overload, which takes the
   * request's dialect.
   */
  protected Connection getConnection(String serverConnId, List<IDataSourceName> dsns)
      throws FedServerConnectionException {

    Connection conn = _nativeDb.getDBConnection(serverConnId, dsns, 1);

    return conn;
  }

  protected Connection getConnection(String serverConnId, List<IDataSourceName> dsns, int connDialect)
  throws FedServerConnectionException {
    return _nativeDb.getDBConnection(serverConnId, dsns, connDialect);
  }
  /**
   * Arguments reach NativeDatabaseDAO in schema-then-catalog order, with driver type NONE.
   */
  protected Connection getConnection(IDataService ds, String schemaName, String catalogName)
      throws FedServerConnectionException {

    return _nativeDb.getDBConnection(ds, schemaName, catalogName, DriverTypeValues.NONE);
  }


  /**
   * The lookup leaves the connection in the cache.
   */
  protected Connection getConnectionById(String connId) throws FedServerConnectionException{
    return _connsCache.getDSNConnection(connId);
  }

  /**
   * Unlike removeConnectionById, a missing id does not throw; whatever the cache returns is passed
   * on unchanged.
   */
  protected Connection tryRemoveConnectionById(String connId) {

    return _connsCache.removeDSNConnection(connId);
  }

  protected Connection removeConnectionById(String connId) throws
      FedServerConnectionException {
    Connection conn = tryRemoveConnectionById(connId);

    if (conn == null) {
      _logger.error("Failed to find the connection {}.", connId);
      throw new FedServerConnectionException("Failed to find connection.", null, connId);
    }

    return conn;
  }

  /**
   * Passes a null id; callers use the returned string as the connection's key.
   */
  protected String cacheConnection(Connection conn) {

    return this.cacheConnection(null, conn);
  }

  protected String cacheConnection(String connId, Connection conn) {

    return _connsCache.addDSNConnection(connId, conn);
  }

  /**
   * Runs each statement of req.sqlStatements in order on one connection and collects one metadata
   * entry per statement. A failing statement records its error, and the loop moves on to the next.
   * rsp.id echoes req.id even when no statements were found.
   */
  private ExecuteSqlRsp executeSqlImplEx(Connection conn, ExecuteSqlReq req)
  throws FedServerExecuteException
  {
    assert(req.maxRows > 0);

    ExecuteSqlRsp rsp = new ExecuteSqlRsp();
    ArrayList<String> statements = toSqlStatements(req.sqlStatements, req.separator);

    if (statements.size() > 0)
    {
      ArrayList<ExecuteSqlMetadata> sqlMetadataList = new ArrayList<ExecuteSqlMetadata>();

      // Divide requested max rows by the number of statements to get the max rows
      // per statement.
      int maxRowsPerStatement = req.maxRows / statements.size();

      // Sums the update counts of non-query statements only; rows read from result sets are not
      // counted.
      int rowsAffected = 0;

      // Example for the per-statement limit: maxRows 100 and three statements give 33 rows per
      // result set. If maxRows is below the statement count the quotient is 0, and the check after
      // each row still lets exactly one row through.
      for (String sqlStatement : statements)
      {
        PreparedStatement ps = null;
        try
        {
          // Once cancelConnection has closed the connection, each remaining statement goes through
          // the SQLException handler below, which records the cancel text in place of driver
          // messages.
          if ( conn.isClosed() ) {
            _logger.warn("Exiting statement processing loop since connection is closed.");
            throw new SQLException("User canceled connection exception");
          }

          ps = FedServerPStatementFactory.create(conn, sqlStatement);
          // Warnings raised while preparing are gathered before execution; a failure while reading
          // them is ignored so the statement still runs.
          SQLWarning warning = ps.getWarnings();
          StringBuffer warningMsg = new StringBuffer();
          try {
            if ( conn.isClosed() ) {
                  warningMsg.append("User canceled exception");
            } else {
              while (warning != null) {
                warningMsg.append(this.populateSQLMessage(warning.getMessage(),warning.getSQLState(),warning.getErrorCode()));

                warning = warning.getNextWarning();
              }
            }
          }catch (SQLException s) {
            // Intentionally ignored.
          }

          // true means the first result is a result set; false means it is an update count.
          boolean bResultSet = ps.execute();

          // Execution warnings are added to the same text; each gets one more line break on top of
          // the one populateSQLMessage already ends with.
          warning = ps.getWarnings();
          while (warning != null) {
            warningMsg.append(this.populateSQLMessage(warning.getMessage(),warning.getSQLState(),warning.getErrorCode()));
            warningMsg.append("\n");
            warning = warning.getNextWarning();
          }

          if (bResultSet) {
            ResultSet rs = ps.getResultSet();
            ResultSetMetaData rsMetadata = rs.getMetaData();
            int columnCount = rsMetadata.getColumnCount();
            ArrayList<ColumnMetadata> columnMetadataList = new ArrayList<ColumnMetadata>(
                columnCount);

            // JDBC columns are 1-based; the same type code sets both the reported column type and
            // the value conversion in getObject.
            for (int i = 1; i <= columnCount; i++) {
              columnMetadataList.add(new ColumnMetadata(rsMetadata.getColumnName(i), Column
                  .translateSQLType(rsMetadata.getColumnType(i))));
            }

            ArrayList<ArrayList<Object>> resultset = new ArrayList<ArrayList<Object>>();
            try {
              int iRows = 0;
              while (rs.next()) {
                ArrayList<Object> row = new ArrayList<Object>(columnCount);

                for (int i = 1; i <= columnCount; i++) {
                  row.add(getObject(rs, i, rsMetadata.getColumnType(i)));
                }

                resultset.add(row);

                // The row is added before the limit check, so a non-empty result set always keeps
                // at least one row.
                if (maxRowsPerStatement <= ++iRows) {
                  break;
                }
              }

              addResultInfo(sqlMetadataList, sqlStatement, columnMetadataList, resultset,
                  warningMsg.toString());

            } finally {
              // Only the result set is closed here; the statement is closed in the outer finally.
              safeClose(rs);
            }
          } else {
            // getUpdateCount gives -1 when there is no count; it is clamped to 0 so it adds
            // nothing to rowsAffected.
            int updateCount = Math.max(ps.getUpdateCount(), 0);

            rowsAffected += updateCount;

            addResultInfo(sqlMetadataList, sqlStatement, updateCount, warningMsg.toString());
          }

        } catch (SQLException e) {

          // Chained exceptions are joined into one message; if the connection is closed, the
          // cancel text is used instead.
          SQLException ex = e;
          this._logger.error("SQL Execute Error {}", ex.getMessage() );
          StringBuffer errorMsg = new StringBuffer();

          try {
            if ( conn.isClosed() ) {
                  errorMsg.append("User canceled exception");
            } else {
              while (ex != null)
              {
                errorMsg.append(this.populateSQLMessage(ex.getMessage(),ex.getSQLState(),ex.getErrorCode()));

                ex = ex.getNextException();
              }
            }
          }catch (SQLException s) {
            // Intentionally ignored.
          }

          addResultInfo(sqlMetadataList, sqlStatement, errorMsg.toString());

        } catch (Exception ex) {
          // Add any result informations for this SQL statement.
          this._logger.error("SQL Execute Error", ex);

          // Non-SQL failures record their message, or null when the isClosed check itself fails.
          String errorMsg = null;
          try
          {
            errorMsg = conn.isClosed() ? "User canceled exception" : ex.getMessage();
          }
          catch(SQLException e)
          {
            // Intentionally ignored.
          }

          addResultInfo(sqlMetadataList, sqlStatement, errorMsg);
        } finally {
          safeClose(ps);
        }
      }

      rsp.sqlMetadataList = sqlMetadataList;

      // Flag that at least one statement changed some rows.
      rsp.dataAltered = (rowsAffected > 0);

      try
      {
        // Tells the caller whether the connection ended up closed during the run, which marks a
        // cancel.
        rsp.userCanceled = conn.isClosed();
      }
      catch(SQLException ignored)
      {
        // Intentionally ignored.
      }
    }

    rsp.id = req.id;

    return rsp;

  }


  /**
   * Example: message "bad" CR LF "syntax", state "S1" and code 7 give "badsyntax SQLState: [S1]
   * Error code: [7]" plus a newline. Line breaks are removed, not turned into spaces, and a null
   * message becomes empty text.
   */
  protected String populateSQLMessage(String message, String state, int code) {
    return String.format("%s SQLState: [%s] Error code: [%s]\n",StringUtils.defaultString(message).replaceAll("\\r", "").replaceAll("\\n", ""),state,code);
  }

  /**
   * Character classes returned by getCharType; END_CHAR is used only for the position one past the
   * last character.
   */
  private static final int NORMAL_CHAR = 0;
  private static final int STRING_MARKER_CHAR = 1;
  private static final int SEPERATOR_CHAR = 2;
  private static final int END_CHAR = 3;

  /**
   * Splitter states; START_TEXT is only the state before the first character. In the table below,
   * a quote toggles between NORMAL_TEXT and STRING_TEXT, and a separator outside a string yields
   * SPLIT_TEXT. Any other character yields NORMAL_TEXT or stays in STRING_TEXT, and the end
   * position always yields SPLIT_TEXT, even inside an unclosed string.
   */
  private static final int NORMAL_TEXT = 0;
  private static final int STRING_TEXT = 1;
  private static final int SPLIT_TEXT = 2;
  private static final int START_TEXT = 3;

  // Next text state, indexed by [char type][current text state].
  private static int [][] lexer = {{NORMAL_CHAR, STRING_MARKER_CHAR, NORMAL_CHAR, NORMAL_CHAR},
    {STRING_MARKER_CHAR, NORMAL_CHAR, STRING_MARKER_CHAR, STRING_MARKER_CHAR},
    {SEPERATOR_CHAR, STRING_MARKER_CHAR, SEPERATOR_CHAR, SEPERATOR_CHAR},
    {SEPERATOR_CHAR, SEPERATOR_CHAR, SEPERATOR_CHAR, SEPERATOR_CHAR}
  };

  /**
   * Both quote kinds count as the same marker, and each character of separator is a separator on
   * its own, so ";\n" splits on either character.
   */
  private static int getCharType(char ch, String separator) {
    int type = NORMAL_CHAR;

    if (ch == '\'' || ch == '"') {
      type = STRING_MARKER_CHAR;
    } else if (separator.indexOf(ch) >= 0) {
      type = SEPERATOR_CHAR;
    }

    return type;
  }

  /**
   * Scans one position past the end so that END_CHAR flushes the final statement. Each SPLIT_TEXT
   * emits the trimmed text since the previous split and skips blank pieces such as the gap in
   * ";;". Example with separator ";": select 1; select ';' gives select 1 and select ';', because
   * the second semicolon sits inside quotes.
   */
  public static ArrayList<String> toSqlStatements(String sqlStatements, String separator) {
    assert(StringUtils.isNotEmpty(sqlStatements));

    ArrayList<String> statements = new ArrayList<String> ();

    // With an empty or null separator the whole input becomes one untrimmed statement. With a
    // separator, an all-blank input gives an empty list, and executeSqlImplEx then returns a
    // response with only its id set.
    if (StringUtils.isNotEmpty(separator)) {

      int count = sqlStatements.length();
      int startIndex = 0;

      int currentText = START_TEXT;

      for (int index = 0; index <= count; index++) {

        int charType = index == count ? END_CHAR : getCharType(sqlStatements.charAt(index), separator);

        int nextText = lexer[charType][currentText];

        if (nextText == SPLIT_TEXT) {
          String statement = sqlStatements.substring(startIndex, index);

          if (StringUtils.isNotBlank(statement)) {
            statements.add(statement.trim());
          }

          // Skips the separator character itself; after the END_CHAR split this points past the
          // end, which is harmless because the loop stops there.
          startIndex = index + 1;
        }

        currentText = nextText;
      }
    } else {
      statements.add(sqlStatements);
    }

    return statements;
  }

  protected void addResultInfo(List<ExecuteSqlMetadata> sqlMetadataList, String sqlStatement,
      ArrayList<ColumnMetadata> inColumnMetaDataList, ArrayList<ArrayList<Object>> inResultSet,
      String warningMessage) {
    // Wraps the column metadata and rows into one ResultsetMetadata entry.
    addResultInfo(sqlMetadataList, sqlStatement, new ResultsetMetadata(inColumnMetaDataList,
        inResultSet), warningMessage);
  }

  protected void addResultInfo(List<ExecuteSqlMetadata> sqlMetadataList, String sqlStatement,
      ResultsetMetadata resultsetMetadata, String warningMessage) {
    ExecuteSqlMetadata sqlMetadata = new ExecuteSqlMetadata(sqlStatement, resultsetMetadata);

    // A non-empty warning text is attached with result code 3; an empty one leaves resultsInfo
    // unset.
    if (StringUtils.isNotEmpty(warningMessage)) {
      sqlMetadata.resultsInfo = new FSRequestResultInfo(warningMessage, 3);
    }

    sqlMetadataList.add(sqlMetadata);
  }

  protected void addResultInfo(List<ExecuteSqlMetadata> sqlMetadataList, String sqlStatement,
      String errorMessage) {
    // Error entries carry no result set or count, only the message with result code 2; the message
    // may be null.
    ExecuteSqlMetadata sqlMetadata = new ExecuteSqlMetadata(sqlStatement,
        new FSRequestResultInfo(errorMessage, 2));

    sqlMetadataList.add(sqlMetadata);
  }

  /**
   * Entry for a statement that returned an update count, with warnings attached the same way as in
   * the result-set variant.
   */
  protected void addResultInfo(List<ExecuteSqlMetadata> sqlMetadataList, String sqlStatement,
      int rowsAffected, String warningMessage) {
    ExecuteSqlMetadata sqlMetadata = new ExecuteSqlMetadata(sqlStatement, rowsAffected);

    if (StringUtils.isNotEmpty(warningMessage)) {
      sqlMetadata.resultsInfo = new FSRequestResultInfo(warningMessage, 3);
    }

    sqlMetadataList.add(sqlMetadata);
  }



  /**
   * Trivial class to help with return values from
   * configAutoCommit() below.
   */
  class AutoCommitInfo
  {
    public boolean supportsTranactions;
    /**
     * Value in force after configAutoCommit, which may differ from the one requested.
     */
    public boolean currentAutoCommitValue;

    AutoCommitInfo()
    {
      this(false, false);
    }

    AutoCommitInfo(boolean inSupportsTranactions, boolean inCurrentAutoCommitValue)
    {
      this.supportsTranactions = inSupportsTranactions;
      this.currentAutoCommitValue = inCurrentAutoCommitValue;
    }
  }

  /**
   * Configure the connection's auto-commit setting.
   */
  protected AutoCommitInfo configAutoCommit(Connection conn, boolean autoCommitValue)
    throws SQLException
  {
    boolean currAutoCommitValue;
    boolean supportsTranactions;

    currAutoCommitValue = conn.getAutoCommit();
    supportsTranactions = (conn.getMetaData().supportsTransactions());

    // Auto-commit is changed only when the driver supports transactions and the value differs.
    // Otherwise the current value is reported unchanged, so asking for false on a driver without
    // transactions can still return true.
    if ( supportsTranactions && (currAutoCommitValue != autoCommitValue) )
    {
      conn.setAutoCommit(autoCommitValue);
      currAutoCommitValue = autoCommitValue;
    }

    return new AutoCommitInfo(supportsTranactions, currAutoCommitValue);
  }

  /**
   * Turns a cell into a display value. Character, numeric, boolean and similar types become their
   * toString text, and dates and times are formatted. Binary, large-object and other complex types
   * become fixed placeholder text without their value being read. SQL NULL stays null for the
   * first two groups.
   */
  protected Object getObject(ResultSet rs, int idx, int javaSqlType) throws SQLException {
    Object obj = null;

    switch (javaSqlType) {
    case java.sql.Types.CHAR:
    case java.sql.Types.VARCHAR:
    case java.sql.Types.LONGVARCHAR:
    case java.sql.Types.NUMERIC:
    case java.sql.Types.DECIMAL:
    case java.sql.Types.BIT:
    case java.sql.Types.TINYINT:
    case java.sql.Types.SMALLINT:
    case java.sql.Types.INTEGER:
    case java.sql.Types.BIGINT:
    case java.sql.Types.REAL:
    case java.sql.Types.FLOAT:
    case java.sql.Types.DOUBLE:
    case java.sql.Types.NULL:
    case java.sql.Types.BOOLEAN:
    case java.sql.Types.NVARCHAR:
    case java.sql.Types.NCHAR:
    case java.sql.Types.LONGNVARCHAR:
    case java.sql.Types.ROWID:
    case java.sql.Types.SQLXML:
      obj = rs.getObject(idx);
      if ( obj != null ){
        obj = obj.toString();
      }
      break;

    case java.sql.Types.BINARY:
    case java.sql.Types.VARBINARY:
    case java.sql.Types.LONGVARBINARY:
    case java.sql.Types.BLOB:
    case java.sql.Types.CLOB:
    case java.sql.Types.NCLOB:
    case java.sql.Types.STRUCT:
    case java.sql.Types.ARRAY:
      obj = new String("<binary data>");
      break;

    case java.sql.Types.DATALINK:
      obj = new String("<datalink>");
      break;

    case java.sql.Types.DATE:
    case java.sql.Types.TIME:
    case java.sql.Types.TIMESTAMP:
      obj = rs.getObject(idx);
      if ( obj != null ){
        // The pattern gives a month abbreviation, day, year, 12-hour time with milliseconds after
        // a colon, and an AM/PM marker, in US locale.
        obj = getSimpleDateFormat().format(obj);
      }
      break;

    case java.sql.Types.JAVA_OBJECT:
      obj = new String("<object>");
      break;

    case java.sql.Types.DISTINCT:
      obj = new String("<distinct>");
      break;

    case java.sql.Types.REF:
      obj = new String("<ref>");
      break;

    case java.sql.Types.OTHER:
      obj = new String("<other>");
      break;

    default:
      obj = new String("<unknown>");
    }

    return obj;
  }

  private SimpleDateFormat getSimpleDateFormat() {
    // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
    return new SimpleDateFormat("MMM d, yyyy hh:mm:ss:SSS a", Locale.US);
  }

  static {
    // Reads SQLLanauageItems.xml from the class path into _sqlLanuageItemInfo with JAXB; any
    // failure, a missing resource included, is swallowed and leaves the field null.
    try {

      InputStream ins = SqlConsoleDAO.class.getClassLoader().getResourceAsStream(
          "SQLLanauageItems.xml");

      JAXBContext jaxbContext = JAXBContext.newInstance(SQLLanauageItemInfoColl.class);

      Unmarshaller unm = jaxbContext.createUnmarshaller();
      _sqlLanuageItemInfo = (SQLLanauageItemInfoColl) unm.unmarshal(ins);

      ins.close();

    } catch (Exception ignored) {
      // Intentionally ignored.
    }
  }
}
