package com.ralnoro.svcs.content.streaming.spi;

import java.io.InputStream;

/**
 * The bytes of a content object as a stream, with their content type and length (-1 where unknown).
 */
public class Stream
{
	private final String contentType;

	private final long size;

	private final InputStream stream;

	public Stream(final String contentType, final long size, final InputStream stream)
	{
		this.contentType = contentType;
		this.size = size;
		this.stream = stream;
	}

	public String getContentType()
	{
		return contentType;
	}

	public long getSize()
	{
		return size;
	}

	public InputStream getStream()
	{
		return stream;
	}
}
