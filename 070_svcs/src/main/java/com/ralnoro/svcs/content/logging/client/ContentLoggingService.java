package com.ralnoro.svcs.content.logging.client;

import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The logs of lifecycle operations: made, written item by item, read as XML at or above a priority, deleted.
 */
public interface ContentLoggingService
{
	ContentLog createContentLog(ContentLog log);

	void addLogItem(LogItem item);

	String readContentLog(ContentLog log, int priority) throws ObjectNotFoundException;

	ContentLog getContentLog(String id);

	void deleteContentLog(String id);
}
