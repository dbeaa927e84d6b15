/*
 * Puts an AlertCondition behind XML-bound getters and setters for attribute, value, type and
 * operator. Each accessor goes straight through to the wrapped condition, so changes made here
 * land on the same object the caller passed in.
 */
package com.ralnoro.svcs.web.data.alerts;

import com.ralnoro.svcs.alerts.client.AlertCondition;

import javax.xml.bind.annotation.XmlElement;

public class AlertConditionData {

	AlertCondition condition;

	/**
	 * The no-argument form starts from a fresh, empty condition so the XML binder can fill it in
	 * through the setters.
	 */
	public AlertConditionData() {
		condition = new AlertCondition();
	}

	public AlertConditionData(AlertCondition condition) {
		this.condition = condition;
	}

	@XmlElement
	public String getAttribute() {
		return condition.getAttribute();
	}

	public void setAttribute(String attribute) {
		condition.setAttribute(attribute);
	}

	@XmlElement
	public String getValue() {
		// A null value is left unset rather than written as text.
		Object value = condition.getValue();
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * The value is stored as a String, while the getter turns any stored object into text.
	 */
	public void setValue(String value) {
		condition.setValue(value);
	}

	@XmlElement
	public int getType() {
		return condition.getType();
	}

	public void setType(int type) {
		condition.setType(type);
	}

	@XmlElement
	public int getOperator() {
		return condition.getOperator();
	}

	public void setOperator(int operator) {
		condition.setOperator(operator);
	}

}
