package com.ralnoro.svcs.admin.backup.rest.model;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The user's options of a configurable server by name, as sent and received.
 */
@XmlRootElement(name = "useroptions")
public class UserOptionsData {
	private HashMap<String, String> options = new HashMap<String, String>();

	public HashMap<String, String> getOptions() {
		return options;
	}

	public void setOptions(HashMap<String, String> options) {
		this.options = options;
	}
}
