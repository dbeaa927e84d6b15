/*
 * Imports exported channel content into its delivery destinations while a package is imported.
 * validateContents checks that every node targets the channel folder. importContent then loads
 * each node's channel metadata and routes it by delivery transport. WebDAV channels and archive
 * channels bound for a local directory or an HTTP server are written at once; archive channels
 * bound to a logical server are queued in a map keyed by server name and written after the loop
 * through workspace file services, over FTP or to that server's file system. Content bytes come
 * from the stream service, and most failures are logged against the operation instead of being
 * thrown, so one bad channel or item does not stop the rest.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.ITChannel;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ChannelInterface;
import com.ralnoro.services.information.metadata.ContentDestination;
import com.ralnoro.services.information.metadata.FtpServerInterface;
import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.publish.metadata.PackageUtil;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.util.URIUtil;
import com.ralnoro.services.webdav.ConnectionInfo;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.ResourceFactory;
import com.ralnoro.services.webdav.ResourceInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.text.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Handles the channel import type for the base OMR import DAO; the stream, package and metadata
 * services it uses come from that base class.
 */
@Repository
public class ChannelImportDAO extends BaseOMRImportDAO
{
    /**
     * Tag stored in ImportInfo.type; importAppServerContent sends items with this tag to the FTP
     * writer.
     */
    private static final int FTP_TYPE = 1;    
    /**
     * Tag for queued items bound for a logical server's file system; importAppServerContent treats
     * any tag other than FTP_TYPE this way.
     */
    private static final int FILESYSTEM_TYPE = 2;
    
    /**
     * Opens workspaces by logical server name for both queued writers; it must be injected before
     * importContent reaches a queued FTP or server file-system channel.
     */
    private WorkspaceFactoryServiceInterface workspaceFactoryService;
    
    public ChannelImportDAO()
    {
        super("Channel");
    }

    @Autowired
    public void setWorkspaceFactoryService(WorkspaceFactoryServiceInterface workspaceFactoryService)
    {
        this.workspaceFactoryService = workspaceFactoryService;
    }
    
    protected NameValidator getNameValidator()
    {
    	return null;
    }
    
