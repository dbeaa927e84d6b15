/*
 * Reads and writes the federation server admin settings through the injected SASPreferences
 * service, using one string-valued preference key per setting. Each getter fetches the management
 * value of its key and parses it. It falls back to a built-in default when the key is absent, the
 * value cannot be parsed, or the call fails. Each updater writes the string form of its value and
 * reports success as a boolean. Failures are logged as warnings and never thrown to the caller,
 * and monitor grid column settings are packed into a single string per report type.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminPreferenceService;
import com.ralnoro.svcs.dm.fsadmin.client.model.FSAdminPreference;
import com.ralnoro.svcs.dm.fsadmin.client.model.SQLMonitorGridColumnSetting;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FSAdminPreferenceService implements
		IFSAdminPreferenceService {
	private final Logger _logger = LoggerFactory.getLogger(getClass());
	
    /**
     * Preference keys. The delimiter key uses a dotted settings-id form, while the others use
     * upper-case names.
     */
    private static final String KEY_FSADMIN_MAX_RESULT_ROWS = "FSADMIN_MAX_RESULT_ROWS";
    
    private static final String KEY_FSADMIN_QUERY_DELIMITERS = "sas.dm.fsadmin.settings.sqlStatementDelimiterCharacters.textfield.id";
    
    private static final String KEY_FSADMIN_REFRESHCONN_FREQ = "FSADMIN_REFRESHCONN_FREQ";
 
    private static final String KEY_FSADMIN_MONITOR_RANGE_OPTION = "FSADMIN_MONITOR_RANGE_OPTION";
    
    /* 
     * Format:
     * 
     * 		FSADMIN_MONITOR_COLUMN_SETTING_<type>=columnKey1,[true|false];columnKey2,[true|false];...
     */
    
    private static final String PREFIX_KEY_MONITOR_REPORT_COLUMN_SETTING = "FSADMIN_MONITOR_COLUMN_SETTING_";
    
    private static final String KEY_FSADMIN_MAX_TABLE_OBJECTS = "FSADMIN_MAX_TABLE_OBJECTS";
  
	@Autowired
	private SASPreferences _preferenceService;
	
	private static final String COLUMN_SETTINGS_SEPERATOR = ";";
	private static final String COLUMN_SETTING_VALUE_SEPERATOR = ",";
	
	/**
	 * Range option used when no value is stored or the stored value cannot be parsed; read by
	 * getMonitorRangeOption.
	 */
	private final int MONITOR_RANGE_OPTION = 0;
	
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminPreferenceService#getMonitorColumnPreferences(java.lang.String)
     */
	public SQLMonitorGridColumnSetting[] getMonitorColumnPreferences(String monitorReportTypeKey) 
	{
		// Parses the stored string into settings, keeping the stored order. For example,
		// "a,true;b,false" splits on semicolons into two entries, then each entry splits on the
		// comma, giving key a visible true and key b visible false. Any text other than true,
		// ignoring case, parses as false. An entry without a comma throws on pair[1]; this is
		// caught and logged, so the returned array holds only the entries parsed before it. A
		// missing key yields an empty array.
		List<SQLMonitorGridColumnSetting> result = new ArrayList<SQLMonitorGridColumnSetting>();
		String key = PREFIX_KEY_MONITOR_REPORT_COLUMN_SETTING + monitorReportTypeKey;
		
		try
		{
			String prefValue = this._preferenceService.getPreferenceForManagement(key);
			
			if (prefValue != null)
			{
				// Extract settings
				String[] values = prefValue.split(COLUMN_SETTINGS_SEPERATOR);
				
				for (String value : values)
				{
					String[] pair = value.split(COLUMN_SETTING_VALUE_SEPERATOR);
					SQLMonitorGridColumnSetting setting = new SQLMonitorGridColumnSetting();
					setting.setColumnKey(pair[0]);
					setting.setVisible(Boolean.parseBoolean(pair[1]));
					
					result.add(setting);		
				}				
			}
		}
		catch (Exception ex) 
		{
			logRetrevieError(key, ex);						
		} 
		
		return result.toArray(new SQLMonitorGridColumnSetting[0]);
	}

	public boolean updateMonitorColumnPreferences(SQLMonitorGridColumnSetting[] settings, String montiorReportTypeKey) 
	{
		// Flattens the settings into key,visible pairs, each followed by a semicolon, then drops
		// the last semicolon, so settings a true and b false become a,true;b,false. An empty array
		// stores the empty string. Null settings write nothing and return false.
		boolean result = false;
		String key = PREFIX_KEY_MONITOR_REPORT_COLUMN_SETTING + montiorReportTypeKey;
		
		try {
			String value;			
		
			StringBuilder buf = new StringBuilder();
			
			if (settings != null)
			{
				// Take a list of setting values and flatten out to a string
				for(SQLMonitorGridColumnSetting setting : settings)
				{	
					String pair = setting.getColumnKey() +  COLUMN_SETTING_VALUE_SEPERATOR + setting.isVisible();
					buf.append(pair);
					buf.append(COLUMN_SETTINGS_SEPERATOR);
				}

				// Remove trailing separators, for simplicity
				int bl = buf.length();
				
				if ((bl==0))
				{
					value = "";
				}
				else 
				{
					int endIndex = bl - 1;
					String endValue = buf.substring(endIndex, endIndex+1);
					
					if (endValue.equalsIgnoreCase(COLUMN_SETTINGS_SEPERATOR))
					{
						value =  buf.substring(0, buf.length()-1);
					}
					else
					{
						value =  buf.substring(0, buf.length());
					}				
				}
				
				
				// Only reached with non-null settings, so true here means the write call completed
				// without throwing.
				this._preferenceService.setPreference(key, value);	
				result = true;
				
			}		
   
		} 
		catch (Exception ex) 
		{
			logUpdateError(key, ex);
		}

		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminPreferenceService#getFSAdminPreference()
	 */
	@Override
	public FSAdminPreference getFSAdminPreference() {
		final FSAdminPreference pref = new FSAdminPreference();
		pref.setMaxRows(getMaxRows());
		pref.setDelimiters(getDelimiters());
		pref.setMaxTableObjects(getMaxTableObjects());
		return pref;
	}
	
	public boolean updateFSAdminPreference(final FSAdminPreference preference) {
        // The && chain stops at the first update that returns false. Later settings are then not
        // written, while earlier ones stay written.
        return updateMaxRows(preference.getMaxRows()) && updateDelimiters(preference.getDelimiters()) && updateMaxTableObjects(preference.getMaxTableObjects());
	}
	
	private long getMaxRows() {
		// 5000 is returned when the key is absent, its value is not a valid long, or the lookup
		// throws.
		final long value = 5000;
		long maxRows = value;
		try {
			String _prefValue = this._preferenceService.getPreferenceForManagement(KEY_FSADMIN_MAX_RESULT_ROWS);
			if (_prefValue != null) maxRows = Long.parseLong(_prefValue);
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_MAX_RESULT_ROWS, ex);			
		} 
		return maxRows;
	}
	
	@Override
	public boolean updateMonitorRangeOption(final int value) {
		boolean flag = false;
		try {
			// Stores the value as a decimal string, which getMonitorRangeOption parses back with
			// Integer.parseInt.
			this._preferenceService.setPreference(KEY_FSADMIN_MONITOR_RANGE_OPTION, String.valueOf(value));
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_MONITOR_RANGE_OPTION, ex);
		}
		return flag;
	}
	
	public int getMonitorRangeOption() {
		
		
		int rangeOption = MONITOR_RANGE_OPTION;
		try {
			String _prefValue = this._preferenceService.getPreferenceForManagement(KEY_FSADMIN_MONITOR_RANGE_OPTION);
			if (_prefValue != null) rangeOption = Integer.parseInt(_prefValue);
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_MONITOR_RANGE_OPTION, ex);			
		} 
		return rangeOption;
	}
	
	private boolean updateMaxRows(final long value) {
		boolean flag = false;
		try {
			this._preferenceService.setPreference(KEY_FSADMIN_MAX_RESULT_ROWS, String.valueOf(value));
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_MAX_RESULT_ROWS, ex);
		}
		return flag;
	}
	
	private String getDelimiters() {
		// The default delimiter is a single semicolon. A stored value replaces it as is, without
		// parsing or validation.
		final String value = ";";
		String dels = value;
		try {
			String _prefValue = this._preferenceService.getPreferenceForManagement(KEY_FSADMIN_QUERY_DELIMITERS);
			if (_prefValue != null) dels = _prefValue;
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_QUERY_DELIMITERS, ex);			
		} 
		return dels;
	}

	private boolean updateDelimiters(final String value) {
		boolean flag = false;
		try {
			this._preferenceService.setPreference(KEY_FSADMIN_QUERY_DELIMITERS, value);
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_QUERY_DELIMITERS, ex);
		}
		return flag;
	}
	
	public int getMaxTableObjects() {
		// The default of 1000 applies when the key is absent, the value is not an int, or the
		// lookup fails.
		final int value = 1000;
		int maxTableObjects = value;
		try {
			String _prefValue = this._preferenceService.getPreferenceForManagement(KEY_FSADMIN_MAX_TABLE_OBJECTS);
			if (_prefValue != null) maxTableObjects = Integer.parseInt(_prefValue);
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_MAX_TABLE_OBJECTS, ex);			
		} 
		return maxTableObjects;
	}
	
	private boolean updateMaxTableObjects(final int value) {
		boolean flag = false;
		try {
			this._preferenceService.setPreference(KEY_FSADMIN_MAX_TABLE_OBJECTS, String.valueOf(value));
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_MAX_TABLE_OBJECTS, ex);
		}
		return flag;
	}
	
	public long getRefreshConnFREQ() {
		// Zero is returned when no frequency is stored or it cannot be read. This class has no
		// method that writes this key.
		long refreshConnFREQ = 0;
		try {
			String _prefValue = this._preferenceService.getPreferenceForManagement(KEY_FSADMIN_REFRESHCONN_FREQ);
			if (_prefValue != null) refreshConnFREQ = Long.parseLong(_prefValue);
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_REFRESHCONN_FREQ, ex);
		} 
		return refreshConnFREQ;
	}
	
	/**
	 * Logs only the exception message at warn level, so the stack trace is not recorded.
	 */
	private void logRetrevieError(String key, Exception e) {
		_logger.warn("Error retreiving " + key + ": " + e.getMessage());
	}
	
	private void logUpdateError(String key, Exception e) {
		_logger.warn("Error updating " + key + ": " + e.getMessage());
	}
}
