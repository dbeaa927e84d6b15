/*
 * Carries a repository document's content as raw bytes, with the content type, encoding and
 * version strings that describe it and a map of extra attributes keyed by qualified XML name. As a
 * ContentNode it also has a path, a name, dates and authors; every field here is null until set.
 */
package com.ralnoro.svcs.content.document.client;

import com.ralnoro.svcs.content.framework.client.ContentNode;
import java.util.Map;
import javax.xml.namespace.QName;

/**
 * A document of the content repository: its bytes, their content type and encoding, its version and its own attributes by qualified name.
 */
public class Document extends ContentNode
{
	private static final long serialVersionUID = 1L;

	private byte[] contentStream;

	private String contentType;

	private String encoding;

	private String version;

	private Map<QName, Object> attributes;

	/**
	 * The array is stored and returned as given, so a caller that changes it afterwards changes
	 * this document's content too.
	 */
	public byte[] getContentStream()
	{
		return contentStream;
	}

	public void setContentStream(final byte[] contentStream)
	{
		this.contentStream = contentStream;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(final String contentType)
	{
		this.contentType = contentType;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public void setEncoding(final String encoding)
	{
		this.encoding = encoding;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(final String version)
	{
		this.version = version;
	}

	public Map<QName, Object> getAttributes()
	{
		return attributes;
	}

	public void setAttributes(final Map<QName, Object> attributes)
	{
		this.attributes = attributes;
	}
}
