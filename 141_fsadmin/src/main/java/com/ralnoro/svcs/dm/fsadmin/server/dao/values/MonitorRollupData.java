/*
 * Holds one monitor rollup row read from a JDBC ResultSet. The static create method copies the
 * columns of the cursor's current row into a new instance. Along the way it derives some values:
 * the sort id as a string, a fully qualified cache view name from three name columns, a response
 * time in milliseconds, start and stop timestamps that tell NULL apart from zero, a transaction
 * name type, and the SQL transaction handle. The getters and setters only read and write single
 * fields, so changing one field through a setter never updates the fields that create derived from
 * it.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts.InstrumentationTranNamesTypes;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * A col to value data class for properties of a monitor rollup row.
 *
 */
public class MonitorRollupData
{
  private String rowId; // EVENT_SEQUENCE of the row
  /**
   * The value is kept as the decimal string of the column's long value.
   */
  private String groupingToken; // SORT_STATEMENT_ID of the row

  private String tranHandle;
  private long statementId;
  private String statementText;
  private String statementType;
  /**
   * After create this equals tranHandle for SQL transactions; otherwise it comes from its own
   * column.
   */
  private String sqlTranHandle;
  private String statementName;

  private String dialect;
  private String driver;
  private String connectionName;

  /**
   * Filled from a seconds column, converted by FsUtils.secsToMs.
   */
  private long responseTime; // in ms
  private long memCurrent;

  private double currUserCpu;
  private long rowsInserted;
  private long rowsFetched;
  private long rowsUpdated;
  private long rowsDeleted;

  private long bytesFetched;
  private long bytesInserted;

  private String cacheViewName;
  private String fqCacheViewName; // synthesized based on catalog, schema, object name

  /**
   * Set through FsUtils.fromSasTimestamps, which also receives the column's NULL flag.
   */
  private Timestamp startStateDts;

  private long startStateSqlId;

  private Timestamp stopStateDts;

  private String tranName;
  private String tranState;

  private InstrumentationTranNamesTypes tranNameType;

  /**
   * A utility method for getting an instance of this data row class with all values initialized
   * @return a new data row filled from the current row of the result set
   */
  public static MonitorRollupData create(ResultSet rs) throws SQLException
  {
    // Only the current row is read, so the caller must already have moved the cursor onto a row,
    // for example with next(); otherwise the JDBC getters throw SQLException.
    MonitorRollupData dataRow = new MonitorRollupData();

    dataRow.rowId = rs.getString("EVENT_SEQUENCE");
    // getLong returns 0 for SQL NULL, so a NULL sort id becomes the token "0"; a value of 42
    // becomes "42".
    dataRow.groupingToken = Long.toString(rs.getLong("SORT_STATEMENT_ID"));

    // Like all the getLong counters below, a NULL column reads as 0 and cannot be told apart from
    // a real zero.
    dataRow.bytesFetched = rs.getLong("BYTES_FETCHED");

    dataRow.cacheViewName = rs.getString("CACHE_VIEW_NAME");
    // The catalog, schema and object name columns are combined by toFQ into one name, kept
    // alongside the plain cache view name.
    dataRow.fqCacheViewName = InstrumentationConsts.toFQ(rs.getString("CATALOG_NAME"), rs.getString("SCHEMA_NAME"), rs.getString("OBJECT_NAME"));

    dataRow.dialect = rs.getString("SQL_DIALECT");
    dataRow.connectionName = rs.getString("CONNECTION_NAME");
    dataRow.driver = rs.getString("CONNECTION_DRIVER");

    dataRow.bytesInserted = rs.getLong("BYTES_INSERTED");
    dataRow.rowsInserted = rs.getLong("ROWS_INSERTED");
    dataRow.rowsDeleted = rs.getLong("ROWS_DELETED");
    dataRow.rowsUpdated = rs.getLong("ROWS_UPDATED");
    // The column holds seconds as a double; secsToMs turns it into the long millisecond value kept
    // in responseTime.
    dataRow.responseTime = FsUtils.secsToMs(rs.getDouble("TRANRESP_TIME"));

    // CPU time stays a double, unlike the long counters around it.
    dataRow.currUserCpu = rs.getDouble("CURR_USER_CPU_TIME");
    dataRow.memCurrent = rs.getLong("MEM_CURRENT");

    dataRow.rowsFetched = rs.getLong("ROWS_FETCHED");

    // SAS datetime value; a NULL column is passed on via wasNull()
    double timestampDbl = rs.getDouble("TRAN_START_SAS_TIMEOFDAY");
    // wasNull reports on the last column read, so it must be called right after this getDouble and
    // before any other getter; getDouble gives 0 for NULL, and the flag lets fromSasTimestamps
    // tell NULL apart from a real zero.
    dataRow.startStateDts = FsUtils.fromSasTimestamps(timestampDbl, rs.wasNull());

    // The same variable is reused; the ordering rule for wasNull applies again here.
    timestampDbl = rs.getDouble("TRAN_STOP_SAS_TIMEOFDAY");

    dataRow.stopStateDts = FsUtils.fromSasTimestamps(timestampDbl, rs.wasNull());

    dataRow.statementId = rs.getLong("STATEMENT_ID");
    dataRow.statementName = rs.getString("STATEMENT_NAME");
    dataRow.statementText = rs.getString("STATEMENT_TEXT");
    dataRow.statementType = rs.getString("STATEMENT_TYPE");

    dataRow.tranName = rs.getString("TRAN_NAME");
    dataRow.tranState = rs.getString("TRAN_STATE");
    // tranHandle must be read before the lines below, because the SQL transaction handle may be
    // copied from it.
    dataRow.tranHandle = rs.getString("TRAN_HANDLE");
    // try to convert tran name to one of the well known names and if it fails fall back to UNKNOWN
    dataRow.tranNameType = InstrumentationTranNamesTypes.tryConvert(dataRow.tranName, InstrumentationTranNamesTypes.UNKNOWN);
    // for SQL transactions the tran handle is the SQL tran handle, otherwise it is read from SQL_TRAN_HANDLE
    dataRow.sqlTranHandle = (dataRow.tranNameType == InstrumentationTranNamesTypes.SQL) ? dataRow.tranHandle : rs.getString("SQL_TRAN_HANDLE");

    return dataRow;
  }

