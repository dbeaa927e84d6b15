package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A message on the result of a request, with its code (2: an error, 3: a warning).
 */
public class FSRequestResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String message;
	public int resultCode;

	public FSRequestResultInfo() {
	}

	public FSRequestResultInfo(String message, int resultCode) {
		this.message = message;
		this.resultCode = resultCode;
	}
}
