/*
 * Describes one entry in an execution response's outputs: a label or the resource key to look it
 * up, the output value as an untyped Object, a map of extra parameters, and an
 * ExecutionResponseOutputType. Jackson builds an ExecutionResponseOutput for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=ExecutionResponseOutput.class)
public interface IExecutionResponseOutput
{
	
	public abstract String getLabelResourceKey();	
	public abstract void setLabelResourceKey(String val);
	
	public abstract String getLabel();	
	public abstract void setLabel(String val);
	
	public abstract Object getOutput();
	public abstract void setOutput(Object val);
	
	public abstract Map<String,Object> getParams();
	public abstract void setParams(Map<String,Object> val);	
	
	public abstract ExecutionResponseOutputType getType();
	public abstract void setType(ExecutionResponseOutputType val);
}
