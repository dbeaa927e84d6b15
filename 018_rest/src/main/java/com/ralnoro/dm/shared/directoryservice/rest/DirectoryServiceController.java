/*
 * Spring MVC controller under /ds that turns HTTP requests into calls on an injected profile
 * directory service and a workspace factory. Most handlers pass request parameters straight to the
 * directory service and return its result as the response body. The read, write and append
 * handlers build a file descriptor pinned to a constant directory, and write and append send a
 * constant payload instead of request data. The workspace handler opens a workspace only to read
 * its id and tries to destroy it on both the success and failure paths.
 */
package com.ralnoro.dm.shared.directoryservice.rest;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.IProfileDirectoryService;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * File Service to manage files in a workspace 
 *
 */
@Controller
@RequestMapping(value="/ds")
public class DirectoryServiceController {

    /**
     * Used only by filesInRoot, which always lists from here recursively.
     */
    private static final String ROOT_DIRECTORY = "/";
    /**
     * Directory used by read, write and append, so the filename parameter only names a file inside
     * this directory.
     */
    private static final String DEFAULT_DIRECTORY = "c:/";
    /**
     * Payload for write and append; getBytes() encodes it with the platform default charset.
     */
    private static final String BYTE_TESTING = "This is a test";
    /**
     * Factory service to create workspace connections
     */
    @Autowired
    @Qualifier("dmWorkspaceFactoryService")
    private WorkspaceFactoryServiceInterface workspaceFactory;
    
    /**
     * Underlying service that manages the profile directory content
     */
    @Autowired
    private IProfileDirectoryService contentSvc;

    /**
     * Class level logger
     */
    private static final Logger log = Logger.getLogger(DirectoryServiceController.class);
    
