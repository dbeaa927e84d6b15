/*
 * Wraps a recipient's alert notifications into one serializable list, plus a link for deleting
 * them all. Each AlertNotification is wrapped in a Notification that shares the same director
 * address.
 */
package com.ralnoro.svcs.web.data.notifications;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.notifications.client.AlertNotification;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Notifications {

	List<Notification> notifications = new ArrayList<Notification>();
	String recipient;
	
	public Notifications() {
	}
	
	/**
	 * Wraps the entries in input order; a null list throws when iterated.
	 */
	public Notifications(List<AlertNotification> notifications, String recipient, String directorUrl) {
		for (AlertNotification notification : notifications) {
			this.notifications.add(new Notification(notification, directorUrl));
		}
		this.recipient = recipient;
	}
	
	@XmlElement(name="notification")
	public List<Notification> getNotificationList() {
		return this.notifications;
	}

	@XmlElement(name="link")
	public List<Link> getLinks() {
		List<Link> links = new ArrayList<Link>();
		
		// The recipient is concatenated as given, so a null recipient yields
		// "/users/null/notifications".
		links.add(new Link("DELETE", "delete", "/users/"+this.recipient+"/notifications"));
		
		return links;
	}
}
