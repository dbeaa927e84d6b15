package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.logging.client.util.ContentLoggingUtil;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.util.List;
import java.util.StringTokenizer;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This abstract class is intended to supply common functionality for import and export DAO classes. 
 */
public abstract class AbstractPromotionDAO extends AbstractOperationDAO
{
	/**
	 * Persistence path. This is a string which contains the concatenation of all the subpackage
	 * types that have been traversed, separated by '/'.
	 */
	protected String persistencePath; // configuration
	
	/**
	 * Content service objects.
	 */
	protected ExportPackageService exportPackageService;
	protected ContentLoggingService contentLoggingService;
	protected StreamService streamService;
	
	/**
	 * Sets the exportPackageService to be used. (spring)
	 * @param exportPackageService		Export package service to use.
	 */
	@Autowired
	public void setExportPackageService(ExportPackageService exportPackageService)
	{
		this.exportPackageService = exportPackageService;
	}

	/**
	 * Sets the stream service to be used. (spring)
	 * @param streamService		Streaming service to use.
	 */
	@Autowired
	public void setStreamService(StreamService streamService)
	{
		this.streamService = streamService;
	}	

	/**
	 * Sets the content logging service to be used. (spring)
	 * @param contentLoggingService		Content logging service to use.
	 */
	@Autowired
	public void setContentLoggingService(ContentLoggingService contentLoggingService)
	{
		this.contentLoggingService = contentLoggingService;
	}

	/**
	 * Returns the ContentService instances used to processing packages.
	 * @return	Export package service
	 */
	final protected ExportPackageService getExportPackageService()
	{
		return exportPackageService;
	}
	
	/**
	 * Returns the stream service used for writing/reading streams.
	 * @return	Stream service.
	 */
	final protected StreamService getStreamService()
	{
		return streamService;
	}


	// logging helper methods
	// ======================

	/**
	 * Helper method to write out messages
	 * @param operation Operation
	 * @param priority  Priority to log message at.
	 * @param messages    The list of messages
	 */
	final protected void logEnumerationMessages(TransportOperation<?> operation, int priority,
		List<String> messages, String objectTypeName)
	{
		// Logging is optional. With no content log on the operation, the message is dropped
		// without error.
		if (operation.getContentLog() == null)
			return;

		String contentLogId = operation.getContentLog().getId();
		// The type label is resolved in the operation's locale, not the default one.
		String displayType = getDisplayType(objectTypeName, operation.getLocale());

		// call helper
		ContentLoggingUtil.logEnumerationMessages(contentLoggingService, contentLogId, messages,
			priority, displayType);
	}

	/**
	 * Helper method to write out a single message.
	 * @param operation  Current operation
	 * @param text      Message text to write out.
	 * @param priority  Priority to set the message as
	 */
	final protected void logMessage(TransportOperation<?> operation, String text, int priority, Throwable t, String objectTypeName)
	{
		// Same rule as above: no content log means nothing is written.
		if (operation.getContentLog() == null)
			return;

		String contentLogId = operation.getContentLog().getId();
		String displayType = getDisplayType(objectTypeName, operation.getLocale());

		// call helper
		ContentLoggingUtil.logMessage(contentLoggingService, contentLogId, text, priority,
			displayType, t);
	}