    /**
     * Creates a new workspace, reads its id and destroys the workspace again.
     * Returns the id, also if destroying the workspace fails.
     */
    @RequestMapping()
    @ResponseBody
    public String getNewWorkspaceId() throws MissingIdentityForDomainException, IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder, ConnectionExceptionHolder {
      
        // Created outside the try, so if newWorkspace throws, there is nothing to destroy and the
        // exception goes straight to the caller.
        WorkspaceServiceInterface workspace = workspaceFactory.newWorkspace();
        String id = null;
        try {
            id = workspace.getInfo().getID();
        } catch (Throwable e) {
            // Cleanup on failure only logs its own error, so the exception rethrown below is the
            // original one from getInfo or getID.
            try {
                workspace.destroy();
            } catch (Exception ex) {
                log.error(ex.getMessage());
            }
            throw e;
        }
        
        // Success-path cleanup; a failed destroy is logged and swallowed, so the id read above is
        // still returned.
        try {
            workspace.destroy();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return id;
    }
    
	/**
     * Returns files/folders in the user root path
     */
    @RequestMapping(value="/userroot")
    @ResponseBody
    public List<ContentFileInfo> filesInUserRoot(){
    
        return contentSvc.listFilesInUserRoot();
    }

    /**
     * Returns files/folders in the root path
     */
    @RequestMapping(value="/root")
    @ResponseBody
    public List<ContentFileInfo> filesInRoot(){
    
        return contentSvc.listFilesInPath(ROOT_DIRECTORY, true);
    }

    /**
     * Returns files/folders in a given directory.
     * @param dirPath  directory to access
     * @param isRecursive whether to access the files recursively (i.e. sub directories)
     */
    @RequestMapping(value="/directory")
    @ResponseBody
    public List<ContentFileInfo> filesInDirectory(@RequestParam(value="dir") String dirPath,
            @RequestParam(value="isRecursive") boolean isRecursive){
    
        // Both parameters are required, so Spring rejects a request that lacks dir or isRecursive
        // before this runs.
        return contentSvc.listFilesInPath(dirPath, isRecursive);
    }

    /**
     * Returns a file in the system.
     * @param filename
     */
    @RequestMapping(value="/read")
    @ResponseBody
    public ContentFile readFile(@RequestParam(value="filename") String filename){
        
        // The descriptor carries only the fixed directory and the requested name; any other fields
        // keep their defaults.
        ContentFileInfo data = new ContentFileInfo();
        data.setDirectory(DEFAULT_DIRECTORY);
        data.setFileName(filename);
        
        return contentSvc.readFile(data);
    }

    /**
     * Write a file to the system.
     * @param filename
     */
    @RequestMapping(value="/write", method=RequestMethod.PUT)
    @ResponseBody
    public ContentFileInfo writeFile(@RequestParam(value="filename") String filename){
        
        ContentFileInfo data = new ContentFileInfo();
        data.setDirectory(DEFAULT_DIRECTORY);
        data.setFileName(filename);
        // The request carries no content, so every write stores the same test text.
        byte fileData[] = BYTE_TESTING.getBytes();
        return contentSvc.writeFile(data, fileData);
    }

    /**
     * Append data to a file in the system.
     * @param filename
     */
    @RequestMapping(value="/append", method=RequestMethod.POST)
    @ResponseBody
    public ContentFileInfo appendFile(@RequestParam(value="filename") String filename){
        
        ContentFileInfo data = new ContentFileInfo();
        data.setDirectory(DEFAULT_DIRECTORY);
        data.setFileName(filename);
        // The trailing newline makes each call add one line, so two appends to an empty file leave
        // two lines of the test text.
        byte fileData[] = (BYTE_TESTING+"\n").getBytes();
        return contentSvc.appendToFile(data, fileData);
    }
    
    // create directory
    @RequestMapping(value="/mkdir", method=RequestMethod.POST)
    @ResponseBody
    public String makeDirectory(@RequestParam(value="dirname") String dirname, @RequestParam(value="parent") String parent) {
       
        // The service takes the parent first, the reverse of the request parameter order.
        return contentSvc.makeDirectory(parent, dirname);
    }
    
    // delete file
    @RequestMapping(value="/delete", method=RequestMethod.DELETE)
    @ResponseBody
    public void deleteFile(@RequestParam(value="path") String filePath) {
       // The path is split at the last platform separator: with "/" as the separator, "a/b/c.txt"
       // gives sepIndex 3, file "c.txt" and directory "a/b". On Windows the separator is a
       // backslash, so a path that uses only forward slashes is not split at all.
       String separator = File.separator;
       int sepIndex = filePath.lastIndexOf(separator);
       String fileName = filePath.substring(sepIndex + 1);
       // With no separator, lastIndexOf returns -1, so the whole path becomes the file name and
       // the directory is empty. A trailing separator leaves an empty file name.
       String fileDir = sepIndex >= 0 ? filePath.substring(0, sepIndex) : "";
       
       ContentFileInfo data = new ContentFileInfo();
       data.setDirectory(fileDir);
       data.setFileName(fileName);
       contentSvc.deleteFile(data);
    } 
    
 // delete directory
    @RequestMapping(value="/deletedirectory", method=RequestMethod.DELETE)
    @ResponseBody
    public void deleteDirectory(@RequestParam(value="path") String filePath) {
       // Unlike deleteFile, the path is passed whole, without splitting.
       contentSvc.deleteDirectory(filePath);
    }  
    
    
    
    /**
     * Returns files/folders in profile areas (shared or user)
     */
    @RequestMapping(value="/profiledirectories")
    @ResponseBody
    public List<ContentFileInfo> filesInProfileDirectory(@RequestParam(value="dir", required=false) String dirPath){
    
        // dir is optional, so it is null when the request omits it.
        return contentSvc.getProfileDirectories(dirPath);
    }
    
    
    // Gets profile root directory
    @RequestMapping(value="/profileroot")
    @ResponseBody
    public String getProfileRootDirectory(){
    
        // Returns the service's root path as a plain string response body.
        return contentSvc.getProfileRootDirectory();
    }
    
}
