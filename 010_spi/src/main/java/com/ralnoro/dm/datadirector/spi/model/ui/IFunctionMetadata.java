/*
 * Describes a function for lookup and display: its id, name, short description, syntax, category,
 * return type and help URI. It also holds an ordered list of parameter descriptions, each an
 * IFunctionParameterMetadata. Every member is a plain bean property.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

public interface IFunctionMetadata
{
	public abstract String getShortDescription();
	public abstract void setShortDescription(String val);
	
	public abstract String getId();
	public abstract void setId(String val);
	
	public abstract String getName();
	public abstract void setName(String val);
	
	public abstract String getSyntax();
	public abstract void setSyntax(String val);
	
	public abstract String getCategory();
	public abstract void setCategory(String val);
	
	public abstract List<IFunctionParameterMetadata> getParameters();
	public abstract void setParameters(List<IFunctionParameterMetadata> val);
	
	public abstract String getReturnType();
	public abstract void setReturnType(String val);
	
	public abstract String getHelpUri();
	public abstract void setHelpUri(String val);
}
