/*
 * Result of running a data job: on top of RunJobResponseImpl it carries output field definitions,
 * a list of output DataRow values and a string map of output variables. The definitions and the
 * rows are set independently, so nothing here checks that the rows match the definitions. All
 * three are null until set and are stored by reference.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.DataRow;
import com.ralnoro.svcs.dmserver.client.FieldDefinition;
import com.ralnoro.svcs.dmserver.client.RunDataJobResponse;

import java.util.List;
import java.util.Map;

public class RunDataJobResponseImpl extends RunJobResponseImpl implements RunDataJobResponse {

	private static final long serialVersionUID = 1L;
	
	protected List<FieldDefinition> outputFieldDefinitions;
	protected List<DataRow> outputDataRows;
	protected Map<String, String> outputVariables;
	
	public List<FieldDefinition> getOutputFieldDefinitions() {
		return outputFieldDefinitions;
	}

	public void setOutputFieldDefinitions(List<FieldDefinition> outputFieldDefinitions) {
		this.outputFieldDefinitions = outputFieldDefinitions;
	}

	public List<DataRow> getOutputDataRows() {
		return outputDataRows;
	}

	public void setOutputDataRows(List<DataRow> outputDataRows) {
		this.outputDataRows = outputDataRows;
	}

	public Map<String, String> getOutputVariables() {
		return outputVariables;
	}

	public void setOutputVariables(Map<String, String> outputVariables) {
		this.outputVariables = outputVariables;
	}
}
