/*
 * Adds field definitions, two JobProperty lists, an id and a log file to the variable name lists
 * inherited from JobParametersImpl, so one serializable object holds everything passed along for a
 * data job. Each setter stores the caller's reference without copying, so later changes to a
 * passed list show through the getter. Fields that were never set read as null.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.DataJobParameters;
import com.ralnoro.svcs.dmserver.client.FieldDefinition;
import com.ralnoro.svcs.dmserver.client.JobProperty;

import java.util.List;

public class DataJobParametersImpl extends JobParametersImpl implements DataJobParameters {

	private static final long serialVersionUID = 1L;

	protected List<FieldDefinition> inputFieldDefinitions;
	protected List<FieldDefinition> outputFieldDefinitions;
	/**
	 * Kept apart from jobProperties even though both hold JobProperty entries, so the two groups
	 * are never merged here.
	 */
	protected List<JobProperty> externalDataProviderProperties;
	protected List<JobProperty> jobProperties;
	/**
	 * Not inherited: the other JobParametersImpl subclasses shown here have no id.
	 */
	protected String id;
	protected String logFile;

	public List<FieldDefinition> getInputFieldDefinitions() {
		return inputFieldDefinitions;
	}

	public void setInputFieldDefinitions(List<FieldDefinition> inputFieldDefinitions) {
		this.inputFieldDefinitions = inputFieldDefinitions;
	}

	public List<FieldDefinition> getOutputFieldDefinitions() {
		return outputFieldDefinitions;
	}

	public void setOutputFieldDefinitions(List<FieldDefinition> outputFieldDefinitions) {
		this.outputFieldDefinitions = outputFieldDefinitions;
	}
	
	public List<JobProperty> getExternalDataProviderProperties() {
		return externalDataProviderProperties;
	}

	public void setExternalDataProviderProperties(List<JobProperty> externalDataProviderProperties) {
		this.externalDataProviderProperties = externalDataProviderProperties;
	}

	public List<JobProperty> getJobProperties() {
		return jobProperties;
	}

	public void setJobProperties(List<JobProperty> jobProperties) {
		this.jobProperties = jobProperties;
	}
	
	public String getLogFile() {
		return logFile;
	}

	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
