package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * A value of an input parameter of a task, kept under the ID of the parameter's name.
 */
public class TaskInputValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _inputNameId;
	private int _sequenceNumber;
	private String _value;

	public void setInputNameId(String inputNameId) {
		_inputNameId = inputNameId;
	}

	public String getInputNameId() {
		return _inputNameId;
	}

	public void setSequenceNumber(int sequenceNumber) {
		_sequenceNumber = sequenceNumber;
	}

	public int getSequenceNumber() {
		return _sequenceNumber;
	}

	public void setValue(String value) {
		_value = value;
	}

	public String getValue() {
		return _value;
	}

}
