package com.ralnoro.svcs.content.logging.client.util;

import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.LogItem;

import java.util.Date;
import java.util.List;

/**
 * Writes messages into a content log, classified by the kind of object they tell of.
 */
public final class ContentLoggingUtil
{
	private ContentLoggingUtil()
	{
	}

	public static void logMessage(final ContentLoggingService service, final String logId, final String text,
		final int priority, final String classifier)
	{
		logMessage(service, logId, text, priority, classifier, null);
	}

	/** Writes the message, followed by the cause's stack where there is one. */
	public static void logMessage(final ContentLoggingService service, final String logId, final String text,
		final int priority, final String classifier, final Throwable cause)
	{
		final LogItem item = new LogItem(logId);
		item.setDate(new Date());
		item.setPriority(priority);
		item.setClassifier(classifier);
		if (null == cause)
		{
			item.setText(text);
		}
		else
		{
			item.setText(text, cause);
		}
		service.addLogItem(item);
	}

	/** Writes each message as an item of its own. */
	public static void logEnumerationMessages(final ContentLoggingService service, final String logId,
		final List<String> messages, final int priority, final String classifier)
	{
		if (null != messages)
		{
			for (final String message : messages)
			{
				logMessage(service, logId, message, priority, classifier, null);
			}
		}
	}
}
