package com.ralnoro.svcs.events.client.messages;

import java.util.List;
import java.util.Properties;

/**
 * An interface for plugging in SAS notification to an API call
 *
 */
public interface Notifiable
{
	/**
	 * @return eventname
	 */
	public abstract String getEventName();

	/**
	 * Representation of target directive for the notification action.
	 */
	public abstract String getTargetDirective();

	/**
	 * Properties passed as part of a directive notification.
	 */
	public abstract Properties getHttpParameters();

	/**
	 * Notification type id.
	 */
	public abstract int getNotificationType();

	/**
	 * Notification template for stylize and represent the directive.
	 */
	public abstract String getNotificationTemplate();

	/**
	 * External variants used by the notification template
	 */
	public abstract List getNotificationVariables();
}
