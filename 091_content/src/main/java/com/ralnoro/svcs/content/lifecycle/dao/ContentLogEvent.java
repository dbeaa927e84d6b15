package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.logging.client.LogItem;

import java.util.Date;
import java.util.Locale;

/**
 * Helper for creating log entries for the Content Transport process.
 * <p>
 * Each LogItem gets the current date and the ID of the operation's content log.
 * The object type is used as the classifier to relate what kind of object the
 * log message record refers to.
 */
public class ContentLogEvent
{
	/**
	 * Contains the name of the log.
	 */
	protected String logId;

	/**
	 * Contains the locale to write with.
	 */
	protected Locale locale;

	/**
	 * Log item to write out.
	 */
	protected LogItem item;

	/**
	 * Creates a new ContentLogEvent
	 * @param operation			Send in the current transport operation. Its content log must be set.
	 * @param objectType		The object type of the object we are logging about.
	 */
	public ContentLogEvent(TransportOperation<?> operation, String objectType)
	{
		// The operation's content log must be set, because it is read without a null check. Every
		// item this event builds carries that log's id.
		this.logId = operation.getContentLog().getId();
		this.locale = operation.getLocale();

		// create a log item and initialize for us.
		item = new LogItem(logId);
		item.setClassifier(objectType);
		// The timestamp is taken when the event is constructed, not when the item is added to the
		// log.
		item.setDate(new Date());
	}

	/**
	 * Returns the log item to write out. The consumer of this class can
	 * add additional properties onto the log item.
	 * @return	Log item.
	 */
	public LogItem getLogItem()
	{
		return item;
	}
}
