/*
 * Exports Channel metadata objects and, when asked, the content they deliver into an export
 * package. exportContent reads the transport-content option for each channel and, by the channel's
 * delivery transport, either copies its package archives or zips its WebDAV content. Each
 * resulting file becomes a ContentItem that persistContentItem saves into the package's type
 * subpackage before the stream service fills it. Archives are read through a workspace on a
 * logical IOM server found in the archive path's directory, or else through the package objects
 * themselves. Failures for a channel or package are logged to the operation rather than ending the
 * export, and postExportProcess records each channel's destination server as a connection point.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ChannelInterface;
import com.ralnoro.services.information.metadata.ContentDestination;
import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.publish.metadata.PackageInterface;
import com.ralnoro.services.publish.metadata.PackageUtil;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.text.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ChannelExportDAO extends BaseOMRExportDAO
{
    
    /**
     * Logger made per instance from the runtime class; it is used only for warnings when a binary
     * stream or fileref cannot be released.
     */
    Logger logger = Logger.getLogger(getClass());
    /**
     * Constant for package type strings 
     */
     public static final String CHANNEL_PACKAGE_TYPE_STRING = "Channel"; //$NON-NLS-1$
     /**
      * Key looked up both in the operation's Channel type options and in each node's Channel type
      * options; its value is parsed with Boolean.valueOf, so only "true" in any case turns content
      * export on.
      */
     public static final String CHANNEL_OPTION_TRANSPORT_CONTENT = "transportChannelContent"; //$NON-NLS-1$

    /**
     * Set by Spring through the setter below; only exportArchivesWithAppServer uses it, to open a
     * workspace by the logical server's name.
     */
    private WorkspaceFactoryServiceInterface workspaceFactoryService;
    @Autowired
    public void setWorkspaceFactoryService(WorkspaceFactoryServiceInterface workspaceFactoryService){
        this.workspaceFactoryService = workspaceFactoryService;
    }
    
    /**
     * The type name passed to the base class is the same "Channel" used below as the type-option
     * key and by the connection mapping for channels.
     */
    public ChannelExportDAO() {
        super("Channel");
    }

    /**
     * Runs the base post-export step first, then for each exported node reloads its channel
     * metadata and, when the channel has a content destination with a server, attaches a
     * connection point built from that server's repository key and name.
     */
    @Override
    protected void postExportProcess(List<ExportNode> nodes, ExportOperation operation) throws ContentException{
        try{
            super.postExportProcess(nodes,operation);

            for (ExportNode node : nodes){
                ChannelInterface metaChannel = (ChannelInterface)getMetadataTemplate().searchMetadataObjectById(node.getId());
                ContentDestination cd = metaChannel.getContentDestination(); 
                if (cd != null){
                    // add a connectionPoint to the server
                    ServerInterface server = cd.getServer();
                    if (server != null){
                        // The connection point's type label is a fixed string; a channel without a
                        // destination, or a destination without a server, adds no connection
                        // point.
                        ConnectionPoint cp = ConnectionPointFactory.createConnectionPoint(server.getReposKey(),
                                                                                          server.getName(),
                                      "Channel Content Destination Server");
                        node.addConnectionPoint(cp);
                    }
                }
            }
        } catch (ServiceException ex){

            // The ServiceException is rewrapped as a ContentException carrying its message only.
            throw new ContentException(ex.getMessage());

        } catch (RemoteException ex){

            throw new ContentException(ex.getMessage());

        }
    }

    
    /**
     * Exports the package archives or the WebDAV content of every channel
     * whose transport content option is set.
     */
    protected List<ContentItem> exportContent(List<ExportNode> exportNodes, ExportOperation operation)
            throws ContentException {
        // Default for nodes that carry no option of their own: "false" unless the operation's
        // Channel type options set the transport-content key. Example: operation option "true" and
        // a node without the option gives "true"; a node set to "false" still gets "false".
        String channelTransportContentDefault = "false"; //$NON-NLS-1$
        Map<String, String> channelOptions = operation.getTypeOptions("Channel"); //$NON-NLS-1$
        if (channelOptions != null){
            String contentOption = channelOptions.get(CHANNEL_OPTION_TRANSPORT_CONTENT);
            if (contentOption != null){
                channelTransportContentDefault = contentOption;
            }
        }
        String packageid = operation.getPackageId();
        // The package is fetched once up front by its id and the fixed value 159, then refreshed
        // after each channel whose content was added.
        ExportPackage exportPackage = exportPackageService.getPackageById(
            new ObjectIdentity(159L, packageid));

        for (ExportNode node : exportNodes) {
            String transportNodeContent = node.getTypeOption("Channel", CHANNEL_OPTION_TRANSPORT_CONTENT, //$NON-NLS-1$
                    channelTransportContentDefault);
            // Boolean.valueOf is true only for "true" ignoring case, so any other value, such as
            // "yes" or "1", skips the channel's content.
            if (Boolean.valueOf(transportNodeContent)){
                // collect the content held by the channel, depending on its delivery transport
                ChannelInterface metaChannel = (ChannelInterface)getMetadataTemplate().searchMetadataObjectById(node.getId());
                int deliveryTransport;
                try
                {
                    deliveryTransport = metaChannel.getDeliveryTransport();
                    // Delivery transport 2 exports the channel's package archives and 3 zips its
                    // WebDAV content destination; any other value adds no content for the channel.
                    if (deliveryTransport == 2)
                    {
                        // The checked exceptions caught below cannot come from exportArchives or
                        // exportFromDAV, which declare none and log their own failures.
                        exportArchives(operation, exportPackage, metaChannel);
                        // reload the package after content items were added to it
                        exportPackage = exportPackageService.getPackageById(
                                new ObjectIdentity(exportPackage));
                    }
                    else if (deliveryTransport == 3)
                    {
                        exportFromDAV(operation, exportPackage, metaChannel);
                        exportPackage = exportPackageService.getPackageById(
                                new ObjectIdentity(exportPackage));
                    }
                }
                catch (ServiceException ex)
                {
                    // log exception and keep going 
                    logMessage(operation, 100, Message.format(
                            RB.getStringResource("ChannelExportDAO.erroraddingcontent.fmt.txt", //$NON-NLS-1$
                                    operation.getLocale()), String.valueOf(node.getId())), ex);
                }
                catch (RemoteException ex)
                {
                    // log exception and keep going
                    logMessage(operation, 100, Message.format(
                            RB.getStringResource("ChannelExportDAO.erroraddingcontent.fmt.txt", //$NON-NLS-1$
                                    operation.getLocale()), String.valueOf(node.getId())), ex);
                }
            }
        }
        // Content items are persisted straight into the export package by the helpers rather than
        // collected into a returned list.
        return null;
    }
    
    /**
     * Chooses how to read a channel's archives. It searches the archive path's directory for a
     * server with the service type "Logical IOM Server" only when the archive path names no server
     * of its own, and reads through that server's workspace if one is found, otherwise through the
     * package objects. A channel with no packages returns before its archive path is read.
     */
    private int exportArchives(ExportOperation operation, ExportPackage exportPackage,
            ChannelInterface channel) {
        
        int retVal = 1;
     	
        ContentDestination cd = null;
        LogicalServerInterface logicalServer = null;
        String channelName = null;
        
        // Try to get channel name, list of packages
        try {
        	channelName = channel.getName();
        	if (!channel.packageList().iterator().hasNext()) {
        		// channel is empty, so return
        		return retVal;
        	}
            cd = channel.getArchivePath();

            if (cd.getServer() == null) {
                List servers = cd.getDirectory().getServers();

                Iterator serverIt = servers.iterator();
                while (serverIt.hasNext()) {
                    ServerInterface server = (ServerInterface) serverIt.next();

                    Iterator typeIt = server.getServiceTypes().iterator();
                    while (typeIt.hasNext()) {
                        String type = (String) typeIt.next();

                        if (type.equals("Logical IOM Server")) { //$NON-NLS-1$
                            logicalServer = (LogicalServerInterface) server;
                            break;
                        }
                    }

                    // The first matching server wins: the inner break leaves the service-type loop
                    // and this check then leaves the server loop.
                    if (logicalServer != null) {
                        break;
                    }
                }
            }
        }
        catch (ServiceException e) {
            logMessage(operation, 100, Message.format(
                    RB.getStringResource("ChannelExportDAO.erroraddingcontent.fmt.txt", //$NON-NLS-1$
                            operation.getLocale()), channelName), e);
            return 1;
        }
        catch (RemoteException e) {
            logMessage(operation, 100, Message.format(
                    RB.getStringResource("ChannelExportDAO.erroraddingcontent.fmt.txt", //$NON-NLS-1$
                            operation.getLocale()), channelName), e);
            return 1;
        }
        
        // A server set on the archive path itself also leads to the package-object route, because
        // logicalServer stays null in that case.
        if(logicalServer != null) {
            retVal = exportArchivesWithAppServer(operation, channel, exportPackage, logicalServer); 
        } else {
            // no logical IOM server: read the archives through the package objects
            retVal = exportArchivesUsingSmartObjects(operation, exportPackage, channel);
        }
        return retVal;

    }

    
    /**
     * Zips the content found at the channel's content destination URL into a temporary file,
     * persists it as one ContentItem named by the channel's repository id with the content name
     * ChannelExport.zip, and streams the file into it. Credentials are chosen from the destination
     * server's authentication type before the download; a channel without a content destination
     * adds nothing.
     */
    private int exportFromDAV(ExportOperation operation, 
            ExportPackage exportPackage,
            ChannelInterface channel)
    {

        int retVal = 1;

        String user = null;
        String password = null;
        String channelName = null;
        ContentDestination cd = null;
        /*
         * Set up channel by name and contentDestination for channel
         */
        try
        {
            channelName = channel.getName();
            cd = channel.getContentDestination();
            if(cd == null) {
            	return retVal;
            }
        } catch (ServiceException e)
        {
            logMessage(operation, 100, Message.format(
                    RB.getStringResource("ChannelExportDAO.erroraddingcontent.fmt.txt", //$NON-NLS-1$
                            operation.getLocale()), channelName), e);
            return 1;
        } catch (RemoteException e)
        {
            logMessage(operation, 100, Message.format(
                    RB.getStringResource("ChannelExportDAO.erroraddingcontent.fmt.txt", //$NON-NLS-1$
                            operation.getLocale()), channelName), e);
            return 1;
        }

        try
        {
            ServerInterface server = cd.getServer();

            UserContextInterface userContext = metadataTemplate.getUserContext();

            // The destination server is cast to HttpServerInterface; a server of another type
            // throws here, lands in the catch below, and the download runs without credentials.
            String authType = ((HttpServerInterface)server).getAuthenticationType();

            // The authentication type decides the credentials: "metadata" in any case asks the
            // user context's auth server to generate an identity, "none" or a null type leaves
            // user and password null, and any other type takes the identity getCreds finds.
            if (authType != null)
            {
                if (authType.equalsIgnoreCase("metadata")) { //$NON-NLS-1$

                    if(userContext != null) {
                        UserIdentityInterface identity = userContext.getAuthServer().generatePassword(null);

                        if (identity != null) {
                            user = (String) identity.getPrincipal();
                            password = (String) identity.getCredential();
                        }
                        else {
                            logMessage(operation, 200, Message.format(
                                    RB.getStringResource("ChannelExportDAO.noidentity.fmt.txt", //$NON-NLS-1$
                                            operation.getLocale()), channelName));
                        }
                    }
                    else {
                        logMessage(operation, 200, Message.format(
                                RB.getStringResource("ChannelExportDAO.noidentity.fmt.txt", //$NON-NLS-1$
                                        operation.getLocale()), channelName));
                    }

                }
                else if (!authType.equalsIgnoreCase("none")) { //$NON-NLS-1$
                    UserIdentityInterface identity = getCreds(userContext, cd.getServer());

                    if (identity != null) {
                        user = (String) identity.getPrincipal();
                        password = (String) identity.getCredential();
                    }
                    else {
                        logMessage(operation, 200, Message.format(
                                RB.getStringResource("ChannelExportDAO.noidentity.fmt.txt", //$NON-NLS-1$
                                        operation.getLocale()), channelName));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A failure while gathering credentials is logged, and the download below still runs
            // with whatever user and password were set so far, possibly null.
            logMessage(operation, 200, RB
                    .getStringResource("ChannelExportDAO.davexception.txt", operation.getLocale()), //$NON-NLS-1$
                    e);
        }
        /*
         * Create temp zip file, then add package from DAV to
         * this file
         */
        File tempFile = null;

        try
        {
            // deleteOnExit acts only when the JVM exits; the finally below deletes the file as
            // soon as the item is written or the step fails.
            tempFile = File.createTempFile("ChannelExport", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
            tempFile.deleteOnExit();

            URL u = PackageUtil.getServerURL(cd);
            
            WebDAVDump.resetPackages();

            WebDAVDump.dumpPackageContentToZip(tempFile, u.toExternalForm(), user, password);

            ContentItem item = new ContentItem();
            item.setName(channel.getReposId());
            item.setContentName("ChannelExport.zip"); //$NON-NLS-1$
            item.setObjectType(82L);
            // The item must be persisted first, because the stream is attached to the identity
            // built from the id that persistContentItem copies back into the item.
            item = persistContentItem(exportPackage, item);
            
            FileInputStream fis = new FileInputStream(tempFile);
            try {
                streamService.setStreamContents(new ObjectIdentity(item),
                                                "application/octet-stream", //$NON-NLS-1$
                                                fis);
            } finally {
                // The input stream is closed here, before the outer finally deletes the temporary
                // file.
                fis.close();
            }
            
        }
        catch (Exception e)
        {
            logMessage(operation, 200, RB
                    .getStringResource("ChannelExportDAO.davexception.txt", operation.getLocale()), //$NON-NLS-1$
                    e);
            // Any failure in the download, persist or streaming step is logged and ends this
            // channel's export; the temporary file is still deleted.
            return 1;
        } finally {
            if (tempFile !=  null) {
                tempFile.delete();
            }
        }

        /*
         * return successful export
         */

        logMessage(operation, 400, Message.format(RB.getStringResource(
                "ChannelExportDAO.davcontentadded.fmt.txt", operation.getLocale()), channelName)); //$NON-NLS-1$ 
        return retVal;
    }

    /**
     * Adds the item to the package's type subpackage, saves the package through the export package
     * service, then looks the item up by name in the returned package to copy back the id and
     * object type assigned on save. The name is therefore the lookup key, such as "<id>_2" for a
     * channel's second archive. The returned internal version is copied onto the caller's package
     * object so later updates through that object carry the version the service now holds.
     */
    private ContentItem persistContentItem(ExportPackage exportPackage, ContentItem item)
    throws ObjectModifiedException, ObjectNotFoundException
    {
        ExportTypeSubpackage subpackage = getSubpackage(exportPackage);
        subpackage.addContentItem(item);
        ExportPackage exportPackage2 = exportPackageService.update(exportPackage);
        subpackage = getSubpackage(exportPackage2);
        ContentItem item2 = getContentItemFromPackage(subpackage, item.getName());
        item.setId(item2.getId());
        item.setObjectType(item2.getObjectType());
        exportPackage.setInternalVersion(exportPackage2.getInternalVersion());
        return item;
    }
    
    /**
     * Reads each package object of the channel through its service object's input stream and
     * stores it as a ContentItem named channel id, underscore, running number, with the package
     * name as content name. A failing package is logged and the loop moves on. The final message
     * reports numItems - 1 because the counter starts at 1 and rises only after a package is
     * stored; for example, three packages with one failing log a count of 2.
     */
    private int exportArchivesUsingSmartObjects(ExportOperation operation, ExportPackage exportPackage, ChannelInterface channel) {
        int retVal = 1;
        int numItems = 1;
        String channelID = null;
        String channelName = null;
        
        /*
         * get packagelist from channel
         */

        Iterator pkgItor = null;

        try {
            channelName = channel.getName();
            channelID = channel.getReposId();
            pkgItor = channel.packageList().iterator();
        }
        catch (ServiceException e) {
            logMessage(operation, 200, Message.format(
                    RB.getStringResource("ChannelExportDAO.svcexception.fmt.txt", //$NON-NLS-1$
                            operation.getLocale()), channelName), e);
            return 1;
        }
        catch (RemoteException e) {
            logMessage(operation, 200, Message.format(
                    RB.getStringResource("ChannelExportDAO.svcexception.fmt.txt", //$NON-NLS-1$
                            operation.getLocale()), channelName), e);
            return 1;
        }
        /*
         * Iterate through package list, adding each to contentItems for
         * exportPackage
         */

        while (pkgItor.hasNext()) {
            PackageInterface pkg = null;

            try {
                pkg = (PackageInterface) pkgItor.next();
                ResultPackageInterface rpkg = (ResultPackageInterface) pkg.newServiceObject();
                ContentItem item = new ContentItem();
                item.setName(channelID + "_" + numItems); //$NON-NLS-1$
                item.setContentName(pkg.getName());
                item.setObjectType(82L);
                item = persistContentItem(exportPackage, item);
                    
                InputStream is = rpkg.getInputStream();
                try {
                    streamService.setStreamContents(new ObjectIdentity(item),
                                                    "application/octet-stream", //$NON-NLS-1$
                                                    is);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }

                numItems++;

            }
            catch (Exception e) {
                retVal = 1;
                logMessage(operation, 200, Message.format(
                        RB.getStringResource("ChannelExportDAO.pkgexception.fmt.txt", //$NON-NLS-1$
                                operation.getLocale()), channelName), e);
            }
        }

       
        /*
         * logMessage 'exported contentItems'
         */
        logMessage(
                operation,
                400,
                Message.format(
                        RB.getStringResource("ChannelExportDAO.contentitemcount.fmt.txt", //$NON-NLS-1$
                                operation.getLocale()), Integer.valueOf(numItems - 1),
                        channelName));
        return retVal;
        
    }
    
    /**
     * Copies each of the channel's .spk archives from the archive path on the logical server into
     * the export package. A workspace is opened by the logical server's name; each archive file is
     * bound with a fileref, read fully into memory, stored as a ContentItem, and then its fileref
     * is released. Nothing is read when getServed returns an empty list, and the workspace is
     * destroyed in the finally at the end.
     */
    private int exportArchivesWithAppServer(ExportOperation operation, ChannelInterface channel,
            ExportPackage exportPackage, LogicalServerInterface logicalServer) {
        
        int numItems = 0;
        int retVal = 1;

        ContentDestination cd = null;
        List usedBy = null;
        String channelName = null;
        @SuppressWarnings("unchecked")
        List<PackageInterface> packageList;
				
        try {
            cd = channel.getArchivePath();
            usedBy = logicalServer.getServed();
            channelName = channel.getName();
            packageList = channel.packageList();
            if (usedBy.size() == 0) {
            	logMessage(operation, 200, Message.format(
            			RB.getStringResource("ChannelExportDAO.noserver.fmt.txt", //$NON-NLS-1$
            					operation.getLocale()), channelName));
            	return 1;
            }
        }
        catch (ServiceException e) {
        	logMessage(operation, 200, Message.format(
        			RB.getStringResource("ChannelExportDAO.svcexception.fmt.txt", //$NON-NLS-1$
        					operation.getLocale()), channelName), e);
        	return 1;
        }
        catch (RemoteException e) {
        	logMessage(operation, 200, Message.format(
        			RB.getStringResource("ChannelExportDAO.svcexception.fmt.txt", //$NON-NLS-1$
        					operation.getLocale()), channelName), e);
        	return 1;
        }
		
        WorkspaceServiceInterface workspace = null;
        // pkgCount numbers item names from 1 while numItems counts stored archives from 0; both
        // rise together after each stored archive, so the reported count equals the number stored.
        int pkgCount = 1;
        try 
        {
        	workspace = workspaceFactoryService.newWorkspaceByLogicalName(logicalServer.getName());
        	
        
        	ContentItem contentItem = null;
        	FileServiceInterface fileService = null;
        	BinaryStreamServiceInterface binaryStream = null;
        	FilerefServiceInterface filerefService = null;
        	for (PackageInterface pkg : packageList)
        	{
        		try
        		{
        			String outputPath = cd.getPath(); // path to where the package is located
	
        			String pkgName = pkg.getName();
	
        			/* Get to file service so that we can map the external file using the pathName and package name */
        			FullName fullName = new FullName();
        			fullName.setShortName(pkgName + ".spk"); //$NON-NLS-1$
        			fullName.setParentName(outputPath);
        			fileService = workspace.getFileService();
        			// With no archive path the bare file name is used; otherwise the file service
        			// resolves the full path of the .spk file inside the archive path.
        			String externalFile = (outputPath != null) ? fileService.fullName(fullName).getFullPath() : pkgName
				+ ".spk"; //$NON-NLS-1$
        			
        			contentItem = new ContentItem();
        			contentItem.setContentName(pkgName + ".spk"); //$NON-NLS-1$
        			contentItem.setName(channel.getReposId() + "_" + pkgCount); //$NON-NLS-1$
						
        			AssignFileref fileref = new AssignFileref();
        			fileref.setExternalFile(externalFile);
        			// The fileref must be assigned before the stream can be opened on it; it is
        			// released by name once the item is stored.
        			filerefService = fileService.assignFileref(fileref);

        			binaryStream = filerefService.openBinaryStream(StreamOpenModeType.READ);
        			
        			ReadBytes readBytes = new ReadBytes();
        			// Each call requests up to 1024 bytes and reading stops at the first empty
        			// response, so the whole archive is held in memory before it is stored; a
        			// 2500-byte archive returning full chunks takes 1024, 1024 and 452 bytes, then
        			// one empty read.
        			readBytes.setRequestedLength(1024);
        			ReadBytesResponse response = binaryStream.readBytes(readBytes);

        			ByteArrayOutputStream baos = new ByteArrayOutputStream();
        			try
        			{
        				while(response.getBinaryData().length > 0)
        				{
        					baos.write(response.getBinaryData());
        					response = binaryStream.readBytes(readBytes);
        				}
        			}
        			finally
        			{
        				// Closing a ByteArrayOutputStream has no effect on its contents, so
        				// toByteArray still works below.
        				baos.close();
        				try
        				{
        					binaryStream.destroy();
        					// Clearing the reference keeps the outer finally from destroying the
        					// stream a second time; it stays set only when reading or destroy
        					// threw, and the outer finally then tries again.
        					binaryStream = null;
        				}
        				catch(Throwable t)
        				{
        					logger.warn(RB.getStringResource("WorkspaceServerUtil.readstreamclose.txt"), t); //$NON-NLS-1$
        				}
        			}
						
        			contentItem = persistContentItem(exportPackage, contentItem);
        			ByteArrayInputStream bis = new ByteArrayInputStream(baos.toByteArray());
        			// The stream target is identified by the fixed value 160 and the id that
        			// persistContentItem copied back into the item.
        			streamService.setStreamContents(new ObjectIdentity(160L, contentItem.getId()), 
                                                    "application/octet-stream", //$NON-NLS-1$
                                                    bis);
        			bis.close();
        			
        			DeassignFileref fileDeref = new DeassignFileref();
        			fileDeref.setName(externalFile);
        			// A failed deassign only logs a warning; the archive still counts as stored.
        			try {
        				fileService.deassignFileref(fileDeref);
        			}
        			catch (Throwable t) {
        				logger.warn(t.getMessage(), t);
        			}
        			numItems++;
        			pkgCount++;
        		}
        		catch(Exception e)
        		{
        			// Wrapping a failure for one archive ends the loop: the outer catch logs it
        			// once, the remaining archives are skipped, and the count reported below
        			// covers only those already stored.
        			throw new ContentException(e.getMessage(), e);
        		}
        		finally
        		{
        			if (binaryStream != null) {
	         	                try 
        									{
        				binaryStream.destroy();
        			}
        			catch (Throwable t) {
        				logger.warn(RB.getStringResource("WorkspaceServerUtil.readstreamclose.txt"), t); //$NON-NLS-1$	
       			}
        		  }	
        		}			    
        	}
        }
        catch(Exception ex)
        {
        	logMessage(operation, 100, RB
        			.getStringResource("ChannelExportDAO.workspaceerror.fmt.txt", //$NON-NLS-1$
        					operation.getLocale()), ex);
        }
        finally
        {
        	// The workspace is destroyed whether or not an archive failed; a
        	// GeneralServiceExceptionHolder raised while destroying it is ignored.
        	try
        	{
        		if(workspace != null)
        		{
        			workspace.destroy();
        		}
        	}
        	catch(GeneralServiceExceptionHolder ex)
        	{
        		// ignore
        	}
        }

        logMessage(operation, 400, Message.format(
                RB.getStringResource("ChannelExportDAO.contentitemcount.fmt.txt", //$NON-NLS-1$
                        operation.getLocale()), Integer.valueOf(numItems), channelName));
        
        return retVal;
    }

    /**
     * Returns the first identity the user context holds in the server's first authentication
     * domain, or null when the server lists no domains, the context is null, or it has no identity
     * there. Only the first domain is examined, even if later ones would have identities.
     */
    public UserIdentityInterface getCreds(UserContextInterface uc, ServerInterface server)
    throws ServiceException, RemoteException
    {
        UserIdentityInterface identity = null;
        Iterator it = server.getDomains().iterator();
        if (it.hasNext()) {

            String domain = (String) it.next();
            /*
             * Take the first identity of the user context in the
             * server's first authentication domain
             */
            if (uc != null) {
                List ilist = null;
                ilist = uc.getIdentitiesByDomain(domain, false, "");
   
                Iterator iItor = ilist.iterator();
                if (iItor.hasNext()) {
                    identity = (UserIdentityInterface)iItor.next();
                }
            }
        }
        return identity;

    }
}
