package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.util.List;

/**
 * A named attribute of a publish package or entry with a list of values.
 */
public class MultiValueAttribute implements Serializable {

	private static final long serialVersionUID = 1L;
	protected String name;
	protected List<String> value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getValue() {
		return value;
	}

	public void setValue(List<String> value) {
		this.value = value;
	}
}
