/*
 * Extends ICleanseColumn with an integer sensitivity. Jackson builds a MatchCode for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=MatchCode.class)
public interface IMatchCode extends ICleanseColumn
{
	public abstract int getSensitivity();
	
	public abstract void setSensitivity(int val);
	
}
