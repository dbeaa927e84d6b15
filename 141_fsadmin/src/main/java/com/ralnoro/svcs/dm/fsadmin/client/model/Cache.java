/*
 * A data holder for one cache object. It keeps a status value, row and byte counts, destination
 * names, a description, flags, and lists of parsed clauses. CacheDefinition.setClause fills most
 * of these fields by calling the setters and by appending to the lists this class returns. The
 * eight timestamps are copied on the way in. Paired getStr getters read them back as display
 * strings, and those strings also depend on a lazily built formatter and a lazily computed
 * time-zone offset.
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
    /**
     * Uses a three-letter month name, a 12-hour clock (hh) with an AM/PM marker (a), and
     * milliseconds (SSS) after a colon. The formatter built from it uses Locale.US, so month names
     * and the AM/PM marker stay in English whatever the JVM locale is.
     */
    private static final String DATE_FORMAT_PATTERN = "MMM d, yyyy hh:mm:ss:SSS a";
    /**
     * Number of milliseconds in a minute. getTimeZoneOffset divides the Calendar offsets by this
     * value to get minutes.
     */
    private static final Integer MINUTE_IN_MS = 60000;
    
    /**
     * This is a boxed Integer so that null can mean "not yet computed". getTimeZoneOffset fills it
     * on its first call and reuses it afterwards.
     */
    private Integer timeZoneOffset;
    
    // Private Members
    private ICacheDefinition _definition;
    private String           _catalogName;
    private String           _schemaName;
    
    /**
     * Each cache state has a start and end pair. A pair stays null until its setter runs, and the
     * matching getStr getter cannot format a null value.
     */
    private Timestamp _startTSActive;
    private Timestamp _endTSActive;
    
    private Timestamp _startTSDeferred;
    private Timestamp _endTSDeferred;
    
    private Timestamp _startTSError;
    private Timestamp _endTSError;
    
    private Timestamp _startTSDisabled;
    private Timestamp _endTSDisabled;
    
    /**
     * Holds a combination of status flags. It starts at 0 in the constructor and grows through
     * addStatus, which merges in one flag at a time.
     */
    private int _status;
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
     * Unlike the clause lists, these two fields are not created in the constructor. They stay null
     * until CacheDefinition handles an options clause (type 3) or a using clause (type 4).
     */
    private List<IConfigKeyValue> _tableOptions;
    private CacheDefinitionClause _usingStatement;
    private List<CacheDefinitionClause> _beforeClauses;
    private List<CacheDefinitionClause> _afterClauses;
    private List<CacheDefinitionClause> _cleanupClauses; 
    private Map<String, String> _additionalOptions;    
    private List<String>     _messages;                        
    
    
    
    public Cache()
    {
        super("CACHE");
        
        _status = 0;
        
        // These collections are built here because CacheDefinition appends to the lists and puts
        // into the map through the getters; it never replaces them. A fresh Cache is therefore
        // ready to receive clauses.
        _messages = new ArrayList<String>();
        
        _beforeClauses = new ArrayList<CacheDefinitionClause>();
        _afterClauses = new ArrayList<CacheDefinitionClause>();
        _cleanupClauses = new ArrayList<CacheDefinitionClause>();
        _additionalOptions = new HashMap<String, String>();
    }

    @Override
    public void setStartTS_Active(Timestamp value) { _startTSActive = new Timestamp(value.getTime()); }

    @Override
    public void setEndTS_Active(Timestamp value) { _endTSActive = new Timestamp(value.getTime()); }

    @Override
    public void setStartTS_Deferred(Timestamp value) { _startTSDeferred = new Timestamp(value.getTime()); }

    @Override
    public void setEndTS_Deferred(Timestamp value) { _endTSDeferred = new Timestamp(value.getTime()); }

    @Override
    public void setStartTS_Error(Timestamp value) { _startTSError = new Timestamp(value.getTime()); }

    @Override
    public void setEndTS_Error(Timestamp value) { _endTSError = new Timestamp(value.getTime()); }

    @Override
    public void setStartTS_Disabled(Timestamp value) { _startTSDisabled = new Timestamp(value.getTime()); }

    @Override
    public void setEndTS_Disabled(Timestamp value) { _endTSDisabled = new Timestamp(value.getTime()); }

    @Override
    public int getStatus() { return _status; }

    /**
     * Replaces the whole flag value at once, whereas addStatus merges in a single flag.
     */
    public void setStatus(int status) { _status = status; }

    public long getNumRows() { return _numRows; }

    @Override
    public void setNumRows(long numRows) { _numRows = numRows; }

    public long getNumBytes() { return _numBytes; }

    @Override
    public void setNumBytes(long numBytes) { _numBytes = numBytes; }

    public String getUserName() { return _userName; }

    @Override
    public void setUserName(String userName) { _userName = userName; }

    public String getDestDataServiceName() { return _destDataServiceName; }

    @Override
    public void setDestDataServiceName(String destDataServiceName) { _destDataServiceName = destDataServiceName; }

    @Override
    public String getDestCatalogName() { return _destCatalogName; }

    @Override
    public void setDestCatalogName(String destCatalogName) { _destCatalogName = destCatalogName; }

    @Override
    public String getDestSchemaName() { return _destSchemaName; }

    @Override
    public void setDestSchemaName(String destSchemaName) { _destSchemaName = destSchemaName; }

    @Override
    public String getDescription() { return _description; }

    @Override
    public void setDescription(String description) { _description = description; }

    @Override
    public boolean isDeferred() { return _deferred; }

    @Override
    public void setDeferred(boolean deferred) { _deferred = deferred; }

    @Override
    public boolean isForce() { return _force; }

    @Override
    public void setForce(boolean force) { _force = force; }

    @Override
    public List<IConfigKeyValue> getTableOptions() { return _tableOptions; }

    @Override
    public void setTableOptions(List<IConfigKeyValue> tableOptions) { _tableOptions = tableOptions; }

    @Override
    public CacheDefinitionClause getUsingStatement() { return _usingStatement; }

    @Override
    public void setUsingStatement(CacheDefinitionClause usingStatement) { _usingStatement = usingStatement; }

    /**
     * Returns the live list, not a copy. CacheDefinition adds parsed BEFORE clauses to it in
     * arrival order. If setBeforeClauses installs null, later appends fail.
     */
    @Override
    public List<CacheDefinitionClause> getBeforeClauses() { return _beforeClauses; }
    
    public void setBeforeClauses(List<CacheDefinitionClause> beforeClauses ) {_beforeClauses = beforeClauses;}
    
    @Override
    public List<CacheDefinitionClause> getAfterClauses() { return _afterClauses; }
    
    public void setAfterClauses(List<CacheDefinitionClause> afterClauses) {_afterClauses = afterClauses;}
    
    @Override
    public List<CacheDefinitionClause> getCleanupClauses() { return _cleanupClauses; }
    
    public void setCleanupClauses(List<CacheDefinitionClause> cleanupClauses) {_cleanupClauses = cleanupClauses;}    
    
    @Override
    public Map<String,String> getAdditionalOptions() { return _additionalOptions; }
    
    public void setAdditionalOptions(Map<String,String> additionalOptions) {_additionalOptions = additionalOptions;}    
    
    @Override
    public List<String> getMessages()
    {
        return _messages;
    }
    
    @Override
    public void setMessages(List<String> messages)
    {
        _messages = messages;
    }
    
    @Override
    public void setCatalogName(String catalogName)
    {
        _catalogName = catalogName;
    }

    @Override
    public void setSchemaName(String schemaName)
    {
        _schemaName = schemaName;
    }

    /**
     * Getter for the cache definition
     */
    public ICacheDefinition getDefinition() { return _definition; }        
    
    /**
     * Setter for the cache definition
     */
    @Override
    public void setDefinition(ICacheDefinition val)
    {
        _definition = val;
    }

    @Override
    public String getFullyQualifiedName()
    {
        // Builds the name from the catalog, the schema and the inherited _name field.
        // setCatalogName and setSchemaName must run first, or null parts are passed to FsUtils.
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
        return _name;
    }

    @Override
    public String getSchemaName()
    {
        return _schemaName;
    }

    @Override
    public String getPrivilegeTableName()
    {
        // Returns fixed table names that do not depend on the instance's fields.
        return "X_OBJECT_PRIVILEGES";
    }

    @Override
    public String getEffectivePrivilegeTableName()
    {
        return "X_EFFECTIVE_OBJECT_PRIVILEGES";
    }
    
    @Override
    public void addStatus(String statusChar){
    	// CacheStatus.addStatusBitFlag works out the new value from the current flags and the
    	// given status character, and the result replaces _status.
    	_status = CacheStatus.addStatusBitFlag(_status, statusChar);
    }

    
    /* Timestamps formatted as strings; the string setters are intentionally no-ops */
    public String getStrStartTS_Active() {return getSimpleDateFormat().format(_startTSActive);}
	public void setStrStartTS_Active(String value){}
	
	/**
	 * Like the other getStr getters, this formats its timestamp with the shared US-locale
	 * formatter in the JVM default time zone. If the timestamp was never set, formatting the null
	 * value throws an exception rather than returning an empty string.
	 */
	public String getStrEndTS_Active() {return getSimpleDateFormat().format(_endTSActive);}
	public void setStrEndTS_Active(String value){}
    
	public String getStrStartTS_Deferred() {return getSimpleDateFormat().format(_startTSDeferred);}
	public void setStrStartTS_Deferred(String value){}
	
	public String getStrEndTS_Deferred() {return getSimpleDateFormat().format(_endTSDeferred);}
	public void setStrEndTS_Deferred(String value){}
	
	public String getStrStartTS_Error() {return getSimpleDateFormat().format(_startTSError);}
	public void setStrStartTS_Error(String value){}
	
	public String getStrEndTS_Error() {return getSimpleDateFormat().format(_endTSError);}
	public void setStrEndTS_Error(String value){}
	
	public String getStrStartTS_Disabled() {return getSimpleDateFormat().format(_startTSDisabled);}
	public void setStrStartTS_Disabled(String value){}
	
	public String getStrEndTS_Disabled() {return getSimpleDateFormat().format(_endTSDisabled);}
	public void setStrEndTS_Disabled(String value){}
	
	/**
	 * Computes the offset from UTC in minutes, as it applies at the moment of the first call,
	 * counting daylight saving. For example, a zone offset of -18000000 ms plus a daylight offset
	 * of 3600000 ms gives -14400000 / 60000 = -240. The value is then cached for the life of the
	 * object.
	 */
	public int getTimeZoneOffset() {
		if (timeZoneOffset == null) {
			Calendar calendar = new GregorianCalendar();
			timeZoneOffset = (  calendar.get(Calendar.ZONE_OFFSET) + 
					calendar.get(Calendar.DST_OFFSET) ) / MINUTE_IN_MS;
		}
		return timeZoneOffset;
	}
	/**
	 * Does nothing, so once the offset is computed it cannot be overridden, even if daylight
	 * saving changes later.
	 */
	public void setTimeZoneOffset(int value) {}
	
	private SimpleDateFormat _simpleDateFormat = null;
	/**
	 * Creates the formatter on first use and reuses it for every getStr getter. It formats in the
	 * JVM default time zone.
	 */
	private SimpleDateFormat getSimpleDateFormat() {
		if (_simpleDateFormat == null) {
			_simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US);
		}
		return _simpleDateFormat;
	}
}
