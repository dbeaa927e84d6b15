/*
 * Bean for the outcome of one statement as JAXB writes it: the statement text, an update count,
 * row data, any generated keys and warnings, and on failure a return code, SQL state and message.
 * The failure flag is the only attribute and the only member marked required. The setters only
 * store values; nothing here checks that the fields agree with the failure flag.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One result of a statement: its text, its update count or its rows, the keys it generated, and its outcome.
 */
@XmlRootElement(name = "resultItem")
public class ResultItem {

	private String _statement;
	/**
	 * An int, so it is always written; when never set it reads 0, the same as a statement that
	 * changed no rows.
	 */
	private int _updateCount;
	/**
	 * Written as a required attribute of resultItem; it is false unless set, so a result counts as
	 * a success by default.
	 */
	private boolean _failure;
	/**
	 * Also always written, and 0 unless set, even on a successful result.
	 */
	private int _returnCode;
	private String _errorMessage;
	private String _sqlState;
	/**
	 * When this is null the warnings wrapper is left out; otherwise each entry is written as a
	 * warning element.
	 */
	private List<Warning> _warnings;
	/**
	 * Null leaves the element out, as it does for the generated keys below.
	 */
	private ResultItemData _resultItemData;
	private ResultGeneratedKeys _resultGeneratedKeys;

	@XmlElement(name = "statement", required = false)
	public String getStatement() {
		return _statement;
	}

	public void setStatement(String statement) {
		_statement = statement;
	}

	@XmlElement(name = "updateCount", required = false)
	public int getUpdateCount() {
		return _updateCount;
	}

	public void setUpdateCount(int updateCount) {
		_updateCount = updateCount;
	}

	@XmlAttribute(name = "failure", required = true)
	public boolean isFailure() {
		return _failure;
	}

	public void setFailure(boolean failure) {
		_failure = failure;
	}

	@XmlElement(name = "returnCode", required = false)
	public int getReturnCode() {
		return _returnCode;
	}

	public void setReturnCode(int returnCode) {
		_returnCode = returnCode;
	}

	@XmlElement(name = "errorMessage", required = false)
	public String getErrorMessage() {
		return _errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		_errorMessage = errorMessage;
	}

	@XmlElement(name = "sqlState", required = false)
	public String getSqlState() {
		return _sqlState;
	}

	public void setSqlState(String sqlState) {
		_sqlState = sqlState;
	}

	@XmlElementWrapper(name = "warnings")
	@XmlElement(name = "warning", required = false)
	public List<Warning> getWarnings() {
		return _warnings;
	}

	public void setWarnings(List<Warning> warnings) {
		_warnings = warnings;
	}

	@XmlElement(name = "resultItemData", required = false)
	public ResultItemData getResultItemData() {
		return _resultItemData;
	}

	public void setResultItemData(ResultItemData resultItemData) {
		_resultItemData = resultItemData;
	}

	@XmlElement(name = "resultGeneratedKeys", required = false)
	public ResultGeneratedKeys getResultGeneratedKeys() {
		return _resultGeneratedKeys;
	}

	public void setResultGeneratedKeys(ResultGeneratedKeys resultGeneratedKeys) {
		_resultGeneratedKeys = resultGeneratedKeys;
	}

}
