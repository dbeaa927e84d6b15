/*
 * Counts the items of one content log by severity. initialize must run before the getters, which
 * return zero until then. It looks the log up, reads its items as XML at the set priority, streams
 * through them with StAX and buckets each LogItem by its Priority attribute.
 */
package com.ralnoro.svcs.content.logging.client;

import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Counts the fatal messages (priority below 100), errors (100) and warnings (200) of a content log,
 * read at or above a priority.
 */
public class ContentLogCounter
{
	private final ContentLoggingService contentLoggingService;

	private final String contentLogId;

	private int priority = 200;

	private int fatalCount;

	private int errorCount;

	private int warningCount;

	public ContentLogCounter(final ContentLoggingService contentLoggingService, final String contentLogId)
	{
		this.contentLoggingService = contentLoggingService;
		this.contentLogId = contentLogId;
	}

	public void setPriority(final int priority)
	{
		this.priority = priority;
	}

	/** Reads the log and counts its items. */
	public void initialize() throws ObjectNotFoundException
	{
		// Reset first, so a second initialize counts afresh instead of adding to the last run.
		fatalCount = 0;
		errorCount = 0;
		warningCount = 0;
		final ContentLog log = contentLoggingService.getContentLog(contentLogId);
		if (null == log)
		{
			throw new ObjectNotFoundException("Content log not found: " + contentLogId, contentLogId);
		}
		final String xml = contentLoggingService.readContentLog(log, priority);
		try
		{
			final XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
			while (reader.hasNext())
			{
				if (reader.next() == XMLStreamConstants.START_ELEMENT && "LogItem".equals(reader.getLocalName()))
				{
					// A LogItem without a Priority attribute gives null to parseInt, which throws
					// NumberFormatException.
					count(Integer.parseInt(reader.getAttributeValue(null, "Priority")));
				}
			}
			reader.close();
		}
		catch (final XMLStreamException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private void count(final int itemPriority)
	{
		// Priorities above 100 other than 200 are not counted; for example, 150 or 300 change no
		// count.
		if (itemPriority < 100)
		{
			fatalCount++;
		}
		else if (itemPriority == 100)
		{
			errorCount++;
		}
		else if (itemPriority == 200)
		{
			warningCount++;
		}
	}

	public int getFatalCount()
	{
		return fatalCount;
	}

	public int getErrorCount()
	{
		return errorCount;
	}

	public int getWarningCount()
	{
		return warningCount;
	}
}
