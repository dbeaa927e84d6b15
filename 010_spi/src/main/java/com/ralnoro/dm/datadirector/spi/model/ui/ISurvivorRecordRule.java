/*
 * Describes a survivor record rule as an ordered list of conditions plus a flag for applying it to
 * previous output. asRuleString renders the rule as text. Jackson builds a SurvivorRecordRule for
 * this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SurvivorRecordRule.class)
public interface ISurvivorRecordRule
{
	
	public abstract Boolean getApplyToPreviousOutput();
	public abstract void setApplyToPreviousOutput(Boolean val);
	
	public abstract List<ISurvivorRecordCondition> getConditions();
	public abstract void setConditions(List<ISurvivorRecordCondition> val);	

	public abstract String asRuleString(Boolean addApplyToPreviousRecords);
	
}
