/*
 * Holds paired constants for eleven resource object types: a numeric type code and a string name
 * for each, from application to file. The class carries only static values and cannot be
 * instantiated.
 */
package com.ralnoro.svcs.resource.platform.client;

public class ResourceObjectTypeConstants {
	
	/**
	 * Private so the class is used only through its static fields.
	 */
	private ResourceObjectTypeConstants() {
		super();
	}

	/**
	 * Codes are not contiguous (20, 34, 43 to 49, 51, 83), so one code cannot be derived from
	 * another by offset.
	 */
	public static final long TYPE_APPLICATION = 20;
	public static final long TYPE_DIRECTIVE = 34;	
	public static final long TYPE_CHANNEL = 43;
	public static final long TYPE_CONTENT_SUBSCRIBER = 44;
	public static final long TYPE_EVENT_SUBSCRIBER = 45;
	public static final long TYPE_MESSAGE_QUEUE = 46;
	public static final long TYPE_PUBLISH_PACKAGE = 47;
	public static final long TYPE_RESULT_PACKAGE = 48;
	public static final long TYPE_LOGIN = 49;
	public static final long TYPE_DIRECTORY = 51;
	public static final long TYPE_FILE = 83;
    
	/**
	 * Each name pairs with the code of the same prefix, for example TYPE_FILE_NAME with TYPE_FILE,
	 * so a new type needs an entry in both lists.
	 */
	public static final String TYPE_APPLICATION_NAME = "Application";
	public static final String TYPE_DIRECTIVE_NAME = "Directive";	
	public static final String TYPE_CHANNEL_NAME = "Channel";
	public static final String TYPE_CONTENT_SUBSCRIBER_NAME = "ContentSubscriber";
	public static final String TYPE_EVENT_SUBSCRIBER_NAME = "EventSubscriber";
	public static final String TYPE_MESSAGE_QUEUE_NAME = "MessageQueue";
	public static final String TYPE_PUBLISH_PACKAGE_NAME = "PublishPackage";
	public static final String TYPE_RESULT_PACKAGE_NAME = "ResultPackage";
	public static final String TYPE_LOGIN_NAME = "Login";
	public static final String TYPE_DIRECTORY_NAME = "Directory";
	public static final String TYPE_FILE_NAME = "File";

}
