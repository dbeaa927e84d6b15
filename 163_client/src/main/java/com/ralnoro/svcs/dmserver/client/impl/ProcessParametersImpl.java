/*
 * Abstract middle layer for process parameters. It adds input and output DataTable lists to the
 * variable name lists from JobParametersImpl. ProcessJobParametersImpl and
 * ProcessServiceParametersImpl inherit all of it unchanged.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.ProcessParameters;

import java.util.List;

public abstract class ProcessParametersImpl extends JobParametersImpl implements ProcessParameters {

	private static final long serialVersionUID = 1L;

	protected List<DataTable> inputDataTables;
	protected List<DataTable> outputDataTables;
	
	public List<DataTable> getInputDataTables() {
		return inputDataTables;
	}
	public void setInputDataTables(List<DataTable> inputDataTables) {
		this.inputDataTables = inputDataTables;
	}
	public List<DataTable> getOutputDataTables() {
		return outputDataTables;
	}
	public void setOutputDataTables(List<DataTable> outputDataTables) {
		this.outputDataTables = outputDataTables;
	}
	
}
