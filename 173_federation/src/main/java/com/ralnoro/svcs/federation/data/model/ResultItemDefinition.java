package com.ralnoro.svcs.federation.data.model;

/**
 * One result of a statement: the statement text, its update count or its rows, and the keys it generated.
 */
public class ResultItemDefinition extends BaseResultItemDefintion {

	private String _statement;
	private int _updateCount;
	private ResultGeneratedKeysDefintion _generatedKeys;

	public String getStatement() {
		return _statement;
	}

	public void setStatement(String statement) {
		_statement = statement;
	}

	public int getUpdateCount() {
		return _updateCount;
	}

	public void setUpdateCount(int updateCount) {
		_updateCount = updateCount;
	}

	public ResultGeneratedKeysDefintion getGeneratedKeys() {
		return _generatedKeys;
	}

	public void setGeneratedKeys(ResultGeneratedKeysDefintion generatedKeys) {
		_generatedKeys = generatedKeys;
	}

}