	/**
    * Adds a LogItem to Content Logging. This is usually used to log "transport-centric"
    * events.
    * @param event	 The event
    */
   final protected void logTransportEvent(ContentLogEvent event)
   {
       LogItem item = event.getLogItem();
       // There is no content log check here. The event's constructor already reads the log id, so
       // an event cannot be built without one.
       contentLoggingService.addLogItem(item);
   }   
	
	
	// import / export helpers
	// =======================

   
   /**
	 * Adds a local subpackage into an export package. Checks the persistence path to determine
	 * if a nested sub package should be added or not.
	 * @param exportPackage		Package to add package to.
	 * @param subpackage		Subpackage to add.
	 */
	protected final void addSubpackage(ExportPackage exportPackage, ExportTypeSubpackage subpackage)
	{
		// if there is no persistence path, just add the new subpackage.
		if (persistencePath == null || persistencePath.length() == 0)
		{
			// With no persistence path, the subpackage becomes a top-level type subpackage of the
			// package.
			exportPackage.addTypeSubpackage(subpackage);
			return;
		}
			
		// there is a persistence path.  We must traverse the tree to the
		// parent subpackage in order to add this subpackage to the correct
		// subpackage collection.
		List<ExportTypeSubpackage> subpackageList = exportPackage.getTypeSubpackages();
		// Each '/'-separated segment names a type one level deeper. Example: "Folder/Report" finds
		// top-level "Folder", then its child "Report", and adds beneath that. StringTokenizer
		// skips empty segments, so "/Folder//Report" walks the same route.
		StringTokenizer st = new StringTokenizer(persistencePath, "/");
		ExportTypeSubpackage parentSubpackage = null;
		while (st.hasMoreTokens())
		{
			String nextType = st.nextToken();
			// Every segment must already exist in the package. The lookup returns null for a
			// missing type, and the next step dereferences the result.
			parentSubpackage = getSubpackage(subpackageList, nextType);
			subpackageList = parentSubpackage.getSubpackages();
		}
		
		// at this point, we have found the parent subpackage.  Add the new subpackage.
		parentSubpackage.addSubpackage(subpackage);
	}	
	
	/**
	 * Returns a subpackage.
	 * @param exportPackage  Package.
	 * @param typeName	     Object type.
	 * @return	Matching subpackage.
	 */
	protected final ExportTypeSubpackage getSubpackage(ExportPackage exportPackage, String typeName)
	{
		// This walks the same persistence path as addSubpackage, then looks for typeName among the
		// children of the last segment. The result is null when the type is not there.
		List<ExportTypeSubpackage> subpackages = exportPackage.getTypeSubpackages();
		ExportTypeSubpackage subpackage = null;
		
		// if there is no persistence path, just look at the current collection
		// of subpackages.
		if (persistencePath != null && persistencePath.length() > 0)
		{
			// there is a persistence path.  we have to locate the parent object by
			// traversing the tree.
			StringTokenizer st = new StringTokenizer(persistencePath, "/");
			while (st.hasMoreTokens())
			{
				String nextType = st.nextToken();
				subpackage = getSubpackage(subpackages, nextType);
				subpackages = subpackage.getSubpackages();
			}
		}

		subpackage = getSubpackage(subpackages, typeName);
		
		return subpackage;
	}
	
	/**
	 * Helper method for getting a subpackage based on the type name.
	 * @param subpackageList		Collection of subpackages.
	 * @param typeName				Type to find.
	 * @return		Subpackage if found, or null.
	 */
	final protected ExportTypeSubpackage getSubpackage(List<ExportTypeSubpackage> subpackageList, String typeName)
	{
		for (ExportTypeSubpackage nextSubpackage : subpackageList)
		{
			// Type names are compared exactly and case-sensitively, unlike content item names
			// below. The first match wins.
			if (nextSubpackage.getTypeName().equals(typeName))
				return nextSubpackage;
		}
		
		return null;
	}	
	
	/**
	 * Helper method that goes through a list of content items, and returns the item
	 * matching the name supplied. If the item was not found, null is returned.
	 * @param items		Items to look through.
	 * @param name		Name to match.
	 * @return	Item matching the name, or null.
	 */
	protected final ContentItem getContentItemFromPackage(List<ContentItem> items, String name)
	{
		if (items != null)
		{
			for (ContentItem item : items)
			{
				// Matching ignores case, and the first match wins. A null items list yields null,
				// but name itself must not be null.
				if (name.equalsIgnoreCase(item.getName()))
				{
					return item;
				}
			}
		}
		
		return null;
	}

	/**
	 * Helper method that queries a type subpackage for a content item matching a 
	 * name. If matched, the content item is returned. If not found, NULL is returned.
	 * @param subpackage	 Type subpackage to query
	 * @param name			 Name of the item.
	 * @return		Content item, if found in the subpackage.
	 */
	protected final ContentItem getContentItemFromPackage(ExportTypeSubpackage subpackage, String name)
	{
		List<ContentItem> contentItems = subpackage.getContentItems();
		return getContentItemFromPackage(contentItems, name);
	}
}
