/*
 * Exports deployed jobs by taking each export node's job, finding its batch server component and
 * adding content items for the job's source file and JCL file to the package's subpackage, with
 * full paths built for that server's target OS. Items are grouped by server component in
 * first-seen order. After the package is saved once, each group is matched against the saved
 * package contents, and its file content is read through the logical server that uses the batch
 * server's workspace server. Errors for one node or one server are logged and skipped, not thrown.
 */
package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ContentExportLogEvent;
import com.ralnoro.svcs.content.lifecycle.dao.WorkspaceServerUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * A class that provides support for exporting deployed jobs in the content management library.
 */
@Repository
public class DeployedJobExportDAO extends BaseOMRExportDAO implements ExportSupportService
{

    /**
     * Set by setWorkspaceServerUtil; exportContent reads file content through it, so it must be
     * injected before any export runs.
     */
    private WorkspaceServerUtil _wkspUtil;


    /**
     * A constructor that uses the default metadata object type to populate the object type name for this DAO.
     */
    public DeployedJobExportDAO()
    {
        super("DeployedJob");
    }

    /**
     * Constructor that allows the object type name to be provided so that subclasses can be extended for a
     * different object type.
     * 
     * @param objectTypeName the name of the metadata object type
     */
    public DeployedJobExportDAO(String objectTypeName)
    {
        super(objectTypeName);
    }

    /**
     * Validate the content nodes before continuing with the export operation.
     * 
     * @param items the items to validate
     * @param operation the export operation object
     * @throws ContentException if an error occurs
     */
    public void validateContents(List<ExportNode> items, ExportOperation operation) throws ContentException
    {

    }

    @Autowired
    /**
     * set the workspace util.
     * @param workspaceServerUtil the workspace server utility
     */
    public void setWorkspaceServerUtil(WorkspaceServerUtil workspaceServerUtil)
    {
        _wkspUtil = workspaceServerUtil;
    }

