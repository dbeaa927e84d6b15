/*
 * Holds one event row read from a JDBC result set. create copies each column by name into a
 * private field, converts TRANRESP_TIME from seconds to milliseconds, turns the two SAS
 * time-of-day columns into Timestamps and maps TRAN_NAME to an enum type. Most fields are
 * read-only afterwards; the handles, state, correlator, login, authorization, driver, dialect and
 * IP address have setters so callers can rewrite them. Rows form a singly linked list through
 * next, which create leaves null.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts.InstrumentationTranNamesTypes;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * One event of the federation server's monitor table (EVENTS): the columns the monitor's detail
 * query selects (InstrumentationConsts.MONITOR_DETAILS_COLUMNS). Rows of one transaction key are
 * chained through next. Written from MonitorDAO and MonitorDataTransactionContainers, its callers.
 */
public class InstrumentationRow
{
  /**
   * Taken from EVENT_SEQUENCE. It has no setter, so it stays as read.
   */
  private String rowId;
  private String tranHandle;
  private String tranState;
  private String currentCorrelator;
  private String predecessorTranHandle;
  private String dbtranTranHandle;
  private String tranName;
  private String loginId;
  private String authorizationId;
  private String authorizationName;
  private String tranStatus;
  private String statementState;
  private String driver;
  private String dialect;
  private String connectionName;
  private String ipAddress;
  /**
   * getLong returns 0 for an SQL NULL, so a missing statement id reads as 0.
   */
  private long statementId;
  private String statementName;
  private String statementType;
  private String cacheViewName;
  private String catalogName;
  private String objectName;
  private String schemaName;
  /**
   * These numeric fields come from getDouble or getLong, which turn NULL into 0. Here 0 therefore
   * covers both "none" and "not recorded", unlike the -1 convention of MonitorSqlStatementInfo.
   */
  private double responseUserCpu;
  private long bytesInserted;
  private long memHigh;
  private long rowsDeleted;
  private long rowsInserted;
  private long rowsUpdated;
  private long bytesFetched;
  private long rowsFetched;
  private String statementText;
  private String sessionTranHandle;
  private String connectionTranHandle;
  private String sqlTranHandle;
  private String cursorTranHandle;
  private long responseTimeMs; // TRANRESP_TIME, in ms
  private Timestamp startTime; // TRAN_START_SAS_TIMEOFDAY
  private Timestamp stopTime; // TRAN_STOP_SAS_TIMEOFDAY
  /**
   * Create passes this same UNKNOWN to tryConvert as its fallback, so the default and the no-match
   * value are the same.
   */
  private InstrumentationTranNamesTypes tranNameType = InstrumentationTranNamesTypes.UNKNOWN;
  /**
   * The link to the following row; it stays null until setNext is called.
   */
  private InstrumentationRow next;

  /**
   * Reads the row the cursor is on; it never advances the cursor.
   */
  public static InstrumentationRow create(ResultSet rs) throws SQLException
  {
    InstrumentationRow row = new InstrumentationRow();
    row.rowId = rs.getString("EVENT_SEQUENCE");
    row.tranHandle = rs.getString("TRAN_HANDLE");
    row.tranState = rs.getString("TRAN_STATE");
    row.currentCorrelator = rs.getString("CURRENT_CORRELATOR");
    row.predecessorTranHandle = rs.getString("PREDECESSOR_TRAN_HANDLE");
    row.dbtranTranHandle = rs.getString("DBTRAN_TRAN_HANDLE");
    row.tranName = rs.getString("TRAN_NAME");
    row.loginId = rs.getString("LOGIN_ID");
    row.authorizationId = rs.getString("AUTHORIZATION_ID");
    row.authorizationName = rs.getString("AUTHORIZATION_NAME");
    row.tranStatus = rs.getString("TRAN_STATUS");
    row.statementState = rs.getString("STATEMENT_STATE");
    row.driver = rs.getString("CONNECTION_DRIVER");
    row.dialect = rs.getString("SQL_DIALECT");
    row.connectionName = rs.getString("CONNECTION_NAME");
    row.ipAddress = rs.getString("IP_ADDRESS");
    row.statementId = rs.getLong("STATEMENT_ID");
    row.statementName = rs.getString("STATEMENT_NAME");
    row.statementType = rs.getString("STATEMENT_TYPE");
    row.cacheViewName = rs.getString("CACHE_VIEW_NAME");
    row.catalogName = rs.getString("CATALOG_NAME");
    row.objectName = rs.getString("OBJECT_NAME");
    row.schemaName = rs.getString("SCHEMA_NAME");
    row.responseUserCpu = rs.getDouble("TRANRESP_USER_CPU_TIME");
    row.bytesInserted = rs.getLong("BYTES_INSERTED");
    row.memHigh = rs.getLong("MEM_HIGH");
    row.rowsDeleted = rs.getLong("ROWS_DELETED");
    row.rowsInserted = rs.getLong("ROWS_INSERTED");
    row.rowsUpdated = rs.getLong("ROWS_UPDATED");
    row.bytesFetched = rs.getLong("BYTES_FETCHED");
    row.rowsFetched = rs.getLong("ROWS_FETCHED");
    row.statementText = rs.getString("STATEMENT_TEXT");
    row.sessionTranHandle = rs.getString("SESSION_TRAN_HANDLE");
    row.connectionTranHandle = rs.getString("CONNECTION_TRAN_HANDLE");
    row.sqlTranHandle = rs.getString("SQL_TRAN_HANDLE");
    row.cursorTranHandle = rs.getString("CURSOR_TRAN_HANDLE");
    // TRANRESP_TIME is read as seconds in a double (0.0 when NULL) and passed to FsUtils.secsToMs
    // before being stored as a long.
    row.responseTimeMs = FsUtils.secsToMs(rs.getDouble("TRANRESP_TIME"));
    // JDBC's wasNull reports only on the most recent get, so it has to be called straight after
    // this getDouble and before any other column is read. Without the flag, a NULL time would be
    // indistinguishable from 0.0.
    double timestampDbl = rs.getDouble("TRAN_START_SAS_TIMEOFDAY");
    row.startTime = FsUtils.fromSasTimestamps(timestampDbl, rs.wasNull());
    // The variable is reused, and the same rule holds: wasNull is read immediately after this
    // getDouble so that it reflects the stop time, not the start time.
    timestampDbl = rs.getDouble("TRAN_STOP_SAS_TIMEOFDAY");
    row.stopTime = FsUtils.fromSasTimestamps(timestampDbl, rs.wasNull());
    // This runs after tranName has been read, because the type is derived from it. Since tranName
    // has no setter, the two stay consistent.
    row.tranNameType = InstrumentationTranNamesTypes.tryConvert(row.tranName, InstrumentationTranNamesTypes.UNKNOWN);
    // The row is returned with next unset; linking it into a chain is left to the caller.
    return row;
  }

