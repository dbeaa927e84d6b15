/*
 * Moves file content between a workspace server, addressed by a logical server name, and the
 * content stream store. createContentItem describes a file by key, server and path. readContent
 * copies each item's file from the server into the store, and writeContent copies stored content
 * back out to the file. Both open one workspace per call; for each item they assign a fileref to
 * the path in the FileName attribute, open a binary stream on it, move the bytes through memory,
 * then release the stream and the fileref. The workspace is destroyed at the end, and the factory
 * must be injected before either transfer is called.
 */
package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class WorkspaceServerUtil {
    private Logger logger = LogManager.getLogger(WorkspaceServerUtil.class);
    
    /**
     * Creates the one workspace that each transfer call runs in.
     */
    private WorkspaceFactoryServiceInterface workspaceFactoryService;
    
    @Autowired
    public void setWorkspaceFactoryService(WorkspaceFactoryServiceInterface workspaceFactoryService) {
        this.workspaceFactoryService = workspaceFactoryService;
    }
    
    /**
     * For example, key "k1", server "srv" and fileName "/data/in/a.bin" give an item named "k1"
     * with content name "a.bin", keeping the full path and the server as attributes. Only FileName
     * is read back by the transfers; they use the logical server name passed to them.
     */
    public ContentItem createContentItem(String key, String serverName, String fileName) {
        ContentItem content = new ContentItem();
        
        content.setName(key);
        content.setContentName(new File(fileName).getName());
        content.addAttribute("FileName", fileName);
        content.addAttribute("ServerName", serverName);
        
        return content;
    }

    
    /**
     * Fails on a null server name before any workspace is made. Items are handled in list order,
     * and the first failing item stops the call, so later items are not read. The failing item's
     * stream and fileref are still released. An empty list still creates and destroys a workspace.
     */
    public void readContent(String logicalServerName, List<ContentItem> contentItems, StreamService streamService) throws ContentException {
        WorkspaceServiceInterface workspace = null;
        try {
            if (logicalServerName == null) {
                // This exception is caught by the outer handler below and wrapped in a second
                // ContentException with the same message.
                throw new ContentException(RB.getStringResource("WorkspaceServerUtil.nulllogicalserver.txt"));
            }
            
            // Create a workspace.
            workspace = workspaceFactoryService.newWorkspaceByLogicalName(logicalServerName);
            
            for (ContentItem contentItem: contentItems) {                
                FileServiceInterface fileService = null;
                BinaryStreamServiceInterface binaryStream = null;
                FilerefServiceInterface filerefService = null;
                
                try {
                    // Get the file service from the workspace.
                    fileService = workspace.getFileService();
                    
                    // Assign a fileref to the workspace file.
                    AssignFileref fileref = new AssignFileref();
                    fileref.setExternalFile(contentItem.getAttributes().getProperty("FileName"));
                    // The returned fileref service opens the stream and also supplies the name
                    // used to deassign the fileref later.
                    filerefService = fileService.assignFileref(fileref);
                    
                    // Open a stream for the fileref.
                    binaryStream = filerefService.openBinaryStream(StreamOpenModeType.READ);
                    
                    // Read the entire stream.
                    ReadBytes readBytes = new ReadBytes();
                    // Each read asks for up to 1024 bytes, and the same request object is reused
                    // for every read.
                    readBytes.setRequestedLength(1024);
                    
                    ReadBytesResponse response = binaryStream.readBytes(readBytes);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        // An empty chunk marks the end of the stream. Every non-empty chunk is
                        // appended, so the whole file is held in memory before it is stored.
                        while (response.getBinaryData().length > 0) {
                            baos.write(response.getBinaryData());
                            response = binaryStream.readBytes(readBytes);
                        }
                    } finally {
                        baos.close();
                    }
                    
                    // The buffered bytes are stored under an identity built from the fixed type
                    // value 160 and the item's id, with a generic binary media type.
                    ByteArrayInputStream bis = new ByteArrayInputStream(baos.toByteArray());
                    
                    // Set the stream contents
                    streamService.setStreamContents(new ObjectIdentity(160L, contentItem.getId()), "application/octet-stream", bis);
                    bis.close();
                    
                } catch (Exception e) {
                    // Any failure in this item, including a ContentException, is wrapped here and
                    // again by the outer handler, so the caller's exception carries the first one
                    // as a nested cause.
                    throw new ContentException(e.getMessage(), e);
                } finally {
                    // Cleanup failures are only logged, so they never replace the exception that
                    // ended the transfer.
                    if (binaryStream != null){
                        try {
                            binaryStream.destroy();
                        } catch (Throwable t) {
                            logger.warn(RB.getStringResource("WorkspaceServerUtil.readstreamclose.txt"), t);
                        }
                    }
                    
                    // A fileref is released only if one was assigned; a failure in assignFileref
                    // leaves nothing to release.
                    if (fileService != null && filerefService != null) {
                        DeassignFileref fileref = new DeassignFileref();
                        // The fileref is released under the name it was assigned with.
                        fileref.setName(filerefService.getFilerefName());
                        try {
                            fileService.deassignFileref(fileref);
                        } catch (Throwable t) {
                            logger.warn(t.getMessage(), t);
                        }
                    }
                }
            }     
        } catch (Exception e) {
            throw new ContentException(e.getMessage(), e);
        } finally {
            if (workspace != null) {
                try {
                    // Runs after the last item and also after a failure, because one workspace
                    // serves the whole list.
                    workspace.destroy();
                } catch (Throwable t) {
                    logger.warn(t.getMessage(), t);
                }
            }
        }
    }
    
    /**
     * Works in the reverse direction to readContent. Each item's stored content is fetched in full
     * first and then written to the file named by its FileName attribute in a single writeBytes
     * call. The stored content is looked up by an identity built from the item itself, not from
     * the fixed type used when reading. A failure while fetching stops the call before a fileref
     * is assigned for that item.
     */
    public void writeContent(String logicalServerName, List<ContentItem> contentItems, StreamService streamService) throws ContentException {
        WorkspaceServiceInterface workspace = null;
        try {
            if (logicalServerName == null) {
                throw new ContentException(RB.getStringResource("WorkspaceServerUtil.nulllogicalserver.txt"));
            }
            
            // Create a workspace.
            workspace = workspaceFactoryService.newWorkspaceByLogicalName(logicalServerName);
            
            for (ContentItem contentItem: contentItems) {
                FileServiceInterface fileService = null;
                BinaryStreamServiceInterface binaryStream = null;
                FilerefServiceInterface filerefService = null;
                
                try {
                    // Read the stored content for the file.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    streamService.getStreamContents(new ObjectIdentity(contentItem), bos);
                     
                    // Get the file service from the workspace.
                    fileService = workspace.getFileService();
                    
                    // Assign a fileref to the workspace file.
                    AssignFileref fileref = new AssignFileref();
                    fileref.setExternalFile(contentItem.getAttributes().getProperty("FileName"));
                    filerefService = fileService.assignFileref(fileref);
                    
                    // Open a stream for the fileref.
                    binaryStream = filerefService.openBinaryStream(StreamOpenModeType.WRITE);
                    
                    ReadBytes readBytes = new ReadBytes();
                    readBytes.setRequestedLength(1024);
                    
                    // Write the bytes into the file reference.
                    binaryStream.writeBytes(bos.toByteArray());
                    bos.close();
                    
                } catch (Exception e) {
                    throw new ContentException(e.getMessage(), e);
                } finally {
                    // Release order matches readContent: the stream is destroyed first, then the
                    // fileref is deassigned, and failures in either are only logged.
                    if (binaryStream != null){
                        try {
                            binaryStream.destroy();
                        } catch (Throwable t) {
                            logger.warn(t.getMessage(), t);
                        }
                    }
                    
                    if (fileService != null && filerefService != null) {
                        DeassignFileref fileref = new DeassignFileref();
                        fileref.setName(filerefService.getFilerefName());
                        try {
                            fileService.deassignFileref(fileref);
                        } catch (Throwable t) {
                            logger.warn(t.getMessage(), t);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new ContentException(e.getMessage(), e);
        } finally {
            if (workspace != null) {
                try {
                    // Destroying the workspace is the last step whether the items all succeeded or
                    // one failed.
                    workspace.destroy();
                } catch (Throwable t) {
                    logger.warn(t.getMessage(), t);
                }
            }
        }
    }
}
