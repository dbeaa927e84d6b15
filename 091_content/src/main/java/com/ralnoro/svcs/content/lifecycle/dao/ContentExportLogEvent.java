package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.text.Message;

/**
 * Export-specific log events. The text comes from localized format strings looked up through RB.
 */
public class ContentExportLogEvent extends ContentLogEvent
{
	/**
	 * Creates a ContentExportLogEvent.  Export content item only.
	 * @param operation         Send in the export operation for this export. Its content log
	 *                          must be set.
	 * @param objectType		The object type of the object we are logging about.
	 * @param itemIdentifier    This is the path or certificate name (whatever you need to identify the file). 
	 */
	public ContentExportLogEvent(ExportOperation operation, String objectType, String itemIdentifier)
	{
		super(operation, objectType);

		// Both constructors use the same priority. The base constructor has already set the log
		// id, classifier and date.
		item.setPriority(400);
		// The format is looked up in the operation's locale. Arguments are passed in order: item
		// identifier, then content item name.
		String format = RB.getStringResource("ContentExportLogEvent.exportcontentitemonly.fmt.txt", locale);
		item.setText(Message.format(format, itemIdentifier));
	}
	
	/**
	 * Creates a ContentExportLogEvent.
	 * @param operation         Send in the export operation for this export. Its content log
	 *                          must be set.
	 * 
	 * @param objectType		The object type of the object we are logging about.
	 * @param itemIdentifier    This is the path or certificate name (whatever you need to identify the file).
	 * @param contentItemName   This is the name of the content item.
	 */
	public ContentExportLogEvent(ExportOperation operation, String objectType, String itemIdentifier, String contentItemName)
	{
		super(operation, objectType);

		item.setPriority(400);
		String format = RB.getStringResource("ContentExportLogEvent.exportcontentnamedcontent.fmt.txt", locale);
		item.setText(Message.format(format, itemIdentifier, contentItemName));
	}

}
