package com.ralnoro.svcs.content.streaming.client;

import java.io.IOException;
import java.io.InputStream;

/**
 * The content stream of an object, open for the caller to read, with its content type and length;
 * the caller releases it when done.
 */
public interface InputStreamContents
{
	InputStream getInputStream() throws IOException;

	StreamContents getStreamContents();

	void releaseInputStream();
}
