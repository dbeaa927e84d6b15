package com.ralnoro.svcs.content.logging.client;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Date;
import java.util.Map;

/**
 * One message of a content log (by the log's id): its date, priority (100 error, 200 warning, higher numbers less severe, below 100 fatal), classifier (the kind of object it tells of), text and properties.
 */
public class LogItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private Date date;

	private int priority;

	private String classifier;

	private String text;

	private Map<String, String> properties;

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(final Date date)
	{
		this.date = date;
	}

	public int getPriority()
	{
		return priority;
	}

	public void setPriority(final int priority)
	{
		this.priority = priority;
	}

	public String getClassifier()
	{
		return classifier;
	}

	public void setClassifier(final String classifier)
	{
		this.classifier = classifier;
	}

	public String getText()
	{
		return text;
	}

	public void setText(final String text)
	{
		this.text = text;
	}

	public Map<String, String> getProperties()
	{
		return properties;
	}

	public void setProperties(final Map<String, String> properties)
	{
		this.properties = properties;
	}

	public LogItem()
	{
	}

	/** @param id the id of the log that the item belongs to */
	public LogItem(final String id)
	{
		this.id = id;
	}

	/** Sets the text followed by the stack of the cause. */
	public void setText(final String text, final Throwable cause)
	{
		final StringWriter writer = new StringWriter();
		if (null != text)
		{
			writer.write(text);
			writer.write('\n');
		}
		cause.printStackTrace(new PrintWriter(writer));
		this.text = writer.toString();
	}
}
