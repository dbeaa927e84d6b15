/*
 * Holds one output row of a custom metric as plain mutable fields behind ICustomMetricOutput.
 * getInputFields turns the input field names into one sorted, comma-joined string.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.ICustomMetricOutput;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 
 * CustomMetricOutput contains fields for single output row (single field) of custom metric file
 *
 */
public class CustomMetricOutput implements ICustomMetricOutput, Serializable {

	private static final long serialVersionUID = 1556369055529142746L;
	
	private int metricId;
	private String metricName;
	private String tableId;
	private String outputFld; 
	private String outputValue;
	/**
	 * Stored by reference from setInputFlds, and getInputFields sorts this same list in place, so
	 * the order of the caller's list changes too.
	 */
	private List<String> inputFlds;
		
	@Override
	public int getMetricId() {
		return metricId;
	}
	
	@Override
	public String getMetricName() {
		return metricName;
	}
	
	@Override
	public String getTableId() {
		return tableId;
	}
	
	@Override
	public String getOutputFld() {
		return outputFld;
	}
	
	@Override
	public String getOutputValue() {
		return outputValue;
	}
	
	@Override
	public List<String> getInputFlds() {
		return inputFlds;
	}
	
	@Override
	public void setMetricId(int metricId) {
		this.metricId = metricId;
	}
	
	@Override
	public void setMetricName(String metricName) {
		this.metricName = metricName;
	}
	
	@Override
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	@Override
	public void setOutputFld(String outputFld) {
		this.outputFld = outputFld;
	}
	
	@Override
	public void setOutputValue(String outputValue) {
		this.outputValue = outputValue;
	}
	
	@Override
	public void setInputFlds(List<String> inputFlds) {
		this.inputFlds = inputFlds;	
	}
	
	/**
	 * Returns null for an empty list, and otherwise the names in natural order joined by commas.
	 * For ["b","a"] the builder holds "a,b," after the sort, and the last comma is cut to give
	 * "a,b". The list must be set first, because the sort runs before the size check.
	 */
	@Override
    public String getInputFields() {
		String rc = null;
		Collections.sort(inputFlds);
		if (inputFlds.size() != 0){
			StringBuilder builder = new StringBuilder();
			for(String s : inputFlds) {
			    builder.append(s).append(",");
			}
			rc = builder.substring(0, builder.length() - 1);
		}
		return rc;
	}

}
