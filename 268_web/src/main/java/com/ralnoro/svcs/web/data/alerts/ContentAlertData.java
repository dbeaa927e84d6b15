package com.ralnoro.svcs.web.data.alerts;

import com.ralnoro.svcs.alerts.client.Alert;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * REST view of an alert registered for a content object: its name, event, delivery type and the
 * directive (with its parameters) that the alert's notification targets. Accessors delegate to the
 * wrapped instance.
 */
@XmlRootElement
public class ContentAlertData {

	Alert alert;

	public ContentAlertData() {
		this.alert = new Alert();
	}

	public ContentAlertData(Alert alert) {
		this.alert = alert;
	}

	@XmlElement
	public long getId() {
		return alert.getId();
	}

	public String getName() {
		return alert.getName();
	}

	public void setName(String name) {
		alert.setName(name);
	}

	public String getEventName() {
		return alert.getEventName();
	}

	public void setEventName(String eventName) {
		alert.setEventName(eventName);
	}

	public String getDirective() {
		return alert.getTargetDirective();
	}

	public void setDirective(String directive) {
		alert.setTargetDirective(directive);
	}

	public String getParameters() {
		return alert.getTargetParms();
	}

	public void setParameters(String parameters) {
		alert.setTargetParms(parameters);
	}

	public short getDeliveryType() {
		return alert.getDeliveryTypeFlags();
	}

	public void setDeliveryType(short deliveryType) {
		alert.setDeliveryTypeFlags(deliveryType);
	}
}
