/*
 * Pairs an output table format name with a delimiter string. Jackson builds an
 * OutputTableFormatAndDelimiter when reading JSON into this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=OutputTableFormatAndDelimiter.class)
public interface IOutputTableFormatAndDelimiter {

	public abstract String getOutputTableFormat();

	public abstract void setOutputTableFormat(String outputTableFormat);

	public abstract String getDelimiter();

	public abstract void setDelimiter(String delimiter);
	
}
