package com.ralnoro.svcs.content.streaming.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the content stream of a content object, by the object or its identity; a
 * version name reads that version. A read writes the stream to the caller's output and answers
 * null where the object has no stream; or it hands the stream open to the caller (null where there
 * is none), who releases it.
 */
public interface StreamService
{
	StreamContents getStreamContents(ObjectIdentity id, OutputStream stream) throws IOException;

	StreamContents getStreamContents(ObjectIdentity id, String versionName, OutputStream stream) throws IOException;

	StreamContents getStreamContents(ContentObject contentObject, OutputStream output) throws IOException;

	StreamContents getStreamContents(ContentObject contentObject, String versionName, OutputStream stream)
		throws IOException;

	void setStreamContents(ObjectIdentity id, String contentType, InputStream contents)
		throws IOException, ObjectNotFoundException;

	void setStreamContents(ContentObject contentObject, String contentType, InputStream contents)
		throws IOException, ObjectNotFoundException;

	InputStreamContents getInputStreamContents(ObjectIdentity id) throws IOException;

	InputStreamContents getInputStreamContents(ObjectIdentity id, String versionName) throws IOException;
}
