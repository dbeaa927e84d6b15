/*
 * Extends ICleanseColumn with an integer character limit. Jackson builds a Standard for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=Standard.class)
public interface IStandard extends ICleanseColumn
{
	public abstract int getCharacterLimit();
	public abstract void setCharacterLimit(int val);
}
