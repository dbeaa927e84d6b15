/*
 * Reads and writes the admin's preferences: monitor grid column settings kept per report type key,
 * one overall preference object and a monitor range option. Each update reports its result as a
 * boolean.
 */
package com.ralnoro.svcs.dm.fsadmin.client;

import com.ralnoro.svcs.dm.fsadmin.client.model.FSAdminPreference;
import com.ralnoro.svcs.dm.fsadmin.client.model.SQLMonitorGridColumnSetting;

/**
 * The administrator's settings of the federation-server admin, kept in the preferences service.
 */
public interface IFSAdminPreferenceService {

	/**
	 * The key passed here should be the same one given to updateMonitorColumnPreferences when the
	 * settings were stored.
	 */
	SQLMonitorGridColumnSetting[] getMonitorColumnPreferences(String monitorReportTypeKey);

	boolean updateMonitorColumnPreferences(SQLMonitorGridColumnSetting[] settings, String monitorReportTypeKey);

	FSAdminPreference getFSAdminPreference();

	boolean updateFSAdminPreference(FSAdminPreference preference);

	boolean updateMonitorRangeOption(int value);

	int getMonitorRangeOption();

	int getMaxTableObjects();

	long getRefreshConnFREQ();
}
