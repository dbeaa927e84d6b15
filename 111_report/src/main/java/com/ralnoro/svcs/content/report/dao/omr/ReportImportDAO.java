/*
 * Imports packaged report content into the target repository, one import node at a time. For each
 * node it takes the part of the node id before the first slash, finds the target report by path
 * and collects the content items named after that id. It then streams each item either into the
 * report entry itself or into a named cache item of that entry. After the content is written it
 * runs connection-point processing, except for two object types. A failure in one node is logged
 * and the loop moves on to the next node.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * ReportImportDAO is the DAO object for creating Smart Object content objects within
 * a SAS target metadata repository.
 */
@Repository
public class ReportImportDAO extends BaseOMRImportDAO 
{
	static final String XML_ROM_FILE_INDICATOR = "<?xml version=\""; 
	static final String BIP_SERVICE = "BIP Service";
	static final String SBIP_METASERVER = "SBIP://METASERVER";
	static final String SBIP = "SBIP";
	static final String SASREPORT = "/SASReport/";
	static final String REPORT_ISTYPE = "(Report)";
	private static final Logger log = Logger.getLogger(ReportImportDAO.class);
	private ReportContentHelper _contentHelper;
	
	@Override
	public void initialize(ImportOperation operation) 
	{
		_contentHelper = new ReportContentHelper();
	}
	
	/**
	 * Constructor
	 * 
	 * @param objectTypeName the object type name.
	 */
	public ReportImportDAO(String objectTypeName)
	{
		super(objectTypeName);
		_contentHelper = new ReportContentHelper();
	}
	
	private ServerInterface server = null;
	public ReportImportDAO()
	{
		super("Report");
		persistencePath = null;
		_contentHelper = new ReportContentHelper();
	}
	
	public void importContent(List<ImportNode> nodes, ImportOperation operation) throws ContentException
	{
		String packageid = operation.getPackageId();
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);
		// The subpackage attributes are read once here and passed to connection-point processing
		// for every node.
		Properties pp = typeSubpackage.getAttributes();
		MetadataTemplate template = getMetadataTemplate();
		
		for(ImportNode node : nodes)
		{
			try{
				String myNodeId = node.getId();
				String myNodeName = node.getName();
				long objectType = node.getObjectType();
				
				log.debug("Processing node: " + myNodeId + " myNodeName: " + myNodeName + " objectType: " + objectType);
				
				// The id is cut at the first slash, so "A/B" becomes "A". An id with no slash
				// gives -1 here, and substring then throws; the catch below logs that node as
				// failed.
				int slash = myNodeId.indexOf("/");
				myNodeId = myNodeId.substring(0, slash);
				getContentItemFromPackage(typeSubpackage, myNodeId);
				
				String path = node.getTargetPath();
				// The "(Report)" suffix makes the lookup match a report at the target path. When
				// nothing is found, the node is logged and skipped.
				MetadataInterface metadataObj = template.getMetadataObjectByPath(path+REPORT_ISTYPE);
				if(metadataObj == null)
				{
					logMessage(operation, 200, 
							Message.format(RB.getStringResource("ReportImportDAO.TargetPathNotFound.fmt.txt", 
									operation.getLocale()), path));
					continue;
				}
				EntryInterface entry = (EntryInterface)metadataObj.newServiceObject();
				OutputStream os = null;
				// Items come back with the exact-name match first, so the main report stream is
				// written before any cache items. A subpackage with no items gives null, which
				// fails the loop below and ends up in the node's catch.
				List<ContentItem> contentItems = getContentItemsFromPackage(typeSubpackage, myNodeId);

				for(ContentItem CI : contentItems)
				{
					String nodeId = CI.getName();
					String cacheName = null;
					String cacheItem = null;
					
					/* NOTE:  The node name may look something like this:
					 * ID345K66ZV.7 - main source stream from MR
					 * ID345K66ZV.7_section_First Quarter
					 * ID345K66ZV.7_cacheItem_Q70F73W7
					 */
					
					String[] tokens = nodeId.split("\\_", 3);
					
					nodeId = tokens[0];
					
					if(tokens.length == 3){
						cacheName = tokens[1];
						cacheItem = tokens[2];
					}
					
					if(null != cacheName){
						/****************** Cache name not null - import into cache *********************/
						// Now obtain a CacheSetInterface object by using the EntryInterface object.
						CacheSetInterface csi = entry.getCacheSetInterface();
						
						// Use the cache set above to exercise API to create a new file-based cache by name//
						CacheInterface cacheInt = null;
						// An existing cache with this name is reused, so several items can go into
						// one cache.
						if(csi.exists(cacheName))
							cacheInt = csi.get(cacheName);
						else
							cacheInt = csi.create(cacheName);
						
						CacheItemInterface cacheItemInt = cacheInt.create(cacheItem);
							os = cacheItemInt.getOutputStream();
							
							System.out.println("Obtained CacheItemStream");
					} else  {
						os = entry.getOutputStream();
					}
					
					ObjectIdentity oi = new ObjectIdentity(CI.getObjectType(), CI.getId());
					// The finally block closes each stream even when the copy fails; the exception
					// still reaches the node's catch.
					try {
						streamService.getStreamContents(oi, os);
					} finally {
						os.close();
					}
				}
				
				// Connection points are processed for every object type except 99 and 163
				if (objectType == 99 || objectType == 163) {} else {
					ReportDAOUtil rdu = new ReportDAOUtil();
					rdu.processConnectionPoints(node, operation, pp, template);
				}	
			} catch (Exception e) {
				logMessage(operation, 200, 
						Message.format(RB.getStringResource("ReportImportDAO.ErrorImportingNode.fmt.txt", 
								operation.getLocale()), node.getId()));
			}
		}
	}
	
	private List<ContentItem> getContentItemsFromPackage(ExportTypeSubpackage subpackage, String name)
	{
		List<ContentItem> contentItems = subpackage.getContentItems();
		return getContentItemsFromPackage(contentItems, name);
	}
	
	/**
	 * Matching runs in two passes: exact name first, then names that start with name plus "_". For
	 * name "ID1" this keeps "ID1" and "ID1_section_A" but not "ID10". It returns null, not an
	 * empty list, when the package has no items.
	 */
	private List<ContentItem> getContentItemsFromPackage(List<ContentItem> items, String name)
	{
		List<ContentItem> lci = new ArrayList<ContentItem>();
		if(items!=null)
		{
			for(ContentItem item : items)
			{
				if(name.equals(item.getName()))
					lci.add(item);
			}
			
			for(ContentItem item : items)
			{
				if(item.getName().startsWith(name + "_") && (!name.equals(item.getName())))
					lci.add(item);
			}
			return lci;
		}
		return null;
	}
}
