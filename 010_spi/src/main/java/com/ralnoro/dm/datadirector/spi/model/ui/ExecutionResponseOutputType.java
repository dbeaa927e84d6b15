package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * The type of an IExecutionResponseOutput.
 */
public enum ExecutionResponseOutputType 
{
	/**
	 * name() and valueOf() use these constant names, so renaming one changes its string form.
	 */
	ACTION, STRING, FILE_URI, FILE_BYTES, EXTERNAL_URI, LIST, STATUS ;
}
