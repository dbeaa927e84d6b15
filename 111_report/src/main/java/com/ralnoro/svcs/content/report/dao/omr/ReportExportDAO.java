/*
 * Exports report entries into a transport package in two passes over the same subpackage. The
 * first pass adds a content item for each report, plus one for each cached item of reports whose
 * name ends in ".srx", and merges each report's connection-point properties into the subpackage
 * attributes. The package is then saved, and the second pass walks the saved content items, opens
 * the matching report or cache stream and stores it with the stream service. Only items whose
 * streams were stored are returned, and per-item failures are logged rather than thrown.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.streaming.client.StreamContents;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class ReportExportDAO extends BaseOMRExportDAO {
    
    private static final Logger log = Logger.getLogger(ReportExportDAO.class);

    /**
     * The given object type name is passed unchanged to the base export DAO.
     */
    public ReportExportDAO( String objectTypeName ) {
        super( objectTypeName );
    }
    
    /**
     * The default constructor fixes the type name to "Report" and clears the inherited
     * persistencePath.
     */
    public ReportExportDAO() {
        super("Report");
        this.persistencePath = null;
    }

    protected List<ContentItem> exportContent(List<ExportNode> exportNodes, ExportOperation operation) throws ContentException {

        String packageid = operation.getPackageId();
        // The package is loaded once, and the first pass changes it only in memory through
        // typeSubpackage; nothing is saved until the update after the loop.
        ExportPackage exportPackage = exportPackageService.getPackageById( new ObjectIdentity( 159L, packageid ));
        ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);
        List<ContentItem> allContent = new ArrayList<ContentItem>();
        
        MetadataTemplate template = getMetadataTemplate();        
        
        // - Determine the number of files to export
        int nodeSize = exportNodes.size();

        // Log the content being exported
        logMessage(operation, 400,
                   Message.format(RB.getStringResource("ReportExportDAO.AnalyzeReportObjects.fmt.txt", operation.getLocale()), nodeSize));

        // entry is declared outside both loops and is reassigned by the second pass when it opens
        // each report again.
        OMRRepositoryKey oi = null;
        EntryInterface entry=null;
        for (ExportNode node : exportNodes) {
            try {
                // Create a content item for this item, and add it to the export subpackage
                ContentItem contentItem = new ContentItem();
    
                oi = new OMRRepositoryKey(node.getId());
                oi.getId();
                node.getId();
                oi.getType();
                // The id part of the repository key names the report's content item, and cache
                // item names are built from the same prefix.
                String myNodeId = oi.getId();
                
                long objectType = node.getObjectType();

                contentItem.setName( myNodeId );
                contentItem.setContentName( node.getName());
                // Report items and cache items both get object type 160, so the second pass tells
                // them apart only by name.
                contentItem.setObjectType(160L);
    
                // The item is added before the metadata lookup, so a report that is then not found
                // still leaves its item in the subpackage; the outer catch only logs the failure.
                typeSubpackage.addContentItem( contentItem );
    
                MetadataInterface metadataObj = template.searchMetadataObjectById(node.getId());
    
                if (metadataObj == null) {
                    throw new ObjectNotFoundException("Report not found: " + node.getId(), node.getName());
                }

                try {
                    entry = (EntryInterface)metadataObj.newServiceObject();

                    try {
                        // Only entries whose name ends in ".srx", in any case, are searched for
                        // caches; other reports get a single content item.
                        if (entry.getName().toLowerCase().endsWith(".srx")) {
                            logMessage(operation, 500,
						               Message.format(RB.getStringResource("ReportExportDAO.CheckCache.fmt.txt", operation.getLocale()), entry.getName()));

                            CacheSetInterface csi = entry.getCacheSetInterface();
                            List<CacheInterface> cacheList =  csi.list(null);
                            Iterator cacheItor = cacheList.iterator();
                            while(cacheItor.hasNext()) {
                                CacheInterface cache = (CacheInterface)cacheItor.next();
                                String cacheName = cache.getName();      
                                List cacheItemList = cache.list(null);
                                Iterator itemItor = cacheItemList.iterator();
                                while (itemItor.hasNext()) {
                                    // Get details
                                    ContentItem contentItemCache = new ContentItem();                            
                                    CacheItemInterface cacheItem = (CacheItemInterface)itemItor.next();
                                    String cacheItemName = cacheItem.getName();
                                    // A cache "C1" holding item "I1" gives the suffix "_C1_I1",
                                    // and the second pass splits the name back into these parts on
                                    // '_'.
                                    String fullname = "_"+cacheName+"_"+cacheItemName;

                                    contentItemCache.setName( oi.getId()+fullname);
                                    contentItemCache.setContentName(cacheItemName);
                                    contentItemCache.setObjectType(160L);

                                    typeSubpackage.addContentItem( contentItemCache );
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A cache listing failure is only logged; the report's connection points
                        // are still collected below.
                        logMessage(operation, 200,
                                   Message.format(RB.getStringResource("ReportExportDAO.ErrorCache.fmt.txt", operation.getLocale()), entry.getName()));
                    }
        
                    // Object types 99 and 163 contribute no connection points; all other nodes go
                    // through ReportDAOUtil.
                    if (objectType != 99L && objectType != 163L) {
                        ReportDAOUtil rdu = new ReportDAOUtil();                        
                        rdu.setObjectTypeService(getObjectTypeService());
                        // The returned properties map each source id to a comma list of
                        // node-id-plus-xpath keys, and each such key to the original path.
                        Properties reportProperties = rdu.getConnectionPoints(node, operation, template);
                        
                        Properties allReportProperties = typeSubpackage.getAttributes();

                        // If key S already holds "A/x" and this report yields "B/y" for S, the
                        // merged value becomes "A/x,B/y"; processConnectionPoints later splits
                        // these values on ',' and keeps the parts that start with its node id.
                        for (String key : reportProperties.stringPropertyNames()) {
                            String reportValue = reportProperties.getProperty(key);
                            if (allReportProperties.containsKey(key)) {
                                // This is necessary to ensure that multiple values are preserved when more than one report
                                // is referencing that value.
                                //
                                String allReportValue = allReportProperties.getProperty(key);
                                allReportValue = allReportValue+","+reportValue;
                                allReportProperties.setProperty(key,allReportValue);
                            } else {
                                allReportProperties.setProperty(key,reportValue);
                            }
                        }
                        // Writing the merged attributes back keeps the values gathered from every
                        // report before the package is saved.
                        typeSubpackage.setAttributes(allReportProperties);
                    }                        
                } catch( Exception e ) {
                    logMessage(operation, 200,
                               Message.format(RB.getStringResource("ReportExportDAO.ExportProcessReport.fmt.txt", operation.getLocale()), node.getId()));
                }                  
            } catch (Exception e) {
                logMessage(operation,200,
                            Message.format(RB.getStringResource("ReportExportDAO.ExportProcessReport.fmt.txt", operation.getLocale()), node.getId()));
            }
        }

        // Update the package
        try {
            // Saving the package is the only failure in this method that stops the export; the two
            // service exceptions are wrapped as ContentException.
            exportPackage = exportPackageService.update( exportPackage );
        } catch( ObjectNotFoundException e ) {
            throw new ContentException( e.getMessage(), e );
        } catch( ObjectModifiedException e ) {
            throw new ContentException( e.getMessage(), e );
        }

        // The subpackage is read again from the saved package, so the second pass uses the content
        // items as the service returned them, including the ids used to store streams.
        typeSubpackage = getSubpackage(exportPackage);
    
        List<ContentItem> persistedContentItems = typeSubpackage.getContentItems();
        persistedContentItems.size();
    
        // For each contentItem, open the report or cache item stream and store it with the stream service,
        // then add the content item to the exported content.
        for (ContentItem ci : persistedContentItems) {
            // Content items for report entries have a '.' at position 8 of their name
            if (ci.getName().indexOf('.') == 8) {
                String nodeId = ci.getName();
                String cacheName = null;
                String cacheItem = null;
                
                // "R1_C1_I1" yields three tokens and selects cache "C1" and item "I1"; an item name
                // may itself contain '_'. A name without two '_' is the report entry itself.
                String[] tokens = nodeId.split("\\_", 3);
                nodeId = tokens[0];
                
                if (tokens.length == 3) {
                    cacheName = tokens[1];
                    cacheItem = tokens[2];
                }

                // The same suffixed id is used both for the stream lookup and for the metadata
                // search below.
                nodeId = nodeId+"/"+"Transformation";
                ObjectIdentity report = new ObjectIdentity(98L, nodeId);
                ByteArrayOutputStream osX = new ByteArrayOutputStream();
                
                InputStream is = null;
                StreamContents sc;

                try {
                    // The call writes into osX, which is not read again; the returned
                    // StreamContents is used only for its content type, and a null result means
                    // nothing is stored.
                    sc = streamService.getStreamContents( report, osX );

                    try {
                        MetadataInterface metadataObj = template.searchMetadataObjectById(nodeId);

                        if (metadataObj == null) {
                            logMessage(operation, 200,
                                       Message.format(RB.getStringResource("ReportExportDAO.ExportContentNotFound.fmt.txt",
                                                                          operation.getLocale()), ci.getContentName()));
                            // Every continue here still runs the finally block, so a stream that
                            // was already opened is closed before the next item.
                            continue;
                        } else {
                            try {
                                entry = (EntryInterface)metadataObj.newServiceObject();
                                if (null!= cacheName) {
                                    // Cache objects require the use of the getCacheSetInterface()
                                    CacheSetInterface csi = entry.getCacheSetInterface();
                                    // The cache and item names come from the split name, so they
                                    // must match the names seen when the item was created in the
                                    // first pass.
                                    CacheInterface cacheInt = csi.get(cacheName);
                                    CacheItemInterface cacheItemInt = cacheInt.get(cacheItem);
                                    is = cacheItemInt.getInputStream();
                                } else {
                                    is = entry.getInputStream();
                                }
                            } catch (Exception e) {
                                logMessage(operation, 200,
                                           Message.format(RB.getStringResource("ReportExportDAO.ExportContent.fmt.txt", operation.getLocale()),
                                                          ci.getContentName()));
                                continue;
                            }                    
                        }
                    } catch (SecurityException e) {
                        // Only a SecurityException from the lookup is caught here; an IOException
                        // falls through to the outer handler below.
                        logMessage(operation, 200,
                                   Message.format(RB.getStringResource("ReportExportDAO.ExportProcessReport.fmt.txt", operation.getLocale()),
                                                  ci.getContentName()));
                        continue;
                    }

                    if (sc != null) {
                        // The stream is stored under the content item's own type and id, not under
                        // the report identity used for the lookup.
                        ObjectIdentity oid = new ObjectIdentity(ci.getObjectType(), ci.getId());

                        String contentType = sc.getContentType();
                        // The input stream is handed over while still open, and the finally block
                        // closes it after the call returns.
                        streamService.setStreamContents( oid, contentType, is );
                    
                        allContent.add(ci);                                
                        logMessage(operation, 400,
                                   Message.format(RB.getStringResource("ReportExportDAO.ExportContent.fmt.txt", operation.getLocale()),
                                                  ci.getContentName()));                                                
                    }                                    
                } catch( IOException e ) {
                    // A read failure is logged and the item is left out of the result, but the
                    // loop goes on.
                    logMessage(operation, 200,
                               Message.format(RB.getStringResource("ReportExportDAO.ExportContentRead.fmt.txt", operation.getLocale()),
                                              ci.getContentName()));
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Nothing more to do if closing fails.
                        }
                    }
                }
            }
        }
        // The list holds only items whose streams were stored, so it can be shorter than the
        // subpackage's content items.
        return allContent;
    }    
}
