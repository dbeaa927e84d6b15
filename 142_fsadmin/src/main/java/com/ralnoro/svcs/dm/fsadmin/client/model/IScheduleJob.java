package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

/**
 * A scheduled cache refresh: the SQL it runs on a server, its triggers and its past runs.
 */
public interface IScheduleJob extends Serializable {

	String getName();

	void setName(String name);

	String getGroup();

	void setGroup(String groupName);

	String getDisplayName();

	void setDisplayName(String name);

	String getSQL();

	void setSQL(String sql);

	String getServerURL();

	void setServerURL(String url);

	void setJobProperties(Properties props);

	Properties getJobProperties();

	List<IScheduleHistoryItem> getHistoryItems();

	void setHistoryItems(List<IScheduleHistoryItem> items);

	List<IScheduleTrigger> getTriggers();

	void setTriggers(List<IScheduleTrigger> triggers);
}