    @Override
    public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException
    {
        // The base class checks run first, so their failures come before the path check below.
        super.validateContents(nodes,operation);
        
        for(ImportNode nextNode : nodes)
        {
            String targetPath = nextNode.getTargetPath();
            // A plain prefix test: any target path whose text begins with the channel folder is
            // accepted, including deeper subfolders.
            if(targetPath.startsWith("/System/Publishing/Channels"))
            {
                ; //This is the right path for a channel
            }
            else
            {
                // The first node outside the channel folder ends validation with a fatal error
                // that names its path, so later nodes are not checked.
                throw new FatalContentException(
                   Message.format(
                       RB.getStringResource("ChannelImportDAO.badtargetpath.fmt.txt", operation.getLocale()),
                       targetPath));
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void importContent(List<ImportNode> importNodes, ImportOperation operation) throws ContentException
    {
    	// The export package is loaded once and shared by every node in this import.
    	String packageid = operation.getPackageId();
        ExportPackage exportPackage = 
            exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
        // Collects archive work that must run through a logical server's workspace, keyed by
        // server name, so it can be written after all channels are routed.
        Map<String, List<ImportInfo>> pubMap = new HashMap<String, List<ImportInfo>>();

    	for(ImportNode node : importNodes)
        {
    	    // Each channel gets its own try, so a lookup or import failure is logged and the next
    	    // node is still processed.
    	    try {
                ChannelInterface channel = (ChannelInterface)
                	getMetadataTemplate().searchMetadataObjectById(node.getId());

                // Transports other than the two handled here fall through both branches and import
                // nothing for that channel.
                int deliveryTransport = channel.getDeliveryTransport();
                if(deliveryTransport == 2) // archive (file system) transport
                {
                    // May write the content immediately or only add an ImportInfo to pubMap; the
                    // returned map is the same object, so the result is ignored.
                    importArchiveContent(channel, exportPackage, operation, pubMap);
                }
                else if(deliveryTransport == 3) // WebDAV transport
                {
                    importDAVContent(channel, exportPackage, operation);
                }
            } catch (Exception ex) {
                logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), ex);
            }
        }
              
        //Now import the app server files
        if( pubMap != null)
        {
            // Runs after every node is routed, so queued FTP and server file-system writes always
            // follow the immediate imports.
            importAppServerContent(pubMap, operation);
        }        
    }
    
    /**
     * Imports the recorded appserver content to the server
     * @param pubMap content grouped by logical server name
     * @param operation
     */
    private void importAppServerContent(Map<String, List<ImportInfo>> pubMap, ImportOperation operation)  {
        // Servers are visited in the HashMap's order, which is unspecified; within one server,
        // channels keep the order in which they were queued.
        for(Map.Entry<String, List<ImportInfo>> nextInfo : pubMap.entrySet())
        {
            String serverName = nextInfo.getKey();
            List<ImportInfo> infoList = nextInfo.getValue();
            for(ImportInfo info : infoList) {
                // A failure for one queued channel is logged and the next channel is still
                // written.
                try {
                    List<ContentItem> list = info.getContentList();
                    ChannelInterface channel = info.getChannel();
                    if(info.getType() == FTP_TYPE) {
                        importArchiveContentToFtpServer(serverName, list, channel, operation);
                    }
                    else { // FILESYSTEM_TYPE
                        importArchiveContentToFileSystem(serverName, channel, list, operation);
                    }
                }
                catch(Exception e) {
                    // Logged with empty message text; the exception carries the detail.
                    logMessage(operation, 200,"", e);
                }
            }
        }
    }
    
    /**
     * Processes the content for an archive channel
     * @param channel
     * @param exportPackage
     * @param operation
     * @param pubMap
     * @throws RemoteException
     * @throws ServiceException
     * @throws MdException
     */    
    private Map<String, List<ImportInfo>> importArchiveContent(ChannelInterface channel,
                           ExportPackage exportPackage,
                           ImportOperation operation,
                           Map<String, List<ImportInfo>> pubMap) throws RemoteException, ServiceException, MdException
    {
    	String channelName = null;
        ContentDestination apath = null;
        ServerInterface server = null;
        ITChannel itChannel = null;        
        String serverName = null;
        
        // These lookups feed the routing below; any failure is logged here and rethrown, so
        // importContent's per-node catch logs it a second time and moves to the next channel.
        try{
    	    channelName = channel.getName();
            apath = channel.getArchivePath();
            server = apath.getServer();            
            itChannel = (ITChannel)channel.getRepositoryEntity();
            // Only the first archive path's directory is checked for a logical server; an empty
            // list throws from get(0), and that exception reaches importContent's catch.
            serverName = findTheLogicalServer((Directory)itChannel.getArchivePaths().get(0));
        }
        catch (ServiceException e) {
            logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), e);
            throw e;
        }
        catch (MdException e) {
            logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), e);
            throw e;
        }        
        catch(RemoteException e) {
            logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), e);
            throw e;
        }
        
        // Gathers every item whose name is the channel's repository id or starts with the id plus
        // an underscore.
        List<ContentItem> channelContents = getContentItemsForId(getSubpackage(exportPackage),
                                                                 channel.getReposId());
        // With nothing to import, no destination is contacted and pubMap is returned unchanged.
        if(channelContents.size() == 0) { //No channel content to import
            return pubMap;
        }

        // Routing table: no server and no logical server writes now to a local directory; no
        // server with a logical server queues a FILESYSTEM_TYPE entry; a server whose URL protocol
        // is http uploads now; any other server queues an FTP_TYPE entry, or only logs when no
        // logical server is bound.
        if( server == null ) {
            
            if(serverName == null) {
                // When no serverName exists the file system destination is local
                importArchiveContentToFileSystem(channel, apath, channelContents, operation, channelName);
            }
            else
            {
                // The item list is stored by reference and is not read again until
                // importAppServerContent runs.
                ImportInfo newInfo = new ImportInfo(channel, channelContents, FILESYSTEM_TYPE);
                List<ImportInfo> infoList = pubMap.get(serverName);
                
                // The list is created on first use so that several channels bound to the same
                // logical server share one entry in the map.
                if(infoList == null) {
                    infoList = new ArrayList<ImportInfo>();
                    pubMap.put(serverName, infoList);                        
                }
                infoList.add(newInfo);
            }
        }
        else {  //Destination includes a server
            URL u = null;
            try {
                u = PackageUtil.getServerURL(apath);
            }
            catch (ServiceException e) {
                logMessage(operation, 200, "", e);
                throw e;
            }
            
            // Only the protocol http, in any letter case, takes this branch; every other protocol
            // goes to the queued FTP branch.
            if( u.getProtocol().equalsIgnoreCase("http") ) {
                importArchiveContentToHttpServer( channel, 
                                                  channelContents,
                                                  operation);
            }
            else {
                
                // serverName will be null when no logical server has been 
                // bound to the archive path.
                
                if(serverName == null) {
                    // A literal message instead of a resource-bundle string; this channel's
                    // content is skipped.
                    logMessage(operation, 200, "No server exists for ftp import.");
                }
                else {
                    ImportInfo newInfo = new ImportInfo(channel, channelContents, FTP_TYPE);
                    List<ImportInfo> infoList = pubMap.get(serverName);
                    
                    if(infoList == null) {
                        infoList = new ArrayList<ImportInfo>();
                        pubMap.put(serverName, infoList);                        
                    }
                    infoList.add(newInfo);
                }
            }
        }
        // This is the same map the caller passed in, now possibly holding one more queued entry.
        return pubMap;
    }

    /**
     * Processes the content for a WebDAV target
     * @param channel
     * @param exportPackage
     * @param operation
     * @throws RemoteException
     * @throws IOException
     * @throws ServiceException
     */    
    private void importDAVContent(ChannelInterface channel,
                           ExportPackage exportPackage,
                           ImportOperation operation) throws RemoteException, IOException, ServiceException
    {
        PathUrl channelPath = channel.getPathUrl();        
        logMessage(operation,
                   400,
                   Message.format(RB.getStringResource("ChannelImportDAO.importbegin.fmt.txt",
                                                  operation.getLocale()),
                                  channelPath.getDisplayPath()));
       // Credentials stay null unless the server's authentication type resolves them below; null
       // values are passed on as they are to the restore.
       String user = null;
       String password = null;
       ContentDestination cd = channel.getContentDestination();
       URL u = PackageUtil.getServerURL(cd);
       UserContextInterface userContext  = metadataTemplate.getUserContext();
       // The destination server is cast to the HTTP interface, so a WebDAV channel must point at
       // an HTTP server definition.
       String authType = ((HttpServerInterface)cd.getServer()).getAuthenticationType();        
        // With no authentication type set, no credentials are looked up.
        if(authType != null)
        {
            // The metadata type asks the user context's authentication server for a generated
            // identity instead of a stored one.
            if(authType.equalsIgnoreCase("metadata"))
            {
                if(userContext != null)
                {
                    UserIdentityInterface identity = 
                        userContext.getAuthServer().generatePassword(null);
                    if(identity != null) 
                    {
                        user = (String)identity.getPrincipal();
                        password = (String)identity.getCredential();
                    }
                    else
                    {
                        // No identity was generated, so the restore proceeds with null credentials
                        // after this message.
                        logMessage(operation,
                                   200,
                                   RB.getStringResource("ChannelImportDAO.nodavcredential.txt"));
                    }
                }
                else
                {
                    logMessage(operation,
                               200,
                               RB.getStringResource("ChannelImportDAO.nousercontext.txt"));
                }
            }
            else if(! authType.equalsIgnoreCase("none"))
            {
                try
                {
                    UserIdentityInterface identity = getCreds(userContext, cd.getServer());
                    if(identity != null)
                    {
                        user = (String)identity.getPrincipal();
                        password = (String)identity.getCredential();
                    }
                }
                catch(Exception e)
                {
                    // A credential lookup failure is only logged; the restore still runs, without
                    // credentials.
                    logMessage(operation,
                               200,
                               RB.getStringResource("ChannelImportDAO.getcredentialexc.txt"),
                               e);
                }
            }
        }
        ExportTypeSubpackage subpackage = getSubpackage(exportPackage);
        // Unlike archive channels, WebDAV takes the single item whose id equals the channel's
        // repository id instead of gathering prefix matches.
        ContentItem contentItem = subpackage.getContentItem(channel.getReposId());
        // The zip is written to the current working directory under the item's content name;
        // resolveInOutputPath throws IOException if that name leads outside the working directory.
        File file = resolveInOutputPath(".", contentItem.getContentName());
        FileOutputStream fos = new FileOutputStream(file);
        // The stream is closed before the restore reads the file, so every byte written has been
        // flushed.
        try
        {
            streamService.getStreamContents(new ObjectIdentity(contentItem), fos);
        }
        finally
        {
            fos.close();
        }
        try
        {
            // A restore failure is logged instead of thrown, so the temporary file is still
            // deleted below.
            WebDAVRestore.restoreFromZip(file, u.toExternalForm(), user, password);
        }
        catch (IOException ex)
        {
            logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), ex);
        }
        file.delete();
    }    
    
    /**
     * Imports the content of an archive channel to an HTTP server
     * @param channel
     * @param itemList
     * @param operation
     */
    private void importArchiveContentToHttpServer(ChannelInterface channel,
                                  List<ContentItem> itemList, 
                                  ImportOperation operation)
    {
        // These values are set inside the first try and used by the upload loop; any lookup
        // failure returns before a connection is built.
        String permPartOfUrl = null;
        ContentDestination contentDest = null;
        ConnectionInfo c = null;
        URL url = null;

        // Logs the start of the channel and resolves the archive destination URL; both can throw
        // the remote and service exceptions caught below.
        try
        {
            PathUrl channelPath = channel.getPathUrl();
            logMessage(operation,
                       400,
                       Message.format(RB.getStringResource("ChannelImportDAO.importbegin.fmt.txt",
                                                      operation.getLocale()),
                                      channelPath.getDisplayPath()));
            contentDest = channel.getArchivePath();
            url = PackageUtil.getServerURL(contentDest);
        }
        catch (ServiceException e) {
                logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), e);
                return;
        }
        catch(RemoteException e) {
            logMessage(operation, 200, RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), e);
            return;
        }

        try {
            UserContextInterface uc  = metadataTemplate.getUserContext();
        
            //Get Proxy from server
            HttpServerInterface hs = (HttpServerInterface)contentDest.getServer();
            // A missing or empty proxy setting means no proxy; a malformed one throws
            // MalformedURLException, an IOException, which the outer catch logs and which ends
            // every upload for this channel.
            String proxy = hs.getProxyUrl();
            URL proxyUrl = null;
            if (proxy != null && proxy.length() > 0)
                proxyUrl = new URL(proxy);

            String user = null;
            String pw = null; 
            // Credential lookup failure is logged but not fatal; the uploads then go out without a
            // user or password.
            try
            {
                UserIdentityInterface identity = getCreds(uc, hs);            
                if(identity != null)
                {                    
                    user = (String)identity.getPrincipal();
                    pw = (String)identity.getCredential();
                }
            }
            catch(Exception e)
            {
                logMessage(operation,
                    200,
                    RB.getStringResource("ChannelImportDAO.getuserfailed.txt"),
                    e);
            }

            // The base URL is kept apart from the connection's current URL, so each item's address
            // is built from the base and not from the previous item.
            permPartOfUrl = url.toExternalForm();
            // One ConnectionInfo is reused for all items; only its URL is changed per item, so
            // proxy and credentials are set once.
            c = new ConnectionInfo(permPartOfUrl);
            if (proxyUrl != null) {
                c.setProxyURL(proxyUrl);
            }
            if (user != null) {
                c.setUser(user);
            }
            if (pw != null) {
                c.setPW(pw);
            }
            
            for(ContentItem nextItem : itemList)
            {
                String key = nextItem.getContentName();                
                // Each item is buffered fully in memory before it is uploaded.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                streamService.getStreamContents(new ObjectIdentity(nextItem), baos);
                // The target name is the content name with .spk added, so item abc is uploaded as
                // abc.spk, joined to the base URL with URIUtil.addSegment.
                String finalUrl =
                        URIUtil.addSegment(permPartOfUrl, key + ".spk");
                c.setUrl(finalUrl);
                //Upload the package content to the server
                ByteArrayInputStream stream = new ByteArrayInputStream(baos.toByteArray());
                try
                {
                    // This call closes the stream in every case, so no close is needed here.
                    retrieveAndUpdateContentFromPackage(c, stream);
                }
                catch(Exception e)
                {
                    logMessage(operation,
                               200,
                               RB.getStringResource("ChannelImportDAO.gencontenterror.txt"),
                               e);
                    // A failed upload is logged and skips the success message; the remaining items
                    // are still tried.
                    continue;
                }
                logMessage(operation,
                           400,
                           Message.format(RB.getStringResource("ChannelImportDAO.importcontent.fmt.txt",
                                                          operation.getLocale()),
                                          nextItem.getContentName()));
            }
        }
        catch(IOException e)
        {
            // An IOException from streaming an item or from the proxy URL ends the loop, so later
            // items are not uploaded.
            logMessage(operation,
                       200,
                       RB.getStringResource("ChannelImportDAO.gencontenterror.txt"),
                       e);            
        } 
        catch (ServiceException e) 
        {
            logMessage(operation,
                       200,
                       RB.getStringResource("ChannelImportDAO.gencontenterror.txt"), e);
        } 
    }
    
    /**
     * Imports the archive channel contents to an FTP server
     * @param serverName
     * @param itemList
     * @param channel
     * @param operation
     */
    private void importArchiveContentToFtpServer( String serverName,
                                                  List<ContentItem> itemList,
                                                  ChannelInterface channel,
                                                  ImportOperation operation)  
    {
        // Kept outside the tries because the destination URL, credentials and workspace are set in
        // separate steps and read in the item loop.
        ContentDestination contentDest = null;
        URL u = null;
        UserContextInterface uc = null;
        String ftpUser = null;
        String ftpPw  = null;
        WorkspaceServiceInterface workspace = null;
        
        // Lookup failures return at once, before a workspace is opened for the logical server.
        try {
            PathUrl channelPath = channel.getPathUrl();

            logMessage(operation,
                       400,
                       Message.format(RB.getStringResource("ChannelImportDAO.importbegin.fmt.txt",
                                                      operation.getLocale()),
                                      channelPath.getDisplayPath()));
            contentDest = channel.getArchivePath();
            u = PackageUtil.getServerURL(contentDest);
        }
        catch(ServiceException e) {
            logMessage(operation, 200, "", e);
            return;
        }
        catch(RemoteException e) {
            logMessage(operation, 200, "", e);
            return;
        }

        try {
            // The workspace is opened on the logical server found for the channel's archive path,
            // so the FTP transfer runs from that server.
            workspace = workspaceFactoryService.newWorkspaceByLogicalName(serverName);
                    
            //Get user name for FTP Server
            uc  = metadataTemplate.getUserContext();
            FtpServerInterface ftpServer = 
                (FtpServerInterface)contentDest.getServer();
            
            // A failure here is logged and the transfer continues; with no identity, the host
            // options carry no user or password.
            try {
                UserIdentityInterface identity = getCreds(uc, ftpServer);
                if(identity != null) {
                    ftpUser  = (String)identity.getPrincipal();
                    ftpPw = (String)identity.getCredential();
                }
            }
            catch(Exception e) {
                logMessage(operation, 200, "", e);
            }

            FileServiceInterface fileService = workspace.getFileService();                
            FilerefServiceInterface fileRefService  = null;
            BinaryStreamServiceInterface binaryStream = null;

            // Every item uses the FTP access method with an empty requested name; only the
            // external file and host options vary per item.
            String requestedName = "";
            String accessMethod = "FTP";
            String externalFile = null;
            String hostOptions = "";
            
            for(ContentItem nextItem : itemList)
            {
                String key = nextItem.getContentName();                
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                streamService.getStreamContents(new ObjectIdentity(nextItem), baos);
                externalFile = ( u.getPath().length() == 0 )?
                                   key + ".spk" :
                                   URIUtil.addSegment(u.getPath(), key + ".spk");
                try {
                    // Builds the host options string, for example host='h' port=21 user='u'
                    // pass='p'; URL.getPort() is -1 when the URL gives no port, so that value is
                    // passed as it is.
                    StringBuffer buf = new StringBuffer();
                    buf.append("host='");
                    buf.append(u.getHost());
                    buf.append("' ");
                    buf.append("port=");
                    buf.append(u.getPort());
                    buf.append(" ");
                    if( ftpUser != null) {
                        buf.append("user='");
                        buf.append(ftpUser);
                        buf.append("' pass='");
                        buf.append(ftpPw);
                        buf.append("'");
                    }
                    hostOptions = buf.toString();
                    AssignFileref assignFileRef = new AssignFileref();
                    assignFileRef.setRequestedName(requestedName);
                    assignFileRef.setAccessMethodOrDevice(accessMethod);
                    assignFileRef.setExternalFile(externalFile);
                    assignFileRef.setHostOptions(hostOptions);
                    
                    // Assigns a fileref on the server that points at the remote FTP file; it is
                    // released again in the finally below.
                    fileRefService = fileService.assignFileref(assignFileRef);
                    try {
                        binaryStream = fileRefService.openBinaryStream(StreamOpenModeType.WRITE);
                        try {
                            binaryStream.writeBytes(baos.toByteArray());
                        }
                        finally {
                            // The stream is destroyed even when the write fails, before the
                            // fileref is released.
                            binaryStream.destroy();
                        }
                    }
                    finally {
                        // The fileref is released by its external file name whether or not the
                        // write succeeded, so assignments do not pile up across items.
                        DeassignFileref dfr = new DeassignFileref();
                        dfr.setName(externalFile);                        
                        fileService.deassignFileref(dfr);
                    }

                    // Reached only when the write and the release both succeed.
                    logMessage(operation,
                               400,
                               Message.format(RB.getStringResource("ChannelImportDAO.importcontent.fmt.txt",
                                                              operation.getLocale()),
                                              nextItem.getContentName()));
                }
                catch(Exception e) {
                    // A failure for one item is logged and the next item is still written.
                    logMessage(operation, 200, "", e);
                }
            }            
        }

        catch(Exception e) {
            // Catches failures outside the per-item try, such as opening the workspace or getting
            // its file service; nothing more is written for this channel.
            logMessage(operation, 200, "", e);                    
        }
    }

    /**
     * Imports the contents of an archive channel to the local file system
     * @param channel
     * @param contentDest
     * @param contentList
     * @param operation
     * @param channelName
     */
    private void importArchiveContentToFileSystem(ChannelInterface channel,
                                  ContentDestination contentDest, 
                                  List<ContentItem> contentList, 
                                  ImportOperation operation,
                                  String channelName)
    {
        try {
            PathUrl channelPath = channel.getPathUrl();
            logMessage(operation,
                       400,
                       Message.format(
                       RB.getStringResource("ChannelImportDAO.importbegin.fmt.txt",
                                       operation.getLocale()),
                       channelPath.getDisplayPath()));
            // The final file delimeter will need to be added to the path
            String outputPath = contentDest.getPath();
            // A trailing separator is added so that concatenation puts the file inside the
            // directory: /data/out and item abc give /data/out/abc, not /data/outabc.
            if (!outputPath.endsWith(File.separator)) {
                outputPath = outputPath.concat(File.separator);
            }

            for(ContentItem nextItem : contentList)
            {
                String key = nextItem.getContentName();                
                // Each item is buffered fully in memory before the file is written.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();                
                streamService.getStreamContents(new ObjectIdentity(nextItem), baos);
                String fullPath = outputPath + key;
                
                try {
                    // The resolved path must stay under the output directory; a content name such
                    // as ../x throws IOException, which the per-item catch logs before it moves
                    // on.
                    FileOutputStream fos = new FileOutputStream(resolveInOutputPath(outputPath, fullPath));            
                    try {
                        fos.write(baos.toByteArray());
                    }
                    finally {
                        // Closing in finally releases the file handle even when the write fails.
                        fos.close();
                    }
                    logMessage(operation,
                               400,
                               Message.format(
                               RB.getStringResource("ChannelImportDAO.importcontent.fmt.txt",
                                               operation.getLocale()),
                               nextItem.getContentName()));                     
                }
                catch(IOException e) {
                    logMessage(operation, 200, "", e);
                }                   
            }
        }
        catch(ServiceException ex) {
            logMessage(operation, 200, "", ex);                    
        }
        catch(IOException e) {
            logMessage(operation, 200, "", e);                    
        }
    }

    /**
     * Imports the contents of an archive channel to the file system of the
     * named logical server
     * @param serverName
     * @param channel
     * @param itemList
     * @param operation
     */
    private void importArchiveContentToFileSystem(String serverName,
                                                  ChannelInterface channel,
                                                  List<ContentItem> itemList,
                                                  ImportOperation operation) 
    {
        ContentDestination contentDest = null;
        try {
            contentDest = channel.getArchivePath();
            PathUrl channelPath = channel.getPathUrl();            
            logMessage(operation,
                       400,
                       Message.format(
                           RB.getStringResource("ChannelImportDAO.importbegin.fmt.txt",
                                           operation.getLocale()),
                                           channelPath.getDisplayPath()));
        }
        catch(ServiceException e) {
            // Unlike the RemoteException branch below, this branch does not return, so the code
            // below still runs.
            logMessage(operation, 200, "", e);            
        }
        catch(RemoteException e) {
            logMessage(operation, 200, "", e);            
            return;
        }
        
        try {
            String outputPath = contentDest.getPath();
            // The workspace belongs to the logical server bound to the archive path, so the path
            // is resolved and written on that server.
            WorkspaceServiceInterface workspace = workspaceFactoryService.newWorkspaceByLogicalName(serverName);
            FileServiceInterface fileService = null;                
            BinaryStreamServiceInterface binaryStream = null;
            FilerefServiceInterface filerefService  = null;

            // With no workspace, no item is written and the method ends quietly.
            if(workspace == null) {
                ; //Should log a warning/error message.
            }
            else {
                fileService = workspace.getFileService();                
                String requestedName = "";
                // An empty access method, unlike the FTP writer's value, so the fileref names a
                // file in the server's own file system.
                String accessMethod = "";
                String externalFile = null;
                String hostOptions = "";

                for(ContentItem nextItem : itemList) {
                    String key = nextItem.getContentName();                
                
                    try
                    {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        streamService.getStreamContents(new ObjectIdentity(nextItem), baos);
                        FullName fullName = new FullName();
                        fullName.setShortName(key);
                        fullName.setParentName(outputPath);
                        // The file service joins the parent directory and short name in the
                        // server's own path form; with no output path, the bare content name is
                        // used.
                        externalFile = 
                            ( outputPath != null )? fileService.fullName(fullName).getFullPath() : key;
                        
                        AssignFileref fileref = new AssignFileref();
                        fileref.setExternalFile(externalFile);
                        fileref.setAccessMethodOrDevice(accessMethod);
                        fileref.setRequestedName(requestedName);
                        fileref.setHostOptions(hostOptions);
                        filerefService = fileService.assignFileref(fileref);
                        
                        // Opens the stream, writes the whole buffer, destroys the stream, then
                        // releases the fileref by its external file name, in that order.
                        binaryStream = filerefService.openBinaryStream(StreamOpenModeType.WRITE);
                        binaryStream.writeBytes(baos.toByteArray());
                        binaryStream.destroy();
                        DeassignFileref dfr = new DeassignFileref();
                        dfr.setName(externalFile);
                        
                        fileService.deassignFileref(dfr);
                        fileref = null;
        
                        logMessage(operation,
                                   400,
                                   Message.format(
                                       RB.getStringResource("ChannelImportDAO.importcontent.fmt.txt",
                                                       operation.getLocale()),
                                                       nextItem.getContentName()));                     
                    }
                    catch(Exception e){
                        // A failure for one item is logged and the next item is still written.
                        logMessage(operation, 200, "", e);                    
                    }
                }
            }
        }
        catch(Exception e) { //Wrap it in something generic for this method...
            // Catches failures outside the per-item try, such as opening the workspace or getting
            // its file service; nothing more is written for this channel.
            logMessage(operation, 200, "", e);                    
        }
    }

    private static File resolveInOutputPath(String outputPath, String fullPath) throws IOException
    {
        // Both paths are made canonical, so .. segments and symbolic links are resolved before the
        // comparison.
        String base = new File(outputPath).getCanonicalPath();
        // The separator stops a sibling with a longer name from passing: with base /out, the path
        // /output/x does not start with /out/ and is rejected.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        File target = new File(fullPath).getCanonicalFile();
        // A target equal to the base directory itself also fails this test, because its path lacks
        // the trailing separator.
        if (!target.getPath().startsWith(base)) {
            throw new IOException("Content name resolves outside of the output path: " + fullPath);
        }
        return target;
    }

    /**
     * Returns the name of the first deployed component of the directory that is a LogicalServer,
     * or null when none is; callers take null to mean no logical server is bound.
     */
    private String findTheLogicalServer(Directory dir) throws MdException, RemoteException
    {
        String serverName = null;
        Iterator<DeployedComponent> dcItor = dir.getDeployedComponents().iterator();
        while(dcItor.hasNext()) {
            Object o = dcItor.next();
            if(o instanceof LogicalServer) {
                serverName = ((LogicalServer)o).getName();
                break;
            }
        }
        return serverName;
    }    

    /**
     * Only the server's first domain is used, and only the first identity the user context lists
     * for it; a null context, a server with no domains or an empty identity list all give null, so
     * for domains A and B only A is looked up.
     */
    public UserIdentityInterface getCreds(UserContextInterface uc, ServerInterface server) 
                   throws ServiceException, RemoteException
    {
        UserIdentityInterface identity = null;
        Iterator it = server.getDomains().iterator();
        if(it.hasNext()) {
            String domain = (String)it.next();
            
            if(uc != null) {
                List ilist  = null;
                ilist = uc.getIdentitiesByDomain(domain,
                                                 false,
                                                 "");
                Iterator iItor = ilist.iterator();
                if(iItor.hasNext()) {
                    identity = (UserIdentityInterface)iItor.next();
                }
            }
        }
        return identity;
    }

    /**
     * Binds a WebDAV resource at the connection's current URL and writes the stream to it; DAV
     * errors are rethrown as IOException with the original as the cause.
     */
    void retrieveAndUpdateContentFromPackage(ConnectionInfo c, 
                                             InputStream inStream)
         throws IOException
    {
        ResourceInterface res = null;
        try {
            res = ResourceFactory.bindResource(c);
            res.setContents(inStream);
        }
        catch(DAVException e) {
            throw (IOException) new IOException(e.getMessage()).initCause(e);
        }
        finally {
            // The input stream is always closed, and any failure to close it is ignored.
            if (inStream != null) {
                try {
                    inStream.close();
                }
                catch(Exception e) {
                }
                finally {
                    inStream = null;
                    }
            }
            // The resource is closed only when binding succeeded; an exception thrown here
            // replaces any exception already leaving the try, as Java's finally rules require.
            if (res != null) {
                try {
                    res.close();
                }
                catch(DAVException e) {
                    throw (IOException) new IOException(e.getMessage()).initCause(e);
                }
            }
        }
    }

    /**
     * Keeps the subpackage's order; for id A5 it keeps A5 and A5_1 but not A51, since a longer
     * name must continue with an underscore.
     */
    protected List<ContentItem> getContentItemsForId(ExportTypeSubpackage subpackage,
                                                     String omrId)
    {
        List<ContentItem> result = new ArrayList<ContentItem>();
        
        List<ContentItem> superList = subpackage.getContentItems();
        for(ContentItem nextItem : superList)
        {
            String itemName = nextItem.getName();
            if(itemName.equals(omrId) || itemName.startsWith(omrId + "_"))
            {
                result.add(nextItem);
            }
        }
        
        return result;
    }

    /**
     * Queued work for one archive channel: the channel, its content items and a type tag that
     * picks the writer in importAppServerContent.
     */
    public class ImportInfo 
    {
        private ChannelInterface channel;        
        private List<ContentItem> contentList;
        /**
         * Holds FTP_TYPE or FILESYSTEM_TYPE; importAppServerContent treats every value other than
         * FTP_TYPE as a file-system write.
         */
        int type;

        
        public ImportInfo(ChannelInterface channel, List<ContentItem> contentList, int type) {
            this.channel = channel;
            this.contentList = contentList;
            this.type = type;
        }
        
        public ChannelInterface getChannel()
        {
            return channel;
        }

        public List<ContentItem> getContentList()
        {
            return contentList;
        }

        public int getType()
        {
            return type;
        }
        
        
    }
}
