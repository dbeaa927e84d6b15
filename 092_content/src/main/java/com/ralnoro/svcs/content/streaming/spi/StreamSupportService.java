package com.ralnoro.svcs.content.streaming.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and writes the bytes of the content objects of its types, also of a version.
 */
public interface StreamSupportService
{
	Stream getStream(ObjectIdentity id) throws ObjectNotFoundException;

	Stream getStream(ObjectIdentity id, String versionName) throws ObjectNotFoundException;

	void setStream(ObjectIdentity id, String contentType, InputStream contents) throws ObjectNotFoundException, IOException;
}
