/*
 * Stores and reads back section-keyed property mappings kept as content items inside an export
 * package, for the import and export managers that extend this class. saveMappingToPackage writes
 * a mapping into the package. loadMappingProperties streams an item's bytes through StreamService
 * and parses them as US-ASCII into a SectionedPropertyMap. Section names pair a node's path with
 * its object type name in parentheses: getSectionNameForNode builds them, and getImportNode parses
 * one back to find the matching node. Type lookups go through the shared operation manager, and
 * setContentLoggingService must be called before logMessage reaches an operation whose log has an
 * id.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.text.Message;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class AbstractPropertiesManager {
	protected ContentOperationManager _transportManager;
	protected ContentLoggingService loggingService;
	
	public AbstractPropertiesManager(ContentOperationManager transportManager) {
		_transportManager = transportManager;
	}
	
	public void setContentLoggingService(ContentLoggingService loggingService) {
		this.loggingService = loggingService;
	}	
	
	protected void logMessage(TransportOperation<?> operation, int priority, String text) {
	    logMessage(operation, priority, text, null);
	}
	
	/**
	 * Returns without logging when the operation has no log or its log has no id yet, so callers
	 * can log without checking first.
	 */
	protected void logMessage(TransportOperation<?> operation, int priority, String text, Throwable t) {
		ContentLog log = operation.getContentLog();
		if (log == null || log.getId() == null)
			return;
	
		LogItem logItem = new LogItem(log.getId());
	
		logItem.setDate(new Date());
		logItem.setClassifier(null);
		logItem.setPriority(priority);
		if (t == null)
		    logItem.setText(text);
		else
		    logItem.setText(text, t);
	
		loggingService.addLogItem(logItem);
	}

	/**
	 * Saves the whole list as text and adds it as one content item whose name and content name are
	 * both fileName, with object type 160. On an IOException the stack trace is printed and the
	 * item is not added, and the caller is not told.
	 */
	protected void saveMappingToPackage(ExportPackage exportPackage, SectionedPropertyList propertyList, String fileName) {
		try {
			StringWriter sw = new StringWriter();
			propertyList.save(sw);
						
			// add locpropfile into the package
			ContentItem locpropItem = new ContentItem();
			locpropItem.setName(fileName);
			locpropItem.setContentName(fileName);
			locpropItem.setObjectType(160L);
			locpropItem.setContent(sw.toString().getBytes());
			exportPackage.addContentItem(locpropItem);							
		}
		catch (IOException e) {
			e.printStackTrace();			
		}
	}
	
	protected SectionedPropertyMap loadMappingProperties(ExportPackage exportPackage, String fileName, 
			StreamService streamService, ContentOperation<?> operation) throws ContentException {
		ContentItem mappingItem = exportPackage.getContentItem(fileName);
		return loadMappingProperties(mappingItem, streamService, operation);
	}
	
	/**
	 * Returns null when the item is absent, for example when fileName is not in the package, so
	 * callers must handle a missing mapping. Read and parse failures surface as a ContentException
	 * with a localized message.
	 */
	protected SectionedPropertyMap loadMappingProperties(ContentItem mappingItem, StreamService streamService, ContentOperation<?> operation)
	    throws ContentException {
		if (mappingItem == null)
		    return null;

		byte[] fileBytes = getContentString(mappingItem, streamService, operation);
		SectionedPropertyMap propertyMap = new SectionedPropertyMap();
	
		BufferedReader br = null;
		try {
		    ByteArrayInputStream is = new ByteArrayInputStream(fileBytes);
		    br = new BufferedReader(
		    		new InputStreamReader(
		    				is, Charset.forName("US-ASCII")));
		    
		    propertyMap.load(br);
		} catch(IOException e) {
			String msg = Message.format(
			        RB.getStringResource("AbstractPropertiesManager.MappingLoadError.fmt.txt", operation.getLocale()), e.getLocalizedMessage());
			throw new ContentException(msg, e);
		} finally {
		    // A failure on close is ignored because the map is already loaded, or another
		    // exception is already on its way out.
		    if(br != null) {
		        try {
		            br.close();
		        } catch(IOException ioe) {}
		    }
		}
		
		return propertyMap;
	}

	/**
	 * Copies the stored stream for the item's identity into memory and returns the raw bytes.
	 */
	private byte[] getContentString(ContentItem item, StreamService streamService, ContentOperation<?> operation) throws ContentException {
		ObjectIdentity identity = new ObjectIdentity(item);
	
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try {
   		streamService.getStreamContents(identity, outputStream);
			outputStream.close();			
		}
		catch (IOException e) {
			String msg = Message.format(
			        RB.getStringResource("AbstractPropertiesManager.FileReadError.fmt.txt", operation.getLocale()), e.getLocalizedMessage());
			throw new ContentException(msg, e);
		}

		return outputStream.toByteArray();
	}

	/**
	 * Returns null when the manager knows no type for the node's type id. The node's content
	 * object must be a ContentNode for the cast to succeed. For example, path "/a/b" with type
	 * "Folder" gives "/a/b(Folder)".
	 */
	protected String getSectionNameForNode(OperationNode node) {
		ObjectType type = _transportManager.getObjectType(node.getObjectType());
		
		if (type != null) {
			String objPath = ((ContentNode) node.getContentObject()).getPath();
			return getPathWithType(objPath, type.getName());
		}
		
		return null;
	}
	
	protected String getPathWithType(String path, String type) {
	    return path + "(" + type + ")";
	}
	
	protected ImportNode getImportNode(String sectionName, List<ImportNode> nodes) {
		// The greedy first group runs up to the last "(" whose ")" ends the string. "/a/b(Folder)"
		// yields path "/a/b" and type "Folder", while "/x(y)(Z)" yields path "/x(y)" and type "Z".
		// A name without a trailing parenthesised part does not match, and the method returns
		// null.
		String pattern= "(.*)(\\((.*)\\))";	
		Pattern p = Pattern.compile(pattern);		
		Matcher m = p.matcher(sectionName);
		
		if (m.matches()) {
			String objectPath = m.group(1);
			String objectType = m.group(3);
			
			if (objectPath != null && objectType != null) {
			
				ObjectType type = _transportManager.getObjectType(objectType);
				
				if (type != null) {
					long typeId = type.getId();
					
					// Returns the first node whose type id matches and whose ContentNode path
					// equals objectPath, ignoring case. Nodes whose content object is not a
					// ContentNode are skipped.
					for (ImportNode node : nodes) {
						if (typeId == node.getObjectType()) {
							ContentComponent comp = node.getContentObject();
							
							if (comp instanceof ContentNode) {
								if (objectPath.equalsIgnoreCase(((ContentNode) comp).getPath())) {
									return node;
								}
							}
						}
					}	
				}
			}
		}
		
		return null;
	}
}
