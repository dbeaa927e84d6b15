package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A named option of a federation server or data service: a single value or a list of options.
 */
public interface IConfigKeyValue extends Serializable {

	String getKey();

	void setName(String name);

	String getName();

	void setValue(ConfigValue value);

	ConfigValue getValue();

	IConfigKeyValue clone();
}