  public String getRowId()
  {
    return rowId;
  }

  public void setRowId(String rowId)
  {
    this.rowId = rowId;
  }

  public String getGroupingToken()
  {
    return groupingToken;
  }

  public void setGroupingToken(String groupingToken)
  {
    this.groupingToken = groupingToken;
  }

  public String getTranHandle()
  {
    return tranHandle;
  }

  /**
   * Changing the handle here does not update sqlTranHandle, which create set only once.
   */
  public void setTranHandle(String tranHandle)
  {
    this.tranHandle = tranHandle;
  }

  public long getStatementId()
  {
    return statementId;
  }

  public void setStatementId(long statementId)
  {
    this.statementId = statementId;
  }

  public String getStatementText()
  {
    return statementText;
  }

  public void setStatementText(String statementText)
  {
    this.statementText = statementText;
  }

  public String getStatementType()
  {
    return statementType;
  }

  public void setStatementType(String statementType)
  {
    this.statementType = statementType;
  }

  public String getSqlTranHandle()
  {
    return sqlTranHandle;
  }

  public void setSqlTranHandle(String sqlTranHandle)
  {
    this.sqlTranHandle = sqlTranHandle;
  }

  public String getStatementName()
  {
    return statementName;
  }

  public void setStatementName(String statementName)
  {
    this.statementName = statementName;
  }

  public String getDialect()
  {
    return dialect;
  }

  public void setDialect(String dialect)
  {
    this.dialect = dialect;
  }

  public String getDriver()
  {
    return driver;
  }

  public void setDriver(String driver)
  {
    this.driver = driver;
  }

  public String getConnectionName()
  {
    return connectionName;
  }

  public void setConnectionName(String connectionName)
  {
    this.connectionName = connectionName;
  }

  public long getResponseTime()
  {
    return responseTime;
  }

  /**
   * The value is expected in milliseconds, matching what create stores.
   */
  public void setResponseTime(long responseTime)
  {
    this.responseTime = responseTime;
  }

  public long getMemCurrent()
  {
    return memCurrent;
  }

  public void setMemCurrent(long memCurrent)
  {
    this.memCurrent = memCurrent;
  }

  public double getCurrUserCpu()
  {
    return currUserCpu;
  }

  public void setCurrUserCpu(double currUserCpu)
  {
    this.currUserCpu = currUserCpu;
  }

  public long getRowsInserted()
  {
    return rowsInserted;
  }

  public void setRowsInserted(long rowsInserted)
  {
    this.rowsInserted = rowsInserted;
  }

  public long getRowsFetched()
  {
    return rowsFetched;
  }

  public void setRowsFetched(long rowsFetched)
  {
    this.rowsFetched = rowsFetched;
  }

  public long getRowsUpdated()
  {
    return rowsUpdated;
  }

  public void setRowsUpdated(long rowsUpdated)
  {
    this.rowsUpdated = rowsUpdated;
  }

  public long getRowsDeleted()
  {
    return rowsDeleted;
  }

  public void setRowsDeleted(long rowsDeleted)
  {
    this.rowsDeleted = rowsDeleted;
  }

  public long getBytesFetched()
  {
    return bytesFetched;
  }

  public void setBytesFetched(long bytesFetched)
  {
    this.bytesFetched = bytesFetched;
  }

  public long getBytesInserted()
  {
    return bytesInserted;
  }

  public void setBytesInserted(long bytesInserted)
  {
    this.bytesInserted = bytesInserted;
  }

  public String getCacheViewName()
  {
    return cacheViewName;
  }

  public void setCacheViewName(String cacheViewName)
  {
    this.cacheViewName = cacheViewName;
  }

  public String getFqCacheViewName()
  {
    return fqCacheViewName;
  }

  /**
   * Independent of cacheViewName; setting one does not change the other.
   */
  public void setFqCacheViewName(String fqCacheViewName)
  {
    this.fqCacheViewName = fqCacheViewName;
  }

  public Timestamp getStartStateDts()
  {
    return startStateDts;
  }

  public void setStartStateDts(Timestamp startStateDts)
  {
    this.startStateDts = startStateDts;
  }

  public long getStartStateSqlId()
  {
    return startStateSqlId;
  }

  public void setStartStateSqlId(long startStateSqlId)
  {
    this.startStateSqlId = startStateSqlId;
  }

  public Timestamp getStopStateDts()
  {
    return stopStateDts;
  }

  public void setStopStateDts(Timestamp stopStateDts)
  {
    this.stopStateDts = stopStateDts;
  }

  public String getTranName()
  {
    return tranName;
  }

  /**
   * Setting the name does not recompute tranNameType or sqlTranHandle.
   */
  public void setTranName(String tranName)
  {
    this.tranName = tranName;
  }

  public String getTranState()
  {
    return tranState;
  }

  public void setTranState(String tranState)
  {
    this.tranState = tranState;
  }

  public InstrumentationTranNamesTypes getTranNameType()
  {
    return tranNameType;
  }

  /**
   * Changing the type does not re-select sqlTranHandle the way create does.
   */
  public void setTranNameType(InstrumentationTranNamesTypes tranNameType)
  {
    this.tranNameType = tranNameType;
  }

}
