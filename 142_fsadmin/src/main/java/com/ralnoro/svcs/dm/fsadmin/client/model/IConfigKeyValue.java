package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A named option of a federation server or data service: a single value or a list of options.
 */
public interface IConfigKeyValue {

	String getKey();

	void setName(String name);

	String getName();

	void setValue(ConfigValue value);

	ConfigValue getValue();

	IConfigKeyValue clone();
}
