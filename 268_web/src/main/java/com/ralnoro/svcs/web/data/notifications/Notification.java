/*
 * Presents one alert notification as a REST resource by forwarding each property getter and setter
 * to a wrapped AlertNotification. The director address it is built with is used only to compose
 * the target URL when the notification carries a directive. Every accessor reads or writes the
 * wrapped object directly, so this class holds no property values of its own.
 */
package com.ralnoro.svcs.web.data.notifications;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.notifications.client.AlertNotification;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Notification {

	/**
	 * Holds every property value. The no-argument constructor leaves it null, so every accessor
	 * except getLinks then throws; use the two-argument constructor.
	 */
	AlertNotification notification;
	/**
	 * Base address prefixed to directive-style target URLs; it is not consulted when no directive
	 * is set.
	 */
	String directorUrl;
		
	public Notification() {
	}
	
	public Notification(AlertNotification notification, String directorUrl) {
		this.notification = notification;
		this.directorUrl = directorUrl;
	}
	
	public Date getCreatedOn() {
		return notification.getCreatedOn();
	}

	public short getDeliveryType() {
		return notification.getDeliveryType();
	}

	public String getDescription() {
		return notification.getDescription();
	}

	public String getEventName() {
		return notification.getEventName();
	}

	public Date getExpiresOn() {
		return notification.getExpiresOn();
	}

	public long getId() {
		return notification.getId();
	}

	public String getName() {
		return notification.getName();
	}
	
	public String getRecipient() {
		return notification.getRecipient();
	}

	public long getSourceAlertId() {
		return notification.getSourceAlertId();
	}

	public String getTargetUrl() {
		// A non-blank directive takes precedence over the stored target URL.
		String targetDirective = notification.getTargetDirective();
		// A directive of only whitespace counts as absent and falls back to the stored URL, but a
		// non-blank one is appended untrimmed.
		if (null != targetDirective && targetDirective.trim().length() > 0) {
			// With directorUrl "/director", directive "open" and parms "id=5", the result is
			// "/director?_directive=open&id=5".
			return directorUrl + "?_directive=" + targetDirective + "&" + notification.getTargetParms();
		}
		else {
			return notification.getTargetUrl();
		}
	}

	public short getType() {
		return notification.getType();
	}

	public boolean isReadFlag() {
		return notification.isReadFlag();
	}

	public String toString() {
		return notification.toString();
	}

	
	public void setCreatedOn(Date createdOn) {
		notification.setCreatedOn(createdOn);
	}

	public void setDeliveryType(short deliveryType) {
		notification.setDeliveryType(deliveryType);
	}

	public void setDescription(String description) {
		notification.setDescription(description);
	}

	public void setEventName(String eventName) {
		notification.setEventName(eventName);
	}

	public void setExpiresOn(Date expiresOn) {
		notification.setExpiresOn(expiresOn);
	}


	public void setId(long id) {
		notification.setId(id);
	}

	public void setName(String name) {
		notification.setName(name);
	}


	public void setReadFlag(boolean readFlag) {
		notification.setReadFlag(readFlag);
	}

	public void setRecipient(String recipient) {
		notification.setRecipient(recipient);
	}

	public void setSourceAlertId(long id) {
		notification.setSourceAlertId(id);
	}

	public void setTargetUrl(String targetUrl) {
		notification.setTargetUrl(targetUrl);
	}

	public void setType(short type) {
		notification.setType(type);
	}

		
	/**
	 * Built anew on each call, giving one DELETE link addressed by recipient and id, for example
	 * "/users/amy/notifications/42".
	 */
	@XmlElement(name="link")
	public List<Link> getLinks() {
		List<Link> links = new ArrayList<Link>();
		
		links.add(new Link("DELETE", "delete", "/users/"+this.getRecipient()+"/notifications/"+this.getId()));
		
		return links;
	}
}
