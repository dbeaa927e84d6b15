package com.ralnoro.svcs.content.logging.dao;

import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.LogItem;

import java.util.List;

/**
 * A DAO (data access object) for the content logging service.
 *
 */
public interface ContentLoggingDAO
{
	/**
	 * Creates a {@code ContentLog}.
	 * <p>If no owner is passed, then the current user is assumed to be the owner.
	 * @param contentLog The {@code ContentLog} object being created
	 * @return The stored {@code ContentLog}
	 */
	public ContentLog createContentLog(ContentLog contentLog);
	
	/**
	 * Adds a {@code LogItem} to the specified log.
	 * @param item The {@code LogItem} to add.
	 */
	public void logItem(LogItem item);
	
	/**
	 * Adds a {@code List} of {@code LogItem}s to the specified log.
	 * @param itemList The {@code List} of {@code LogItem}s being added.
	 */
	public void logItems(List<LogItem> itemList);
	
	/**
	 * Retrieves a {@code ContentLog} matching the specified filter as a {@code String} in XML format.
	 * @param log The {@code ContentLog} 
	 * @param priority The priority of the {@code ContentLog}.
	 * @return A {@code String} containing the specified log.
	 * @throws ObjectNotFoundException
	 */
	public String readLog(ContentLog log, int priority) throws ObjectNotFoundException;
	
	/**
	 * Retrieves a {@code ContentLog} matching the specified filter along with the classifier in XML format.
	 * @param log The {@code ContentLog} 
	 * @param priority The priority of the {@code ContentLog}.
	 * @param classifier The classifier requested
	 * @return A {@code String} containing the specified log along with the specified classifier.
	 * @throws ObjectNotFoundException
	 */
	public String readLog(ContentLog log, int priority, String classifier) throws ObjectNotFoundException;
	
	/**
	 * Gets a {@code List} containing the stored {@code ContentLog}s.
	 * @return The {@code List} containing the stored {@code ContentLog}s.
	 */
	public List<ContentLog> getLogs();
	
	/**
	 * Gets a {@code ContentLog} based on the passed id.
	 * @param id The ID of the {@code ContentLog} being retrieved.
	 * @return The specified {@code ContentLog}.
	 */
	public ContentLog getContentLog(String id);
	
	/**
	 * Deletes a {@code ContentLog} based on the passed id.
	 * @param id The ID of the {@code ContentLog} being deleted.
	 */
	public void deleteLog(String id);
}
