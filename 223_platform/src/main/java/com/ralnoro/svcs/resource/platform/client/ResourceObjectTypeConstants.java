package com.ralnoro.svcs.resource.platform.client;

/**
 * Resource object type identifiers and their well-known names.
 * 
 */

public class ResourceObjectTypeConstants
{
	/**
	 * Private constructor to prevent instantiation
	 */
	private ResourceObjectTypeConstants() {}	
	
	/**
	 * An application SAS resource
	 */
	public static final long TYPE_APPLICATION = 20l;

	/**
	 * An application directive SAS resource
	 */
	public static final long TYPE_DIRECTIVE = 34l;

	/**
	 * A channel SAS resource
	 */
	public static final long TYPE_CHANNEL = 43l;

	/**
	 * A content subscriber (agent) SAS resource
	 */
	public static final long TYPE_CONTENT_SUBSCRIBER = 44l;

	/**
	 * An event subscriber (agent) SAS resource
	 */
	public static final long TYPE_EVENT_SUBSCRIBER = 45l;

	/**
	 * A message queue SAS resource
	 */
	public static final long TYPE_MESSAGE_QUEUE = 46l;

	/**
	 * A publish package SAS resource
	 */
	public static final long TYPE_PUBLISH_PACKAGE = 47l;

	/**
	 * A result package SAS resource
	 */
	public static final long TYPE_RESULT_PACKAGE = 48l;

	/**
	 * A logon SAS resource
	 */
	public static final long TYPE_LOGIN = 49l;

	/**
	 * Well-known name for an application SAS resource
	 */	
	public static final String TYPE_APPLICATION_NAME = "Application";
	
	/**
	 * Well-known name for an application directive SAS resource
	 */		
	public static final String TYPE_DIRECTIVE_NAME = "Directive";

	/**
	 * Well-known name for a channel SAS resource
	 */	
	public static final String TYPE_CHANNEL_NAME = "Channel";

	/**
	 * Well-known name for a content subscriber (agent) SAS resource
	 */
	public static final String TYPE_CONTENT_SUBSCRIBER_NAME = "ContentSubscriber";

	/**
	 * Well-known name for an event subscriber (agent) SAS resource
	 */
	public static final String TYPE_EVENT_SUBSCRIBER_NAME = "EventSubscriber";

	/**
	 * Well-known name for a message queue SAS resource
	 */
	public static final String TYPE_MESSAGE_QUEUE_NAME = "MessageQueue";

	/**
	 * Well-known name for a publish package SAS resource
	 */	
	public static final String TYPE_PUBLISH_PACKAGE_NAME = "PublishPackage";

	/**
	 * Well-known name for a result package SAS resource
	 */	
	public static final String TYPE_RESULT_PACKAGE_NAME = "ResultPackage";

	/**
	 * Well-known name for a logon SAS resource
	 */	
	public static final String TYPE_LOGIN_NAME = "Login";
}
