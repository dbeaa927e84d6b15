/*
 * Holds one named job property and its list of values as a serializable value object, set and read
 * through accessors.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.JobProperty;

import java.io.Serializable;
import java.util.List;

public class JobPropertyImpl implements JobProperty, Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected List<String> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, which stays null until setValues is called.
	 */
	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
