/*
 * Wraps a list of alert conditions so they are written as repeated "condition" elements.
 */
package com.ralnoro.svcs.web.data.alerts;

import com.ralnoro.svcs.alerts.client.AlertCondition;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class AlertConditions {

	List<AlertConditionData> conditions;

	public AlertConditions() {

		conditions = new ArrayList<AlertConditionData>();
	}
	
	/**
	 * The list must not be null because it is iterated with no check. Each wrapper keeps a
	 * reference to the original condition.
	 */
	public AlertConditions(List<AlertCondition> conditions) {
		this();
		for (AlertCondition alertCondition : conditions) {

			this.conditions.add(new AlertConditionData(alertCondition));
		}
	}

	@XmlElement(name = "condition")
	public List<AlertConditionData> getConditions() {
		return conditions;
	}

}
