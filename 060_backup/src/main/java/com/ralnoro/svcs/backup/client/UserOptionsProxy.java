package com.ralnoro.svcs.backup.client;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The user's options of a configurable server, by name (the metadata server's backup passes
 * each on as a USEROPTION parameter).
 */
public class UserOptionsProxy implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, String> options = new HashMap<String, String>();

	public HashMap<String, String> getOptions() {
		return options;
	}

	public void setOptions(HashMap<String, String> options) {
		this.options = options;
	}
}
