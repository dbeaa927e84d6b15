/*
 * Adapts an Alert for XML. Only the conditions, the id and a delete link are marked as elements,
 * and the other accessors go straight through to the wrapped alert.
 */
package com.ralnoro.svcs.web.data.alerts;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class AlertData {

	Alert alert;

	/**
	 * An alert created for unmarshalling starts inactive until setActive is called.
	 */
	public AlertData() {
		this.alert = new Alert();
		this.alert.setActive(false);
	}

	public AlertData(Alert alert) {
		this.alert = alert;
	}

	@XmlElement
	public AlertConditions getConditions() {
		// A new wrapper is built on each call, so adding to or removing from the returned list
		// does not change the alert's own list.
		return new AlertConditions(alert.getConditions());
	}

	@SuppressWarnings("unused")
	public String getEventName() {
		return alert.getEventName();
	}

	@XmlElement
	public long getId() {
		return this.alert.getId();
	}

	@SuppressWarnings("unused")
	public String getName() {
		return this.alert.getName();
	}

	/**
	 * Takes the wrapped condition out of each element by reading its package-private field. The
	 * argument must not be null, and the alert's list is replaced rather than merged.
	 */
	public void setConditions(AlertConditions conditions) {
		List<AlertConditionData> dataList = conditions.getConditions();
		List<AlertCondition> list = new ArrayList<AlertCondition>();

		for (AlertConditionData alertData : dataList) {

			list.add(alertData.condition);
		}

		this.alert.setConditions(list);
	}

	@SuppressWarnings("unused")
	public void setEventName(String eventName) {
		this.alert.setEventName(eventName);
	}

	@SuppressWarnings("unused")
	public void setName(String name) {
		this.alert.setName(name);
	}

	public Alert getAlert() {
		return this.alert;
	}

	public void setActive(boolean active) {
		this.alert.setActive(active);
	}

	@SuppressWarnings("unused")
	public boolean getActive() {
		return this.alert.isActive();
	}

	@SuppressWarnings("unused")
	public short getDeliveryType() {
		return this.alert.getDeliveryTypeFlags();
	}

	@SuppressWarnings("unused")
	public void setDeliveryType(short type) {
		this.alert.setDeliveryTypeFlags(type);
	}

	@XmlElement(name = "link")
	public List<Link> getLinks() {
		ArrayList<Link> links = new ArrayList<Link>();
		// The path is built from the subscriber and the id. Subscriber "u1" and id 42 give
		// /users/u1/alerts/42.
		Link link = new Link("DELETE", "delete", "/users/" + this.alert.getSubscriber() + "/alerts/"
				+ this.alert.getId());
		links.add(link);
		return links;
	}
}
