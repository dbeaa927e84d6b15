package com.ralnoro.svcs.content.streaming.client;

import java.io.Serializable;

/**
 * What was learnt of a stream of content that was written to the caller's output: its content
 * type and length (-1 where unknown).
 */
public class StreamContents implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String contentType;

	private final long contentLength;

	public StreamContents(final String contentType, final long contentLength)
	{
		this.contentType = contentType;
		this.contentLength = contentLength;
	}

	public String getContentType()
	{
		return contentType;
	}

	public long getContentLength()
	{
		return contentLength;
	}
}
