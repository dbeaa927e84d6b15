/*
 * Holds the outcome of one execution request as plain mutable properties: an error message, a log,
 * a status code and text, and a success flag. Every field starts null or false and changes only
 * through its setter, with no validation or derivation, so callers decide what each value means.
 */
package com.ralnoro.svcs.dm.batch.response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExecutionResponse {
	Logger _logger = LoggerFactory.getLogger(this.getClass());

	private String _errorMessage = null;
	private String _log = null;
	private String _responseStatusCode = null;
	private String _responseStatusText = null;
	/**
	 * Stays false until a caller sets it; populateResponse sets it only when the service status
	 * code is exactly "OK".
	 */
	private boolean _success = false;
	public String getErrorMessage() {
		return _errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		_errorMessage = errorMessage;
	}

	public String getLog() {
		return _log;
	}

	public void setLog(String log) {
		_log = log;
	}

	public String getResponseStatusCode() {
		return _responseStatusCode;
	}

	public void setResponseStatusCode(String responseStatusCode) {
		_responseStatusCode = responseStatusCode;
	}
	
	public String getResponseStatusText() {
		return _responseStatusText;
	}

	public void setResponseStatusText(String responseStatusText) {
		_responseStatusText = responseStatusText;
	}

	public boolean isSuccess() {
		return _success;
	}

	public void setSuccess(boolean success) {
		_success = success;
	}

	
}
