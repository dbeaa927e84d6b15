package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Contains a column and it's QKB definition to use when building a case change transformation.
 */
@JsonDeserialize(as=CaseChange.class)
public interface ICaseChange extends ICleanseColumn
{
	/**
     * Returns the case change's type (Lower, Upper, ...)
     */
	String getType();
	
	/**
     * Sets the case change's type (Lower, Upper, ...)
     */
	void setType(String type);
}
