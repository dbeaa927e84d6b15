/*
 * Holds one named output of an execution as a mutable bean: a label or label resource key for
 * display, the output value as an untyped Object, optional parameters, and an
 * ExecutionResponseOutputType that tells how to read the value. Every field starts null and each
 * setter replaces the stored reference.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Map;

/** 
 * POJO provider of ExecutionResponseOutput interface.
 */
public class ExecutionResponseOutput implements IExecutionResponseOutput 
{
	private String _labelResourceKey = null;	
	private String _label = null;
	private Object _output = null;
	private Map<String, Object> _params = null;
	private ExecutionResponseOutputType _type = null;

	@Override
	public String getLabelResourceKey() { return _labelResourceKey; }

	@Override
	public void setLabelResourceKey(String value) { _labelResourceKey = value; }

	@Override
	public String getLabel() { return _label; }

	@Override
	public void setLabel(String value) { _label = value; }

	@Override
	public Object getOutput() { return _output; }

	@Override
	public void setOutput(Object value) { _output = value; }

	@Override
	public Map<String, Object> getParams() { return _params; }

	@Override
	public void setParams(Map<String, Object> value) { _params = value; }

	@Override
	public ExecutionResponseOutputType getType() { return _type; }

	@Override
	public void setType(ExecutionResponseOutputType value) { _type = value; }
}
