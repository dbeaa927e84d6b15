/*
 * Holds the state of one cache object: its location, destination, activity timestamps, status bit
 * flags, row and byte counts, and the parsed parts of its definition. CacheDefinition.setClause
 * fills much of this state. It calls the setters, and it appends to the before, after and cleanup
 * lists and the additional-options map returned by the getters, so the constructor must create
 * those collections first. The getters hand out the stored objects themselves, so changes made
 * through them land directly in this object. The date formatter and the local time-zone offset are
 * built lazily and kept per instance.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.CacheStatus;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Cache extends DataServiceSubObject implements ICache
{
  private static final String DATE_FORMAT_PATTERN = "MMM d, yyyy hh:mm:ss:SSS a";
  private static final Integer MINUTE_IN_MS = Integer.valueOf(60000);

  public Cache()
  {
    super("CACHE");
    // Zero means no status bits are set until setStatus or addStatus changes it.
    _status = 0;
    _cacheMessages = new ArrayList<String>();
    // These collections must exist before CacheDefinition.setClause runs, because it appends
    // through getBeforeClauses, getAfterClauses, getCleanupClauses and getAdditionalOptions
    // without null checks. _tableOptions and _usingStatement, by contrast, stay null until they
    // are set.
    _beforeClauses = new ArrayList<CacheDefinitionClause>();
    _afterClauses = new ArrayList<CacheDefinitionClause>();
    _cleanupClauses = new ArrayList<CacheDefinitionClause>();
    _additionalOptions = new HashMap<String,String>();
  }


  private ICacheDefinition _definition;
  private String _catalogName;
  private String _schemaName;
  /**
   * Each state has a start and an end timestamp. The setters store copies built from the
   * millisecond value, so a null argument throws NullPointerException, and nanos below a
   * millisecond are not kept.
   */
  private Timestamp _startTSActive;
  private Timestamp _endTSActive;
  private Timestamp _startTSDeferred;
  private Timestamp _endTSDeferred;
  private Timestamp _startTSError;
  private Timestamp _endTSError;
  private Timestamp _startTSDisabled;
  private Timestamp _endTSDisabled;
  private int _status;    //Cache status as bit flags
  private long _numRows;
  private long _numBytes;
  private String _userName;
  private String _destDataServiceName;
  private String _destCatalogName;
  private String _destSchemaName;
  private String _description;
  private boolean _deferred;
  private boolean _force;
  /**
   * Null until setTableOptions is called; CacheDefinition sets it from the parsed OPTIONS clause.
   */
  private List<IConfigKeyValue> _tableOptions;
  /**
   * Parsed USING clause from CacheDefinition, recording whether it ended in FORCE or was an
   * EXECUTE ... BY form.
   */
  private CacheDefinitionClause _usingStatement;
  private List<CacheDefinitionClause> _beforeClauses;
  private List<CacheDefinitionClause> _afterClauses;
  private List<CacheDefinitionClause> _cleanupClauses;
  /**
   * Keyed by the text left of '=' in each SET clause; a repeated key keeps the last value put.
   */
  private Map<String, String> _additionalOptions;

  private List<String> _cacheMessages;  //User messages when performing Cache related operations

  @Override
  public void setStartTS_Active(Timestamp value)
  {
    _startTSActive = new Timestamp(value.getTime());
  }

  /**
   * Returns the stored instance, not a copy, so a caller that mutates it changes this cache's
   * value; the other timestamp getters behave the same way.
   */
  public Timestamp getStartTS_Active()
  {
    return _startTSActive;
  }

  @Override
  public void setEndTS_Active(Timestamp value)
  {
    _endTSActive = new Timestamp(value.getTime());
  }

  public Timestamp getEndTS_Active()
  {
    return _endTSActive;
  }

  @Override
  public void setStartTS_Deferred(Timestamp value)
  {
    _startTSDeferred = new Timestamp(value.getTime());
  }

  public Timestamp getStartTS_Deferred()
  {
    return _startTSDeferred;
  }

  @Override
  public void setEndTS_Deferred(Timestamp value)
  {
    _endTSDeferred = new Timestamp(value.getTime());
  }

  public Timestamp getEndTS_Deferred()
  {
    return _endTSDeferred;
  }

  @Override
  public void setStartTS_Error(Timestamp value)
  {
    _startTSError = new Timestamp(value.getTime());
  }

  public Timestamp getStartTS_Error()
  {
    return _startTSError;
  }

  @Override
  public void setEndTS_Error(Timestamp value)
  {
    _endTSError = new Timestamp(value.getTime());
  }

  public Timestamp getEndTS_Error()
  {
    return _endTSError;
  }

  @Override
  public void setStartTS_Disabled(Timestamp value)
  {
    _startTSDisabled = new Timestamp(value.getTime());
  }

  public Timestamp getStartTS_Disabled()
  {
    return _startTSDisabled;
  }

  @Override
  public void setEndTS_Disabled(Timestamp value)
  {
    _endTSDisabled = new Timestamp(value.getTime());
  }

  public Timestamp getEndTS_Disabled()
  {
    return _endTSDisabled;
  }

  @Override
  public int getStatus()
  {
    return _status;
  }

  /**
   * Overwrites every flag at once; addStatus merges in one more flag instead.
   */
  public void setStatus(int status)
  {
    this._status =  status;
  }

  public long getNumRows() {
    return _numRows;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setNumRows(long)
   */
  @Override
  public void setNumRows(long numRows)
  {
    _numRows = numRows;
  }

  public long getNumBytes() {
    return _numBytes;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setNumBytes(long)
   */
  @Override
  public void setNumBytes(long numBytes)
  {
    _numBytes = numBytes;
  }

  public String getUserName()
  {
    return _userName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setUserName(java.lang.String)
   */
  @Override
  public void setUserName(String userName)
  {
    _userName = userName;
  }

  public String getDestDataServiceName()
  {
    return _destDataServiceName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setDestDataServiceName(java.lang.String)
   */
  @Override
  public void setDestDataServiceName(String destDataServiceName)
  {
    _destDataServiceName = destDataServiceName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getDestCatalogName()
   */
  @Override
  public String getDestCatalogName()
  {
    return _destCatalogName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setDestCatalogName(java.lang.String)
   */
  @Override
  public void setDestCatalogName(String destCatalogName)
  {
    _destCatalogName = destCatalogName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getDestSchemaName()
   */
  @Override
  public String getDestSchemaName()
  {
    return _destSchemaName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setDestSchemaName(java.lang.String)
   */
  @Override
  public void setDestSchemaName(String destSchemaName)
  {
    _destSchemaName = destSchemaName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getDescription()
   */
  @Override
  public String getDescription()
  {
    return _description;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setDescription(java.lang.String)
   */
  @Override
  public void setDescription(String description)
  {
    _description = description;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#isDeferred()
   */
  @Override
  public boolean isDeferred()
  {
    return _deferred;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setDeferred(boolean)
   */
  @Override
  public void setDeferred(boolean deferred)
  {
    _deferred = deferred;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#isForce()
   */
  @Override
  public boolean isForce()
  {
    return _force;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setForce(boolean)
   */
  @Override
  public void setForce(boolean force)
  {
    _force = force;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getTableOptions()
   */
  @Override
  public List<IConfigKeyValue> getTableOptions()
  {
    return _tableOptions;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setTableOptions(java.util.List)
   */
  @Override
  public void setTableOptions(List<IConfigKeyValue> tableOptions)
  {
    _tableOptions = tableOptions;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getUsingStatement()
   */
  @Override
  public CacheDefinitionClause getUsingStatement()
  {
    return _usingStatement;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setUsingStatement(com.ralnoro.svcs.dm.fsadmin.client.model.CacheDefinitionClause)
   */
  @Override
  public void setUsingStatement(CacheDefinitionClause usingStatement)
  {
    _usingStatement = usingStatement;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getBeforeClauses()
   */
  @Override
  public List<CacheDefinitionClause> getBeforeClauses()
  {
    return _beforeClauses;
  }

  /**
   * Later appends by CacheDefinition.setClause go to whichever list is set here, since it fetches
   * the list through the getter on each call; the same holds for the after and cleanup setters.
   */
  public void setBeforeClauses(List<CacheDefinitionClause> beforeClauses)
  {
    _beforeClauses = beforeClauses;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getAfterClauses()
   */
  @Override
  public List<CacheDefinitionClause> getAfterClauses()
  {
    return _afterClauses;
  }

  public void setAfterClauses(List<CacheDefinitionClause> afterClauses)
  {
    _afterClauses = afterClauses;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getCleanupClauses()
   */
  @Override
  public List<CacheDefinitionClause> getCleanupClauses()
  {
    return _cleanupClauses;
  }

  public void setCleanupClauses(List<CacheDefinitionClause> cleanupClauses)
  {
    _cleanupClauses = cleanupClauses;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getAdditionalOptions()
   */
  @Override
  public Map<String, String> getAdditionalOptions()
  {
    return _additionalOptions;
  }

  public void setAdditionalOptions(Map<String, String> additionalOptions)
  {
    _additionalOptions = additionalOptions;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#getCacheMessages()
   */
  @Override
  public List<String> getCacheMessages()
  {
    return _cacheMessages;
  }
  @Override
  public void setCacheMessages(List<String> messages)  {
    // Stores the given list itself, so later edits by the caller show up here.
    _cacheMessages = messages;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setCatalogName(java.lang.String)
   */
  @Override
  public void setCatalogName(String catalogName)
  {
    this._catalogName = catalogName;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setSchemaName(java.lang.String)
   */
  @Override
  public void setSchemaName(String schemaName)
  {
    this._schemaName = schemaName;
  }


  public ICacheDefinition getDefinition() {
    return _definition;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICache#setDefinition(com.ralnoro.svcs.dm.fsadmin.client.model.ICacheDefinition)
   */
 @Override
  public void setDefinition(ICacheDefinition val) {
    this._definition = val;
  }

 @Override
 public String getFullyQualifiedName()
 {
   // Passes catalog, schema and the inherited _name to FsUtils.generateFullyQualifiedName, with
   // catalog and schema still null if their setters have not run.
   return FsUtils.generateFullyQualifiedName(getCatalogName(), getSchemaName(), _name);
 }

 @Override
  public String getCatalogName()
  {
    return _catalogName;
  }

 @Override
  public String getObjectName()
  {
    // The object name is the inherited _name field, the same value used in the fully qualified
    // name.
    return _name;
  }

 @Override
  public String getSchemaName()
  {
    return _schemaName;
  }

  @Override
  public String getPrivilegeTableName() {
    // Fixed names returned for every cache, whatever its catalog or schema.
    return "X_OBJECT_PRIVILEGES";
  }

  @Override
  public String getEffectivePrivilegeTableName() {
    return "X_EFFECTIVE_OBJECT_PRIVILEGES";
  }

  @Override
public void addStatus(String statusChar) {
    // The result of CacheStatus.addStatusBitFlag, given the current bits and the status character
    // string, replaces _status outright.
    _status=CacheStatus.addStatusBitFlag(_status, statusChar);
  }

  public String getStrStartTS_Active()
  {
    // Returns null rather than formatting when no active start time has been set.
    if (_startTSActive == null)
    {
      return null;
    }

    // Output follows DATE_FORMAT_PATTERN: abbreviated month name, day and four-digit year, then a
    // 12-hour time with minutes, seconds, milliseconds and an AM/PM marker. It uses the JVM
    // default time zone.
    return getSimpleDateFormat().format(_startTSActive);
  }

  public int getTimeZoneOffset()
  {
    // Computed on the first call and cached, so later daylight-saving or default-zone changes are
    // not picked up by this instance.
    if (timeZoneOffset == null)
    {
      Calendar c = new GregorianCalendar();
      // Zone plus DST offset in milliseconds, divided by 60000 to give minutes east of UTC. For
      // example, -18000000 + 3600000 = -14400000 ms gives -240.
      timeZoneOffset = (c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / MINUTE_IN_MS;
    }
    return timeZoneOffset;
  }
  public void setTimeZoneOffset(int value)
  {

  }
  /**
   * Null means not yet computed; it is boxed so the lazy check can tell an unset value from a real
   * zero offset.
   */
  private Integer timeZoneOffset;

  private SimpleDateFormat _simpleDateFormat = null;
  private SimpleDateFormat getSimpleDateFormat()
  {
    if (_simpleDateFormat == null)
    {
      // Locale.US keeps month abbreviations and the AM/PM marker in English whatever the default
      // locale is; the formatter is built once and reused by this instance.
      _simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US);
    }
    return _simpleDateFormat;
  }
}
