/*
 * Result of running a process service: an output DataTable list and a string map of output
 * variables, added on top of RunJobResponseImpl. Both fields are private, so subclasses must go
 * through the accessors, and both are null until set.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.RunProcessServiceResponse;

import java.util.List;
import java.util.Map;

public class RunProcessServiceResponseImpl extends RunJobResponseImpl implements RunProcessServiceResponse {

	private static final long serialVersionUID = 1L;
	
	private List<DataTable> outputDataTables;
	private Map<String, String> outputVariables;

	public List<DataTable> getOutputDataTables() {
		return outputDataTables;
	}

	public void setOutputDataTables(List<DataTable> outputDataTables) {
		this.outputDataTables = outputDataTables;
	}

	public Map<String, String> getOutputVariables() {
		return outputVariables;
	}

	public void setOutputVariables(Map<String, String> outputVariables) {
		this.outputVariables = outputVariables;
	}
	
}
