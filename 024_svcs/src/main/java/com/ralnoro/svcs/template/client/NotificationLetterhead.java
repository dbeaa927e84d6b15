package com.ralnoro.svcs.template.client;

/**
 * A letterhead: the frame into which a rendered notification template is placed.
 */
public class NotificationLetterhead extends NotificationContent
{
	private static final long serialVersionUID = 1L;
}
