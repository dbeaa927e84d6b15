/*
 * Describes a schema as a sub-object of type SCHEMA, with schema, catalog and user names, a
 * registered flag, and a configuration text that can be replaced or appended to.
 * populateDriverProperties parses that text into a map of driver properties, so the map reflects
 * the configuration only as of that call; setDriverProperties replaces the map directly.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Schema extends DataServiceSubObject implements ISchema {

	private String _schemaName;
	private String _catalogName;
	private String _userName;
	
	public Schema() {
		super("SCHEMA");
	}
	
	public void setSchemaName(String schemaName) {
		_schemaName = schemaName;
	}

	public void setCatalogName(String catalogName) {
		_catalogName = catalogName;
	}

	public String getUserName() {
		return _userName;
	}

	public void setUserName(String userName) {
		_userName = userName;
	}

	/**
	 * A null value leaves an empty configuration, so getConfiguration and the parser never see
	 * null.
	 */
	public void setConfiguration(String val) {
		_configuration = new StringBuilder(((val==null) ? "" : val));
	}
	
	
    public String getConfiguration() {
		return _configuration.toString();
	}

	public void setIsRegistered(Boolean val) {
		_registered = val;
	}

	public Boolean getIsRegistered() {
		return _registered;
	}

	public String getCatalogName() {
		return _catalogName;
	}

	public String getFullyQualifiedName() {
		return FsUtils.generateFullyQualifiedName(getCatalogName(), getName());
	}

	public String getSchemaName() {
		return _schemaName;
	}

	public String getName() {
		return getSchemaName();
	}

	/**
	 * Every schema reports its names as case sensitive.
	 */
	public boolean getIsCaseSensitive() {
		return true;
	}
	
	private StringBuilder _configuration = new StringBuilder();
	private Map<String, Map<String, String>> _driverProperties;
	private Boolean _registered;

	public void populateDriverProperties() {
		// The map is rebuilt on each call; if anything below throws, the empty catch leaves it
		// holding only the entries added before that point.
		_driverProperties = new HashMap<String, Map<String, String>>();
		ConfigParser parser = new ConfigParser();
		try {
			parser.parse(this.getConfiguration());
			for(IConfigKeyValue keyValue:parser.getResults()) {
				ConfigValue value = keyValue.getValue();
				List<IConfigKeyValue> list = (value == null) ? null : value.getValues();
				// Entries under CONOPTS go into one map stored under its DRIVER value; the same
				// map object is shared, so keys after DRIVER still land in it. Example: DRIVER=d1,
				// DSN=x gives {d1: {DRIVER=d1, DSN=x}}; without a non-empty DRIVER the map is
				// dropped.
				if(keyValue.getName().equalsIgnoreCase("CONOPTS") && list != null) {
					HashMap<String, String> props = new HashMap<String, String>();
					for(IConfigKeyValue keyValue2:keyValue.getValue().getValues()) {
						String key = keyValue2.getName();
						String val = keyValue2.getValue().getValue();
						if(val == null) val = "";
						
						if(key.equalsIgnoreCase("DRIVER") && val.length() > 0 ) {
							_driverProperties.put(val, props);
						}
						props.put(key, val);
					}	
				}
				else {
					// Any other named value becomes a one-entry map under its own name, so NAME=v
					// gives {NAME: {NAME=v}}.
					if(value != null) {
						Map<String, String> props = new HashMap<String, String>();;
						props.put(keyValue.getName(), value.getValue());
						_driverProperties.put(keyValue.getName(), props);
					}
				}
			}
		}
		catch(Exception e) {
			
		}
	}

	
	public void appendToConfiguration(String stringToAppend) {
		_configuration.append(stringToAppend);	
	}

	public void setDriverProperties(
			Map<String, Map<String, String>> driverProperties) {
		this._driverProperties = driverProperties;
	}

	public Map<String, Map<String, String>> getDriverProperties() {
		return _driverProperties;
	}
}
