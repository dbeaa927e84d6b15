package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * At least one filter condition used in the definition of a filter rows transform.
 */
@JsonDeserialize(as=Condition.class)
public interface ICondition
{
	/**
     * Condition type (null, equals, greaterThan, expression, etc.).
     */
	String getConditionType();
	/**
	 * The condition type determines how the params map is read.
	 */
	void setConditionType(String conditionType);
	
	/**
     * Params of a particular condition. See documentation on Map:Condition for details on filtering rules.
     */
	Map<String, Object> getParams();
	/**
	 * Which keys the params map holds depends on the condition type.
	 */
	void setParams(Map<String, Object> params);
}
