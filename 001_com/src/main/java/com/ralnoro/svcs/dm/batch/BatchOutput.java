/*
 * Holds one job output, with a name, type and value fixed at construction because their setters
 * are private, plus a string parameter map; JobStatusResponse builds these from step contexts.
 */
package com.ralnoro.svcs.dm.batch;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to return data about the output from a job.
 * 
 */
public class BatchOutput {
	
	private String _name;
	private String _type;
	private String _value;
	private Map<String, String> _params;
	
	public BatchOutput(String outputName, String outputType, String outputValue) {
		setName(outputName);
		setType(outputType);
		setValue(outputValue);
		// Starts empty, never null, so callers can put entries directly.
		setParameters(new HashMap<String, String>());
	}
	
	public String getName() {
		return _name;
	}
	
	private void setName(String outputName) {
		_name = outputName;
	}
	
	public String getType() {
		return _type;
	}
	
	private void setType(String outputType) {
		_type = outputType;
	}

	public String getValue() {
		return _value;
	}
	
	private void setValue(String outputValue) {
		_value = outputValue;
	}

	/**
	 * Returns the stored map itself, which JobStatusResponse fills with boundary metadata after
	 * construction.
	 */
	public Map<String, String> getParameters() {	
		return _params;
	}
	
	private void setParameters(Map<String, String> newMap) {
		_params = newMap;
	}
}
