package com.ralnoro.svcs.content.logging.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.logging.dao.ContentLoggingDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Implementation of the {@code ContentLoggingService}.
 */
@Service
@Publishable
@Content( objectTypes = { "ContentLog" } )
@PreAuthorize( "isAuthenticated()" )
public class ContentLoggingServiceImpl implements ContentLoggingService 
{
	private ContentLoggingDAO dao;
	
	@Autowired
	public void setDao( ContentLoggingDAO dao ) 
	{
		this.dao = dao;
	}
	
	/**
	 * Creates a {@code ContentLog}.
	 * <p>If no owner is passed, then the current user is assumed to be the owner.
	 * @param log The {@code ContentLog} being saved to the underlying data store.
	 * @return The newly created {@code ContentLog}.
	 */
	@Override
	public ContentLog createContentLog( ContentLog log )
	{
		return dao.createContentLog( log );
	}
	
	/**
	 * Adds a {@code LogItem} to the specified log.
	 * @param item The {@code LogItem} to add.
	 */
	@Override
	public void addLogItem( LogItem item )
	{
		dao.logItem( item );
	}
	
	/**
	 * Adds a {@code List} of {@code LogItem}s to the specified log.
	 * @param itemList The {@code List} of {@code LogItem}s being added.
	 */
	public void addLogItems( List<LogItem> itemList ) 
	{
		dao.logItems( itemList );
	}

	/**
	 * Retrieves a {@code ContentLog} matching the specified filter as a {@code String} in XML format.
	 * @param log The {@code ContentLog}.
	 * @param priority The priority of the {@code ContentLog}.
	 * @return A {@code String} containing the specified log.
	 * @throws ObjectNotFoundException
	 */
	@Override
	public String readContentLog( ContentLog log, int priority ) throws ObjectNotFoundException
	{
		return dao.readLog( log, priority );
	}

	/**
	 * Retrieves a {@code ContentLog} matching the specified filter along with the classifier in XML format.
	 * @param log The {@code ContentLog}.
	 * @param priority The priority of the {@code ContentLog}.
	 * @param classifier The classifier requested.
	 * @return A {@code String} containing the specified log along with the specified classifier.
	 * @throws ObjectNotFoundException
	 */
	public String readContentLog( ContentLog log, int priority, String classifier ) throws ObjectNotFoundException
	{
		return dao.readLog( log, priority, classifier );
	}

	/**
	 * Gets a {@code List} containing the stored {@code ContentLog}s.
	 * @return The {@code List} containing the stored {@code ContentLog}s.
	 */
	public List<ContentLog> getContentLogs()
	{
		return dao.getLogs();
	}

	/**
	 * Gets a {@code ContentLog} based on the passed id.
	 * @param id The ID of the {@code ContentLog} being retrieved.
	 * @return The specified {@code ContentLog}.
	 */
	@Override
	public ContentLog getContentLog( String id )
	{
		return dao.getContentLog( id );
	}

	/**
	 * Deletes a {@code ContentLog} based on the passed id.
	 * @param id The ID of the {@code ContentLog} being deleted.
	 */
	@Override
	public void deleteContentLog( String id ) 
	{
		dao.deleteLog( id );
	}
}
