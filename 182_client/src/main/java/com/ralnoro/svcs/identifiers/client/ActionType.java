package com.ralnoro.svcs.identifiers.client;

import java.io.Serializable;

/**
 * An action type: its identifier and its code.
 */
public class ActionType implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String code;

	/**
	 * The csv columns are: action-id, action-code.
	 */
	public ActionType(String csv) {
		String[] vals = csv.split(",");
		this.id = Long.parseLong(vals[0]);
		this.code = vals[1];
	}
}
