/*
 * Abstract base for the shown parameter and variable classes. It holds the input and output
 * variable name lists they all share and makes each subclass Serializable. Both lists are stored
 * by reference and stay null until set.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.JobParameters;

import java.io.Serializable;
import java.util.List;

public abstract class JobParametersImpl implements JobParameters, Serializable {
	
	private static final long serialVersionUID = 1L;

	protected List<String> inputVariableNames;
	protected List<String> outputVariableNames;
	
	public List<String> getInputVariableNames() {
		return inputVariableNames;
	}
	public void setInputVariableNames(List<String> inputVariableNames) {
		this.inputVariableNames = inputVariableNames;
	}
	public List<String> getOutputVariableNames() {
		return outputVariableNames;
	}
	public void setOutputVariableNames(List<String> outputVariableNames) {
		this.outputVariableNames = outputVariableNames;
	}
}
