package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Class representing a Schedule Job 
 *
 */

public class ScheduleJob implements IScheduleJob {

	private String _name;
	private String _groupName;
	private Properties _properties = new Properties();
	private String _sql;
	private String _displayName;
	private String _serverURL;
	private List<IScheduleHistoryItem> _historyItems;
	/**
	 * Both lists start empty, never null, until a setter replaces them.
	 */
	private List<IScheduleTrigger> _triggers = new ArrayList<IScheduleTrigger>();

	public ScheduleJob() {

		super();
		_historyItems = new ArrayList<IScheduleHistoryItem>();
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getGroup() {
		return _groupName;
	}

	public void setGroup(String groupName) {
		_groupName = groupName;
	}

	public String getDisplayName() {
		return _displayName;
	}

	/**
	 * setDisplayName, setSQL and setServerURL also mirror the value into the job properties.
	 * Properties rejects null values, so a null argument throws NullPointerException after the
	 * field is already set.
	 */
	public void setDisplayName(String name) {
		_displayName = name;
		addProperty("JOBDISPLAYNAME",name);
	}

	public String getSQL() {
		return _sql;
	}

	public void setSQL(String sql) {
		_sql = sql;
		addProperty("CODETORUN",sql);
	}

	public String getServerURL() {
		return _serverURL;
	}

	public void setServerURL(String url) {
		_serverURL = url;
		addProperty("URL",url);

	}

	/**
	 * The new properties are installed first and the fields are read from them, so the
	 * fields match the properties. If any of JOBDISPLAYNAME, CODETORUN or URL is missing, the
	 * lookup yields null and the matching field is left null.
	 */
	public void setJobProperties(Properties props) {
		_properties = props;
		_displayName = this.getProperty("JOBDISPLAYNAME");
		_sql = this.getProperty("CODETORUN");
		_serverURL = this.getProperty("URL");

	}

	public Properties getJobProperties() {
		return _properties;
	}

	private void addProperty(String key, String value) {
		_properties.setProperty(key, value);
	}

	private String getProperty(String propertyName) {
		return _properties.getProperty(propertyName);
	}

	public List<IScheduleHistoryItem> getHistoryItems() {
		return _historyItems;
	}

	public void setHistoryItems(List<IScheduleHistoryItem> items) {
		_historyItems = items;

	}

	public List<IScheduleTrigger> getTriggers() {
		return _triggers;
	}

	public void setTriggers(List<IScheduleTrigger> triggers) {
		_triggers = triggers;

	}
}
