/*
 * One warning of a statement: SQL state, numeric return code and message, written as three
 * elements. ResultItem keeps a list of these.
 */
package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A warning that the driver reported for a statement.
 */
@XmlRootElement(name = "warning")
public class Warning {

	private String _sqlState;
	/**
	 * An int, so it is written even when unset, as 0.
	 */
	private int _returnCode;
	private String _message;

	@XmlElement(name = "sqlState", required = false)
	public String getSqlState() {
		return _sqlState;
	}

	public void setSqlState(String sqlState) {
		_sqlState = sqlState;
	}

	@XmlElement(name = "returnCode", required = false)
	public int getReturnCode() {
		return _returnCode;
	}

	public void setReturnCode(int returnCode) {
		_returnCode = returnCode;
	}

	@XmlElement(name = "message", required = false)
	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}

}
