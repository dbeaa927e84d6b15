/*
 * Describes one function parameter with its name, type and description, all held as plain strings.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public interface IFunctionParameterMetadata
{
	public abstract String getName();
	public abstract void setName(String val);
	
	public abstract String getType();
	public abstract void setType(String val);
	
	public abstract String getDescription();
	public abstract void setDescription(String val);
}
