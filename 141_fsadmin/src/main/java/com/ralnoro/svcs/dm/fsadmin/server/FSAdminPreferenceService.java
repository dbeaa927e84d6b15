/*
 * Reads and writes the admin console's settings through the injected preferences service: maximum
 * result rows, query delimiters, connection refresh frequency, monitor range option, and
 * per-report column visibility. Each getter starts from a default, replaces it with the stored
 * string when one is present, and keeps the default with a warning log when the lookup or the
 * parse throws. Each setter stores the value as a string and returns true only when setPreference
 * did not throw. Column settings for one report are packed into a single string of key,visible
 * pairs joined by semicolons.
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

public class FSAdminPreferenceService implements IFSAdminPreferenceService {

	private final Logger _logger = LoggerFactory.getLogger(getClass());
	private static final String KEY_FSADMIN_MAX_RESULT_ROWS = "FSADMIN_MAX_RESULT_ROWS";
	private static final String KEY_FSADMIN_QUERY_DELIMITERS = "FSADMIN_QUERY_DELIMITERS";
	private static final String KEY_FSADMIN_REFRESHCONN_FREQ = "FSADMIN_REFRESHCONN_FREQ";
	private static final String KEY_FSADMIN_MONITOR_RANGE_OPTION = "FSADMIN_MONITOR_RANGE_OPTION";
	/**
	 * The monitor report type key is appended to this prefix, so each report type keeps its own
	 * column string.
	 */
	private static final String PREFIX_KEY_MONITOR_REPORT_COLUMN_SETTING = "FSADMIN_MONITOR_COLUMN_SETTING_";
	@Autowired
	private SASPreferences _preferenceService;

	private static final String COLUMN_SETTINGS_SEPERATOR = ";";
	private static final String COLUMN_SETTING_VALUE_SEPERATOR = ",";
	/**
	 * Range option returned when nothing is stored or the stored value fails to parse.
	 */
	private final int MONITOR_RANGE_OPTION = 0;

	/**
	 * A stored "a,true;b,false" yields two settings, a visible and b hidden. Boolean.parseBoolean
	 * turns anything but a case-insensitive "true" into false. An entry with no comma throws on
	 * pair[1]; the catch logs it and the settings parsed before it are still returned.
	 */
	public SQLMonitorGridColumnSetting[] getMonitorColumnPreferences(String montiorReportTypeKey) {
		List<SQLMonitorGridColumnSetting> result = new ArrayList<SQLMonitorGridColumnSetting>();
		String key = PREFIX_KEY_MONITOR_REPORT_COLUMN_SETTING + montiorReportTypeKey;
		try {
			String prefValue = _preferenceService.getPreferenceForManagement(key);
			if (prefValue != null) {
				String[] values = prefValue.split(COLUMN_SETTINGS_SEPERATOR);
				for(String value : values){
					String[] pair = value.split(COLUMN_SETTING_VALUE_SEPERATOR);
					SQLMonitorGridColumnSetting setting = new SQLMonitorGridColumnSetting();
					setting.setColumnKey(pair[0]);
					setting.setVisible(Boolean.parseBoolean(pair[1]));
					result.add(setting);
				}
			}
		} catch (Exception ex) {
			logRetrevieError(key, ex);
		}
		return result.toArray(new SQLMonitorGridColumnSetting[0]);
	}

	/**
	 * Writes the inverse of the getter's format, so columns a (visible) and b (hidden) become
	 * "a,true;b,false". A null array returns false and stores nothing.
	 */
	public boolean updateMonitorColumnPreferences(SQLMonitorGridColumnSetting[] settings,  String montiorReportTypeKey) {
		boolean result = false;
		String key = PREFIX_KEY_MONITOR_REPORT_COLUMN_SETTING + montiorReportTypeKey;
		try {
			StringBuilder buf = new StringBuilder();
			if (settings != null) {
				for(SQLMonitorGridColumnSetting setting : settings){
					String pair = setting.getColumnKey() + COLUMN_SETTING_VALUE_SEPERATOR + setting.isVisible();
					buf.append(pair);
					buf.append(COLUMN_SETTINGS_SEPERATOR);
				}
				// Drop the trailing separator
				String value = buf.length() > 0 ? buf.substring(0, buf.length() - COLUMN_SETTINGS_SEPERATOR.length()) : "";
				// An empty array stores an empty string and still returns true.
				_preferenceService.setPreference(key, value);
				result = true;
			}
		} catch (Exception ex) {
			logUpdateError(key, ex);
		}
		return result;
	}

	/**
	 * Only max rows and delimiters are bundled; refresh frequency and range option have their own
	 * getters.
	 */
	public FSAdminPreference getFSAdminPreference() {
		FSAdminPreference pref = new FSAdminPreference();
		pref.setMaxRows(getMaxRows());
		pref.setDelimiters(getDelimiters());
		return pref;
	}

	public boolean updateFSAdminPreference(FSAdminPreference preference) {
		// The && short-circuits, so when the max rows update fails the delimiters are not written
		// and false is returned.
		return updateMaxRows(preference.getMaxRows()) && updateDelimiters(preference.getDelimiters());
	}

	private long getMaxRows() {
		// Default when no max rows value is stored or the stored one is not a valid long.
		long maxRows = 5000;
		try {
			String _prefValue = _preferenceService.getPreferenceForManagement(KEY_FSADMIN_MAX_RESULT_ROWS);
			if (_prefValue != null) {
				maxRows = Long.parseLong(_prefValue);
			}
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_MAX_RESULT_ROWS, ex);
		}
		return maxRows;
	}
	
	public boolean updateMonitorRangeOption(int value) {
		boolean flag = false;
		try {
			_preferenceService.setPreference(KEY_FSADMIN_MONITOR_RANGE_OPTION, String.valueOf(value));
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_MONITOR_RANGE_OPTION, ex);
		}
		return flag;
	}

	public int getMonitorRangeOption() {
		int rangeOption = MONITOR_RANGE_OPTION;
		try {
			String _prefValue = _preferenceService.getPreferenceForManagement(KEY_FSADMIN_MONITOR_RANGE_OPTION);
			if (_prefValue != null) {
				rangeOption = Integer.parseInt(_prefValue);
			}
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_MONITOR_RANGE_OPTION, ex);
		}
		return rangeOption;
	}

	private boolean updateMaxRows(long value) {
		boolean flag = false;
		try {
			_preferenceService.setPreference(KEY_FSADMIN_MAX_RESULT_ROWS, String.valueOf(value));
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_MAX_RESULT_ROWS, ex);
		}
		return flag;
	}


	private String getDelimiters() {
		// A semicolon is the delimiter used when none is stored or the lookup throws.
		String dels = ";";
		try {
			String _prefValue = _preferenceService.getPreferenceForManagement(KEY_FSADMIN_QUERY_DELIMITERS);
			if (_prefValue != null) {
				dels = _prefValue;
			}
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_QUERY_DELIMITERS, ex);
		}
		return dels;
	}

	private boolean updateDelimiters(String value) {
		boolean flag = false;
		try {
			_preferenceService.setPreference(KEY_FSADMIN_QUERY_DELIMITERS, value);
			flag = true;
		} catch (Exception ex) {
			logUpdateError(KEY_FSADMIN_QUERY_DELIMITERS, ex);
		}
		return flag;
	}



	@Override
	public long getRefreshConnFREQ() {
		// Zero is returned when no frequency is stored or parsing fails.
		long refreshConnFREQ = 0;
		try {
			String _prefValue = _preferenceService.getPreferenceForManagement(KEY_FSADMIN_REFRESHCONN_FREQ);
			if (_prefValue != null) {
				refreshConnFREQ = Long.parseLong(_prefValue);
			}
		} catch (Exception ex) {
			logRetrevieError(KEY_FSADMIN_REFRESHCONN_FREQ, ex);
		}
		return refreshConnFREQ;
		
	}

	private void logRetrevieError(String key, Exception e) {
		// Only the exception message is logged, not the stack trace.
		_logger.warn("Error retreiving " + key + ": " + e.getMessage());
	}

	private void logUpdateError(String key, Exception e) {
		_logger.warn("Error updating " + key + ": " + e.getMessage());
	}

}
