/*
 * Message and code are fixed at construction. The detail list starts empty and grows only through
 * addDetails.
 */
package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The message, code and details of a failed identity request.
 */
public class ErrorCondition implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String message;
	private final int errorCode;
	private final List<String> details = new ArrayList<String>();

	public ErrorCondition(String message, int errorCode) {
		this.message = message;
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns the live list, so a caller's changes to it show up here.
	 */
	public List<String> getDetails() {
		return details;
	}

	/**
	 * Appends one entry; duplicates and null are kept as given.
	 */
	public void addDetails(String detail) {
		details.add(detail);
	}
}
