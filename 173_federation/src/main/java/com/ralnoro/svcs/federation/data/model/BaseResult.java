package com.ralnoro.svcs.federation.data.model;

import java.sql.SQLWarning;

/**
 * Outcome of a statement run on the federation server: the failure flag, the return code, the SQL state,
 * the error message and the warnings the driver reported.
 */
public class BaseResult {

	private boolean _failure;
	private int _returnCode;
	private String _SQLState;
	private String _errorMessage;
	private SQLWarning _warnings;

	public boolean isFailure() {
		return _failure;
	}

	public void setFailure(boolean failure) {
		_failure = failure;
	}

	public int getReturnCode() {
		return _returnCode;
	}

	public void setReturnCode(int returnCode) {
		_returnCode = returnCode;
	}

	public String getSQLState() {
		return _SQLState;
	}

	public void setSQLState(String SQLState) {
		_SQLState = SQLState;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		_errorMessage = errorMessage;
	}

	public SQLWarning getWarnings() {
		return _warnings;
	}

	public void setWarnings(SQLWarning warnings) {
		_warnings = warnings;
	}

}
