/*
 * Describes one condition in a survivor record rule, laid out as a clause: an and/or connector,
 * opening parentheses, a column, an operator, a value, and closing parentheses. The
 * case-sensitivity and pattern flags are boxed Boolean values and may be null. Jackson builds a
 * SurvivorRecordCondition for this type, and builds a SurvivorRecordValue for its value.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SurvivorRecordCondition.class)
public interface ISurvivorRecordCondition
{
	
	public abstract String getAndOr();
	public abstract void setAndOr(String val);
	
	public abstract String getLeftParens();
	public abstract void setLeftParens(String val);	

	public abstract ColumnMeta getColumn();
	public abstract void setColumn(ColumnMeta val);
	
	public abstract String getOperator();
	public abstract void setOperator(String val);

	public abstract ISurvivorRecordValue getValue();
	public abstract void setValue(ISurvivorRecordValue val);

	public abstract Boolean getCaseSensitive();
	public abstract void setCaseSensitive(Boolean val);
	
	public abstract Boolean getPattern();
	public abstract void setPattern(Boolean v);
	
	public abstract String getRightParens();
	public abstract void setRightParens(String val);	
}
