package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The value of an option: a single value, or a nested list of options.
 */
public class ConfigValue implements Serializable, Cloneable {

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

	/**
	 * A copy of this value whose nested options are copies too.
	 */
	@Override
	public ConfigValue clone() {
		ConfigValue copy = new ConfigValue();
		copy.value = value;
		if (values != null) {
			copy.values = new ArrayList<IConfigKeyValue>();
			for (IConfigKeyValue option : values) {
				copy.values.add(option.clone());
			}
		}
		return copy;
	}
}
