/*
 * Holds one value for a survivor condition as a type string plus slots for text, a list held as a
 * string, and a date. getValue returns a single Object and has no matching setter. Jackson builds
 * a SurvivorRecordValue for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Date;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SurvivorRecordValue.class)
public interface ISurvivorRecordValue {

	public abstract String getType();
	
	public abstract void setType(String val);
	
	public abstract String getValueText();
	
	public abstract void setValueText(String val);	
	
	public abstract String getValueList();
	
	public abstract void setValueList(String val);	
	
	public abstract Date getValueDate();
	
	public abstract void setValueDate(Date val);	

	public abstract Object getValue();

	@Override
	public abstract String toString();
	
}