    /**
     * Export the set of nodes identified by the list of content nodes into the specified export package. The export
     * operation object provides the context information for the export process.
     * 
     * @param exportNodes the set of content items (jobs) to process
     * @param operation the current export operation
     * 
     * @return the list of exported items
     * 
     * @throws ContentException if an error occurs
     */
    protected List<ContentItem> exportContent(List<ExportNode> exportNodes, ExportOperation operation)
                                                                                                      throws ContentException
    {
        String packageid = operation.getPackageId();
        // The package is loaded by the operation's package id so that attributes and content items
        // can be added to its subpackage and saved later.
        ExportPackage exportPack = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
        ExportTypeSubpackage subPack = getSubpackage(exportPack);
        // Collects the items per batch server so that content is read once per server; the
        // LinkedHashMap keeps servers in the order their first job was seen, which sets the order
        // of the returned list.
        Map<ServerComponent, List<ContentItem>> contentCache = new LinkedHashMap<ServerComponent, List<ContentItem>>();
        for (ExportNode node : exportNodes)
        {
        	// Any failure for this node, including a repository entity that is not a JFJob, is
        	// logged at level 200 and the loop moves on to the next node.
        	try
        	{
	            String id = node.getId();
	            MetadataInterface mi = metadataTemplate.searchMetadataObjectById(id);
	            JFJob jfjob = (JFJob) mi.getRepositoryEntity();
	            ServerComponent sc = CommandUtilities.getServerComponentForJob(jfjob);
	            // A job with no server component adds nothing: no attribute and no content items.
	            if (sc != null)
	            {
	                List<ContentItem> contentItems = contentCache.get(sc);
	                if (contentItems == null)
	                {
	                    contentItems = new ArrayList<ContentItem>();
	                    contentCache.put(sc, contentItems);
	                }
	
	                int subtype = MetaUtilities.getBatchServerSubType(sc);
	
	                // The batch server subtype becomes the first character of the attribute value,
	                // followed by the server's class identifier. The value is stored under the
	                // node id joined to the marker key.
	                char c = (char) subtype;
	                String batchServer = c + sc.getClassIdentifier();
	                subPack.addAttribute(id + ":" + "###SCHJOB###", batchServer);
	
	                DeployedJob djob = new DeployedJob(jfjob);
	                File srcFile = djob.getSourceCode();
	                if (srcFile != null)
	                {
	                    String srcName = srcFile.getFileName();
	                    String srcExt = srcFile.getFileExtension();
	                    // The extension is appended with exactly one dot. For example, name "run"
	                    // with extension "sas" or ".sas" both give "run.sas", and a null or empty
	                    // extension leaves "run".
	                    if (srcExt != null && srcExt.length() > 0)
	                    {
	                        if (srcExt.startsWith("."))
	                        {
	                            srcName = srcName + srcExt;
	                        }
	                        else
	                        {
	                            srcName = srcName + "." + srcExt;
	                        }
	                    }
	
	                    String directory = null;
	                    String srcfile = null;
	
	                    // Only the first directory is used. With no directories, directory stays
	                    // null and createFullPath receives null. A failed lookup is logged at
	                    // level 100 and the path is still built.
	                    if (srcFile.getDirectories().size() != 0)
	                    {
	                    	try {
	                    		directory = ((Directory) srcFile.getDirectories().get(0)).getDirectoryName();
	                    	} catch ( ArrayIndexOutOfBoundsException ex )
	                    	{
	                    		String message = RB.getStringResource("DeployedJobExportDAO.ExportError.fmt.txt",operation.getLocale());
	                    		logMessage(operation,100, Message.format(message, node.toString(), ex.getLocalizedMessage() ));
	                    	}
	                    }
	
	                    // The batch server's target OS sets the path format that createFullPath
	                    // builds.
	                    int os = CommandUtilities.getTargetOSForBatchServer( sc );
	                    srcfile = CommandUtilities.createFullPath(directory, srcName, os);
	
	                    // Both name arguments use the file name. The FileName attribute holds the
	                    // full path that the later content read needs.
	                    ContentItem ci = createContentItem(srcName, srcName, subPack);
	                    ci.addAttribute("FileName", srcfile);
	                    ContentExportLogEvent contentEvent = new ContentExportLogEvent(operation,
	                                                                                   getDisplayType(objectTypeName,
	                                                                                                  operation.getLocale()),
	                                                                                   node.toString(), srcName);
	
	                    logTransportEvent(contentEvent);
	
	                    // The item goes into the subpackage, which is saved, and into the server's
	                    // list, which is read after the save.
	                    subPack.addContentItem(ci);
	                    contentItems.add(ci);
	
	                }
	
	                // The JCL file is handled the same way as the source file, so a job yields
	                // zero, one or two content items.
	                File jclFile = djob.getJCL();
	                if (jclFile != null)
	                {
	                    String jclName = jclFile.getFileName();
	                    String jclExt = jclFile.getFileExtension();
	                    if (jclExt != null && jclExt.length() > 0)
	                    {
	                        if (jclExt.startsWith("."))
	                        {
	                            jclName = jclName + jclExt;
	                        }
	                        else
	                        {
	                            jclName = jclName + "." + jclExt;
	                        }
	                    }
	
	                    String directory = null;
	                    String jclfile = null;
	
	                    if (jclFile.getDirectories().size() != 0)
	                    {
		                    	try {
		                    		directory = ((Directory) jclFile.getDirectories().get(0)).getDirectoryName();
		                    	} catch ( ArrayIndexOutOfBoundsException ex )
		                    	{
		                    		String message = RB.getStringResource("DeployedJobExportDAO.ExportError.fmt.txt",operation.getLocale());
		                    		logMessage(operation,100, Message.format(message, node.toString(), ex.getLocalizedMessage() ));
		                    	}
	                    }
	
	                    
	                    int os = CommandUtilities.getTargetOSForBatchServer( sc );
	                    jclfile = CommandUtilities.createFullPath(directory, jclName, os);
	                    ContentItem ci = createContentItem(jclName, jclName, subPack);
	                    ci.addAttribute("FileName", jclfile);
	                    ContentExportLogEvent contentEvent = new ContentExportLogEvent(operation,
	                                                                                   getDisplayType(objectTypeName,
	                                                                                                  operation.getLocale()),
	                                                                                   node.toString(), jclName);
	
	                    logTransportEvent(contentEvent);
	
	                    subPack.addContentItem(ci);
	                    contentItems.add(ci);
	                }
	            }
        	} catch ( Exception e )
        	{
        		logMessage(operation, 200, Message.format(RB.getStringResource("DeployedJobExportDAO.ExportError.fmt.txt",operation.getLocale()), node.toString(), e.getLocalizedMessage() ));
        	}
        }

        // The package is saved once, after every node has been processed. Unlike per-node errors,
        // a failure here ends the whole export as a RuntimeException.
        try
        {
            exportPack = exportPackageService.update(exportPack);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        // The subpackage is read again from the updated package so that the cached items can be
        // matched against the saved contents.
        subPack = getSubpackage(exportPack);
        List<ContentItem> packageContents = subPack.getContentItems();

        List<ContentItem> allContent = new ArrayList<ContentItem>();

        for (ServerComponent server : contentCache.keySet())
        {
            List<ContentItem> contentItems = contentCache.get(server);

            //
            // update content items using the previously added ones in the package if they match
            //
            MetadataDAO.updateContentItems(contentItems, packageContents);

            // Starts empty so that the error message still has a server name if getName fails.
            String serverName = "";
            try {            	
				serverName = server.getName();
	            ServerComponent ws = CommandUtilities.getWorkspaceServerComponentFromBatchServer(server);
	            // The first component that uses the workspace server is taken as the logical
	            // server. An empty list or a different type throws, is logged at level 200, and
	            // leaves this server's items out of the result.
	            LogicalServer lc = (LogicalServer) ws.getUsedByComponents().get(0);
	            String logicalServer = lc.getName();
	            // When the logical server has no name, this server's items are left out without a
	            // log entry.
	            if (logicalServer != null)
	            {
	                _wkspUtil.readContent(logicalServer, contentItems, streamService);
	                allContent.addAll(contentItems);
            	}
			}  catch (Exception e) {
            	logMessage(operation, 200, Message.format(RB.getStringResource("DeployedJobExportDAO.ReadContentError.fmt.txt",operation.getLocale()), serverName, e.getLocalizedMessage() ));
			}
        }
        
        // Holds only the items whose content was read. Items from skipped servers are still in the
        // saved package.
        return allContent;
    }

}
