package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Multiple conditions in a cluster matching rule.
 */
@JsonDeserialize(as=ClusterRule.class)
public interface IClusterRule
{
	/**
     * Conditions in this rule.
     */
	List<IClusterCondition> getConditions();
	/**
     * Conditions in this rule.
     */
	void setConditions(List<IClusterCondition> conditions);
	
	/**
     * Returns the rule as a rule string.
     */
	String asRuleString(Boolean useQuotes);
}