  public String getRowId()
  {
    return rowId;
  }

  public String getTranHandle()
  {
    return tranHandle;
  }

  /**
   * Replaces the handle read from TRAN_HANDLE. Nothing here updates the other handle fields to
   * match.
   */
  public void setTranHandle(String tranHandle)
  {
    this.tranHandle = tranHandle;
  }

  public String getTranState()
  {
    return tranState;
  }

  public void setTranState(String tranState)
  {
    this.tranState = tranState;
  }

  public String getCurrentCorrelator()
  {
    return currentCorrelator;
  }

  public void setCurrentCorrelator(String currentCorrelator)
  {
    this.currentCorrelator = currentCorrelator;
  }

  /**
   * The predecessor handle has no setter and keeps the value read by create.
   */
  public String getPredecessorTranHandle()
  {
    return predecessorTranHandle;
  }

  public String getDbtranTranHandle()
  {
    return dbtranTranHandle;
  }

  public String getTranName()
  {
    return tranName;
  }

  public String getLoginId()
  {
    return loginId;
  }

  public void setLoginId(String loginId)
  {
    this.loginId = loginId;
  }

  public String getAuthorizationId()
  {
    return authorizationId;
  }

  public void setAuthorizationId(String authorizationId)
  {
    this.authorizationId = authorizationId;
  }

  public String getAuthorizationName()
  {
    return authorizationName;
  }

  public void setAuthorizationName(String authorizationName)
  {
    this.authorizationName = authorizationName;
  }

  public String getTranStatus()
  {
    return tranStatus;
  }

  public String getStatementState()
  {
    return statementState;
  }

  public String getDriver()
  {
    return driver;
  }

  public void setDriver(String driver)
  {
    this.driver = driver;
  }

  public String getDialect()
  {
    return dialect;
  }

  public void setDialect(String dialect)
  {
    this.dialect = dialect;
  }

  public String getConnectionName()
  {
    return connectionName;
  }

  public String getIpAddress()
  {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress)
  {
    this.ipAddress = ipAddress;
  }

  public long getStatementId()
  {
    return statementId;
  }

  public String getStatementName()
  {
    return statementName;
  }

  public String getStatementType()
  {
    return statementType;
  }

  public String getCacheViewName()
  {
    return cacheViewName;
  }

  public String getCatalogName()
  {
    return catalogName;
  }

  public String getObjectName()
  {
    return objectName;
  }

  public String getSchemaName()
  {
    return schemaName;
  }

  public double getResponseUserCpu()
  {
    return responseUserCpu;
  }

  public long getBytesInserted()
  {
    return bytesInserted;
  }

  public long getMemHigh()
  {
    return memHigh;
  }

  public long getRowsDeleted()
  {
    return rowsDeleted;
  }

  public long getRowsInserted()
  {
    return rowsInserted;
  }

  public long getRowsUpdated()
  {
    return rowsUpdated;
  }

  public long getBytesFetched()
  {
    return bytesFetched;
  }

  public long getRowsFetched()
  {
    return rowsFetched;
  }

  public String getStatementText()
  {
    return statementText;
  }

  public String getSessionTranHandle()
  {
    return sessionTranHandle;
  }

  public void setSessionTranHandle(String sessionTranHandle)
  {
    this.sessionTranHandle = sessionTranHandle;
  }

  public String getConnectionTranHandle()
  {
    return connectionTranHandle;
  }

  public void setConnectionTranHandle(String connectionTranHandle)
  {
    this.connectionTranHandle = connectionTranHandle;
  }

  public String getSqlTranHandle()
  {
    return sqlTranHandle;
  }

  public String getCursorTranHandle()
  {
    return cursorTranHandle;
  }

  /**
   * Already in milliseconds, converted once in create; it is not seconds as the database column
   * holds it.
   */
  public long getResponseTimeMs()
  {
    return responseTimeMs;
  }

  /**
   * Built in create by FsUtils.fromSasTimestamps from the SAS time-of-day number and its NULL
   * flag.
   */
  public Timestamp getStartTime()
  {
    return startTime;
  }

  public Timestamp getStopTime()
  {
    return stopTime;
  }

  public InstrumentationTranNamesTypes getTranNameType()
  {
    return tranNameType;
  }

  public InstrumentationRow getNext()
  {
    return next;
  }

  /**
   * Replaces any link already set. The chain must stay acyclic for a walk along getNext to end.
   */
  public void setNext(InstrumentationRow next)
  {
    this.next = next;
  }
}
