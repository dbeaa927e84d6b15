package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * The value of an option: a single value, or a nested list of options.
 */
public class ConfigValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	private List<IConfigKeyValue> values;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<IConfigKeyValue> getValues() {
		return values;
	}

	public void setValues(List<IConfigKeyValue> values) {
		this.values = values;
	}
}
