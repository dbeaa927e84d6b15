/*
 * Holds an output table format and a delimiter as two independent strings; neither is checked
 * against the other or against any allowed set, and both start null.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * This object contains the file format and delimiter information
 */
public class OutputTableFormatAndDelimiter implements IOutputTableFormatAndDelimiter {

	private String _outputTableFormat;
	private String _delimiter;
	
	public String getOutputTableFormat() {
		return _outputTableFormat;
	}

	public void setOutputTableFormat(String format) {
		_outputTableFormat = format;
	}

	public String getDelimiter() {
		return _delimiter;
	}

	public void setDelimiter(String delimiter) {
		_delimiter = delimiter;
	}
}
