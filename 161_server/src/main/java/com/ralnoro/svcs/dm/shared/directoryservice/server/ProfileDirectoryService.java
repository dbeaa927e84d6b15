/*
 * Stores and finds profile content (files, directories, job and report files) through the file
 * service of a remote workspace. Each public operation gets the file service through
 * getFileService, which first runs getNewWorkspace: that method creates a shared workspace the
 * first time, and creates a new one when the old one no longer exists, clearing the cached file
 * service. Listings go through listFilesInPathOneLevelInternal, which turns each entry into a
 * ContentFileInfo with a full path resolved by the service, and the recursive walks for listing,
 * profile directories, deletion and job search are built on it. Reads and writes assign a fileref
 * to the resolved path and open a binary stream on it, then destroy the stream and then the
 * fileref in finally blocks. Checked service exceptions are wrapped in RuntimeException, while
 * connection and identity failures become WorkspaceServerConnectionException.
 */
package com.ralnoro.svcs.dm.shared.directoryservice.server;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.directoryservice.model.JobReportFile;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.IProfileDirectoryService;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.exception.WorkspaceServerConnectionException;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryStreamingService;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ObjectDoesntExistException;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;
import com.ralnoro.svcs.workspace.client.types.RenameFile;
import com.ralnoro.svcs.workspace.client.types.SASFile;
import com.ralnoro.svcs.workspace.client.types.TypeCategoriesType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Directory service that stores profile content through the file service of a workspace server.
 */
@Publishable
public class ProfileDirectoryService implements IProfileDirectoryService, IDirectoryStreamingService {

	/**
	 * Requested length of each binary read. readFile keeps reading as long as a block comes back
	 * with exactly this many bytes.
	 */
	private static final int READ_BLOCK_SIZE = 8096;
	/**
	 * One request object shared by every read. Its requested length is set once in the static
	 * block below, and no shown code changes it afterwards.
	 */
	private static ReadBytes readLength = new ReadBytes();
	static{	readLength.setRequestedLength(READ_BLOCK_SIZE); }
	/**
	 * Content root that getRootDirectory falls back to when the configuration has no content
	 * location.
	 */
	private static final String DEFAULTCONTENTROOT = "/dmcontent";
	private static final String REPORT_ADDON = "VDPREPORT"; // Used to id reports for a profile
	private static final String JOB_ADDON = "VDPJOB"; // Used to id jobs for a profile
	/**
	 * Suffix that deleteProfileJob appends to a job file's name. The job and report lookups skip
	 * any name that ends with it.
	 */
	private static final String DELETED_MARK = ".deleted";

	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Source of new workspaces. getNewWorkspace uses it when none exists yet or when the cached
	 * one is gone.
	 */
	@Autowired
	@Qualifier("dmWorkspaceFactoryService")
	private WorkspaceFactoryServiceInterface workspaceFactory;
	
	@Autowired
	private ConfigurationServiceInterface _configurationSvc;
	
	/**
	 * Receives the directory deletion from deleteProfileJob so that the deletion runs later
	 * instead of inside that call.
	 */
	@Autowired
	private DirectoryServiceExecutorImpl svcExecutor;
	
	/**
	 * Root taken from the configuration. It stays null until the first getRootDirectory call and
	 * is never reset after that.
	 */
	private String _rootDirectory = null;
    /**
     * Shared workspace and its file service, read and replaced only inside the synchronized
     * getNewWorkspace and getFileService. fileService is cleared whenever ws is replaced, so the
     * service of a workspace that is gone is not reused.
     */
    private WorkspaceServiceInterface ws = null;
    private FileServiceInterface fileService = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ContentFileInfo getFileInformation(String path)
	{
		ContentFileInfo rc = null;

		// Splits the path with FilenameUtils. For example "/dmcontent/Profiles/a.txt" gives the
		// parent "/dmcontent/Profiles/" (prefix "/" plus path "dmcontent/Profiles/") and the name
		// "a.txt".
		String parentDir = FilenameUtils.getPrefix(path) + FilenameUtils.getPath(path);
		String filename = FilenameUtils.getName(path);
		// The one-level listing returns null both for an empty directory and for a failed listing,
		// so either case ends here with null.
		List<ContentFileInfo> fileInfos = listFilesInPath(parentDir, false);
		if (fileInfos == null) {
			return rc;
		}
		// Returns the first entry whose name equals the requested name exactly (case-sensitive),
		// skipping entries with empty names. Directories are not filtered out, so a subdirectory
		// can match too.
		for (ContentFileInfo info : fileInfos) {
		
			String tgtFileName = info.getFileName();
			if (StringUtils.isNotEmpty(tgtFileName)) {
				if (tgtFileName.equals(filename)) {
					rc = info;
					break;
				}
			}
		}

		return rc;
	}


	@Override
	public List<ContentFileInfo> listFilesInUserRoot()
	{
		// Unlike the path listings, the entries built here get no full name and no directory flag.
		// Each entry's directory is the path that the service reports as listed.
		try{
	       FileServiceInterface fileService = getFileService();
	       FileOutputControlType ctrl = new FileOutputControlType();
	       // Asks the service for modification times, type names, engines and names. The engine is
	       // what gets stored as each entry's extension.
	       ctrl.setModTimes(true); ctrl.setTypeNames(true); ctrl.setEngines(true); ctrl.setNames(true);
	       
	       ListFilesResponse fr = fileService.listFilesInUserRoot(ctrl);
	       List<SASFile> files = fr.getFiles();
	       List<ContentFileInfo> results = new ArrayList<ContentFileInfo>();
	       for (SASFile f : files){
	           ContentFileInfo fileInfo = new ContentFileInfo();
	           fileInfo.setFileName(f.getFileName());
	           fileInfo.setExtension(f.getEngine());
	           fileInfo.setModificationTime(f.getModificationTime());
	           fileInfo.setDirectory(fr.getListedPath());
	           results.add(fileInfo);
	       }
			return results;
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentExceptionHolder e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public List<ContentFileInfo> listFilesInPath(String directoryPath, boolean isRecursive)
	{
		try{
	       FileServiceInterface fileService = getFileService();
	       
	       List<ContentFileInfo> rc = null;
	       // A one-level result may be null (empty or failed listing). The recursive branch always
	       // returns a list, possibly empty, that the helper fills in place.
	       if (!isRecursive){
	    	   rc = listFilesInPathOneLevelInternal(directoryPath, fileService);
	       } else {
	    	   rc = new ArrayList<>();
	    	   listFilesInPathInternal(directoryPath, fileService, rc);
	       }
	       return rc;
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentExceptionHolder e) {
			throw new RuntimeException(e);
		} 
	}
	
	@Override
	public ContentFile readFile(ContentFileInfo fileInfo)
	{
		try{
	       FileServiceInterface fileService = getFileService();
	       // The full path is resolved by the service from the entry's directory and file name,
	       // and the fileref is assigned to that path.
	       AssignFileref afr = new AssignFileref();
	       FullName fullName = new FullName();
	       fullName.setParentName(fileInfo.getDirectory());
	       fullName.setShortName(fileInfo.getFileName());
	       FullNameResponse fullPath = fileService.fullName(fullName);
	       afr.setExternalFile(fullPath.getFullPath());
	       FilerefServiceInterface fileRef = fileService.assignFileref(afr);
	       try {
	       BinaryStreamServiceInterface stream = fileRef.openBinaryStream(StreamOpenModeType.READ);
	       try {
			         
           ByteArrayOutputStream content = new ByteArrayOutputStream();
           
           byte[] bytesRead;
	       // Reads block by block and stops at the first block shorter than READ_BLOCK_SIZE. A
	       // 20000-byte file is read as 8096, 8096 and 3808 bytes. A file of exactly 16192 bytes
	       // takes a third read, and the loop ends only when that read comes back shorter.
	       do{
			   bytesRead = stream.readBytes(readLength).getBinaryData();
	           content.write(bytesRead);
	        } while (bytesRead.length == READ_BLOCK_SIZE);
	        
	        // The returned ContentFile keeps the given metadata and holds the whole content in
	        // memory.
	        ContentFile res = new ContentFile(fileInfo);
	        res.setFileContents(content.toByteArray());
	        
	        return res;
	       } finally {
	        // The stream is destroyed before the enclosing finally destroys the fileref it was
	        // opened from.
	        stream.destroy();
	       }
	       } finally {
	        fileRef.destroy();
	       }
	        
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}	

	@Override
	public ContentFileInfo writeFile(ContentFileInfo fileInfo, byte[] fileContent)
	{
		try{
	       FileServiceInterface fileService = getFileService();
	       
	       FullName fullName = new FullName();
	       fullName.setParentName(fileInfo.getDirectory());
	       fullName.setShortName(fileInfo.getFileName());
	       FullNameResponse fullPath = fileService.fullName(fullName);
	       
	       AssignFileref afr = new AssignFileref();
	       afr.setExternalFile(fullPath.getFullPath());
	       FilerefServiceInterface fileRef = fileService.assignFileref(afr);
	       try {
	       // WRITE mode writes the whole content in a single writeBytes call.
	       BinaryStreamServiceInterface stream = fileRef.openBinaryStream(StreamOpenModeType.WRITE);
	       try {
	       stream.writeBytes(fileContent);
	       } finally {
	       
	       stream.destroy();
	       }
	       // File metadata is read after the stream is gone but before the fileref is destroyed,
	       // because it comes from the fileref.
	       FileInfo fileInfo2 = fileRef.getFileInfo();
	       
	       // The result carries the physical name as its file name, the extension and the
	       // modification time. It has no directory or full name set.
	       ContentFileInfo res = new ContentFileInfo();
	       res.setExtension(fileInfo2.getExtension());
	       res.setFileName(fileInfo2.getPhysicalName());
	       res.setModificationTime(fileInfo2.getModifiedTime());
	       return res;
	       } finally {
	       fileRef.destroy();
	       }
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (UnsupportedOperationExceptionHolder e) {
			throw new RuntimeException(e);
		} 
	}

	@Override
	public ContentFileInfo writeFile(ContentFile file)
	{
		// Passes the ContentFile itself as the metadata, together with the content it holds.
		return writeFile(file, file.getFileContents());
	}

	@Override
	public void deleteFile(ContentFileInfo fileInfo)
	{
		try {
		       FileServiceInterface fileService = getFileService();
		       // Resolves the full path from the entry's directory and name, then deletes that
		       // single path.
		       deleteSingleFile(getFullPath(fileInfo, fileService), fileService);
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public ContentFileInfo appendToFile(ContentFileInfo fileInfo, byte[] content)
	{
		try{
		       FileServiceInterface fileService = getFileService();
		       
		       FullName fullName = new FullName();
		       fullName.setParentName(fileInfo.getDirectory());
		       fullName.setShortName(fileInfo.getFileName());
		       FullNameResponse fullPath = fileService.fullName(fullName);
		       
		       AssignFileref afr = new AssignFileref();
		       afr.setExternalFile(fullPath.getFullPath());
		       FilerefServiceInterface fileRef = fileService.assignFileref(afr);
		       try {
		       // Same sequence as writeFile, except that the stream is opened in APPEND mode so
		       // the bytes are added after the existing content.
		       BinaryStreamServiceInterface stream = fileRef.openBinaryStream(StreamOpenModeType.APPEND);
		       try {
		       stream.writeBytes(content);
		       } finally {
		       
		       stream.destroy();
		       }
		       FileInfo fileInfo2 = fileRef.getFileInfo();
		       
		       ContentFileInfo res = new ContentFileInfo();
		       res.setExtension(fileInfo2.getExtension());
		       res.setFileName(fileInfo2.getPhysicalName());
		       res.setModificationTime(fileInfo2.getModifiedTime());
		       return res;
		       } finally {
		       fileRef.destroy();
		       }
			} catch (GeneralServiceExceptionHolder e) {
				throw new RuntimeException(e);
			} catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e) {
				throw new RuntimeException(e);
			} catch (UnsupportedOperationExceptionHolder e) {
				throw new RuntimeException(e);
			} 		
		}	
	
	@Override
	public String makeDirectory(String parentDirectory, String directoryToCreate){
		try {
		       FileServiceInterface fileService = getFileService();
		       MakeDirectory mkdir = new MakeDirectory();
		       
		       mkdir.setParentDirectory(parentDirectory);
		       mkdir.setDirectoryName(directoryToCreate);
		       
		       // The service returns the full path of the created directory, and that path is the
		       // result.
		       MakeDirectoryResponse mkdirResponse = fileService.makeDirectory(mkdir);
		       return mkdirResponse.getFullPath();
		       
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		}
		
	}
	
	@Override
	public String makeDirectory(String directoryPath){
		// Splits with java.io.File. For example "/dmcontent/Profiles/new" gives the parent
		// "/dmcontent/Profiles" and the name "new" for the two-argument overload.
		File f = new File(directoryPath);
		return makeDirectory(f.getParent(),f.getName());
	}
	
	@Override
	public void deleteFile(String fullPath){
		try {
		       FileServiceInterface fileService = getFileService();
		       deleteSingleFile(fullPath, fileService);
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		}
		
	}

	@Override
	public void renameFile(String oldPath, String newPath){
		try {
		       FileServiceInterface fileService = getFileService();
		       renameSingleFile(oldPath, newPath, fileService);
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		}
		
	}
	
	@Override 
	public List<ContentFileInfo> getProfileDirectories(String rootPath){
		try{
			FileServiceInterface fileService = getFileService();
			List<ContentFileInfo> rc = new ArrayList<>();
			// The first entry always describes the starting directory itself. By default that is
			// "Profiles" under the content root.
			String directory = getRootDirectory();
			String name = "Profiles";
			if (rootPath != null && !rootPath.equals("Profiles")){
				// Select part of the root that need to be added
				directory = rootPath.substring(0,rootPath.lastIndexOf("/"));
				name = rootPath.substring(rootPath.lastIndexOf("/") + 1);
			}else{
				// A null root or the literal "Profiles" starts the walk at the profile root
				// directory.
				rootPath = getProfileRootDirectory();
			}
			ContentFileInfo dirInfo = new ContentFileInfo();
			dirInfo.setDirectory(directory);
			dirInfo.setFileName(name);
			dirInfo.setIsDirectory(true);
			rc.add(dirInfo);
			// Descendant profile directories are appended depth-first after the root entry.
			getProfileDirectoriesInternal(rootPath,rc, fileService);
			return rc;
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentExceptionHolder e) {
			throw new RuntimeException(e);
		} 
	}

	@Override 
	public String getRootDirectory(){
		if (_rootDirectory == null){
			// Configuration is read only on the first call. The dmContentLocation setting becomes
			// the cached root, and DEFAULTCONTENTROOT is used when that setting is absent.
			Properties settings = _configurationSvc.getSettings("Data Loader Mid-Tier Shared Services");
	        _rootDirectory = settings.getProperty("dmContentLocation");
	        if (_rootDirectory == null){
	        	_rootDirectory = DEFAULTCONTENTROOT;
	        }
		}
		return _rootDirectory;
	}
	
	
	@Override 
	public String getProfileRootDirectory(){
		String root = getRootDirectory();
		// With the default root this gives "/dmcontent/Profiles".
		return root + "/" + "Profiles";
	}
	
	@Override
	public void deleteDirectory(String directoryPath){
		try{
			FileServiceInterface fileService = getFileService();
			// Deletes the directory's contents first and then the directory itself.
			deleteDirectoryInternal(directoryPath, fileService);
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentExceptionHolder e) {
			throw new RuntimeException(e);
		} 
	}
	
	// PRIVATE METHODS
	/*-------------------------------------------------------------*/
   private synchronized WorkspaceServiceInterface getNewWorkspace(){
	   // The first call creates the workspace. Later calls probe the cached one with getInfo.
	   try{
		   if(ws == null){
			   ws = workspaceFactory.newWorkspace();
		   }
		   else{
			   try{
				   ws.getInfo();
			   }catch(ObjectDoesntExistException e){
				   ws = workspaceFactory.newWorkspace();
				   fileService=null;
			   }
		   }
		   return ws;
	} catch (GeneralServiceExceptionHolder e) {
		throw new RuntimeException(e);
	} catch (IllegalArgumentExceptionHolder e) {
		throw new RuntimeException(e);
	} catch (MissingIdentityForDomainException e) {
		throw new WorkspaceServerConnectionException(e);
	} catch (ConnectionExceptionHolder e) {
		throw new WorkspaceServerConnectionException(e);
	}
   }
   
   private String getFullPath(ContentFileInfo fileInfo, FileServiceInterface fileService)
		   throws GeneralServiceExceptionHolder{
	   FullName fullName = new FullName();
	   fullName.setParentName(fileInfo.getDirectory());
	   fullName.setShortName(fileInfo.getFileName());
	   FullNameResponse fullPath = fileService.fullName(fullName);
	   return fullPath.getFullPath();
   }
   
   /**
    * Job directories, whose names end with JOB_ADDON, are left out so that profile directory
    * listings skip them and never descend into them.
    */
   private boolean isEligibleProfileDirectory(String name){
	   boolean rc = true;
	   // Exclude Job directories
	   if (name.endsWith(JOB_ADDON)){
		   rc = false;
	   }
	   return rc;
   }
   
   // Recursive helper method
   private void getProfileDirectoriesInternal(String parent, List<ContentFileInfo> rc, FileServiceInterface fileService) 
		   throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder{
	   // Recursion stops at a level whose one-level listing gives null or no eligible directories.
	   List<ContentFileInfo> directories = getProfileDirectoriesOneLevel(parent,fileService);
	   
	   if (directories != null && directories.size() > 0){
		   rc.addAll(directories);
		   for (ContentFileInfo directory : directories){
			   // Backslashes in the resolved full name become '/' so that the name can serve as
			   // the next parent path.
			   String path = directory.getFullName().replace("\\","/");
			   getProfileDirectoriesInternal(path, rc, fileService);
		   }
	   }
   }
   
   private List<ContentFileInfo> getProfileDirectoriesOneLevel(String parent, FileServiceInterface fileService) 
		   throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder{
	   String parentPath = parent;
	   // The bare name "Profiles" stands for the profile root directory.
	   if (parent.equals("Profiles")){
		   parentPath = getProfileRootDirectory();
	   }
	   List<ContentFileInfo> files = listFilesInPathOneLevelInternal(parentPath, fileService);
       // Returns null when the listing is empty or failed, and an empty list when the level holds
       // only files or job directories. Callers treat both the same.
       List<ContentFileInfo> rc = null;
       if (files != null && files.size() > 0){
    	   rc = new ArrayList<>();
           for (ContentFileInfo file : files){
               
                   if (file.getIsDirectory() && isEligibleProfileDirectory(file.getFileName())){
                	   rc.add(file);
                   }
           }
       } 
       return rc;

   }
   
   private void deleteSingleFile(String fullPath, FileServiceInterface fileService) throws GeneralServiceExceptionHolder{
       DeleteFile deleteFile = new DeleteFile();
       deleteFile.setPath(fullPath);
       fileService.deleteFile(deleteFile);
   }

   private void renameSingleFile(String oldPath, String newPath, FileServiceInterface fileService) throws GeneralServiceExceptionHolder{
       RenameFile renameFile = new RenameFile();
       renameFile.setOldPath(oldPath);
       renameFile.setNewPath(newPath);
       fileService.renameFile(renameFile);
   }


   private void deleteDirectoryInternal(String directoryPath, FileServiceInterface fileService)
   		   throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder{
	   // Depth-first: each subdirectory is emptied and removed before the directory that holds it.
	   List<ContentFileInfo> files = listFilesInPathOneLevelInternal(directoryPath, fileService);
	   
	   if (files != null && files.size() > 0){
		   for (ContentFileInfo file : files){
			   String path = file.getFullName().replace("\\","/");
			   if (file.getIsDirectory()){
				   deleteDirectoryInternal(path, fileService);
			   }
			   else {
				   // Files are removed through the public deleteFile(String), which obtains the
				   // file service again.
				   deleteFile(path);
			   }
		   }
	   }
	   // directory is empty so delete it
	   deleteFile(directoryPath);
   }
   
   
   private void listFilesInPathInternal(String directoryPath, FileServiceInterface fileService, List<ContentFileInfo> results) 
		   throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder{
	   List<ContentFileInfo> files = listFilesInPathOneLevelInternal(directoryPath, fileService);
	   if (files != null && files.size() > 0){
		   // Each level's entries are added before any subdirectory is walked, so a directory's
		   // entry always comes before its contents.
		   results.addAll(files);
		   for (ContentFileInfo file : files){
			   if (file.getIsDirectory()){
				   String path = file.getFullName().replace("\\","/");
				   listFilesInPathInternal(path, fileService, results);
			   }
		   }
	   }
   }
   
   private List<ContentFileInfo> listFilesInPathOneLevelInternal(String directoryPath, FileServiceInterface fileService) 
		   throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder{
	   try{
		       FileOutputControlType ctrl = new FileOutputControlType();
		       ctrl.setModTimes(true); ctrl.setTypeNames(true); ctrl.setEngines(true); ctrl.setNames(true);
		       FilesInPathType listFilesInPath = new FilesInPathType();
		       listFilesInPath.setOutputOptions(ctrl);
		       listFilesInPath.setPath(directoryPath);
		       // One listing call, plus one fullName call for each entry to resolve its full path.
		       ListFilesResponse fr = fileService.listFilesInPath(listFilesInPath);
		       List<SASFile> files = fr.getFiles();
		       // An empty listing gives null rather than an empty list, and every caller checks
		       // for null.
		       List<ContentFileInfo> rc = null;
		       if (files != null && files.size() > 0){
		    	   rc = new ArrayList<ContentFileInfo>();
		           for (SASFile file : files){
		               FullName fullName = new FullName();
		               fullName.setParentName(directoryPath);
		               fullName.setShortName(file.getFileName());
		               FullNameResponse fullPath = fileService.fullName(fullName);
		               ContentFileInfo fileInfo = new ContentFileInfo();
		               fileInfo.setFileName(file.getFileName());
		               fileInfo.setExtension(file.getEngine());
		               fileInfo.setModificationTime(file.getModificationTime());
		               // The directory flag comes only from the entry's type category.
		               fileInfo.setIsDirectory(file.getTypeCategory() == TypeCategoriesType.TYPE_CATEGORY_DIRECTORY);
		               fileInfo.setDirectory(directoryPath);
		               fileInfo.setFullName(fullPath.getFullPath());
		               rc.add(fileInfo);
		           }
		       } 
		       return rc;
	   }catch (GeneralServiceExceptionHolder e){
		   _logger.debug("Failed to list files", e);
		   return null;
	   } 
		   
	   
   }
   
   /**
    * Returns an entry containing a fileName with type associated with a folder (at one level deep)
    * @param directoryPath - directory
    * @param type - marker contained in the file name, such as the job or report marker
    * @param fileService - file service
    * @return entry rerpesenting the file (at one level deep).
    */
   private ContentFileInfo getTypeFileInPathOneLevel(String directoryPath, String type, FileServiceInterface fileService) 
		   throws IllegalArgumentExceptionHolder{
	   try{
		       FileOutputControlType ctrl = new FileOutputControlType();
		       ctrl.setModTimes(true); ctrl.setTypeNames(true); ctrl.setEngines(true); ctrl.setNames(true);
		       FilesInPathType listFilesInPath = new FilesInPathType();
		       listFilesInPath.setOutputOptions(ctrl);
		       listFilesInPath.setPath(directoryPath);
		       ListFilesResponse fr = fileService.listFilesInPath(listFilesInPath);
		       List<SASFile> files = fr.getFiles();
		       if (files != null && files.size() > 0){
		           for (SASFile file : files){
		           	// Matches a non-directory entry whose name contains the marker and does not
		           	// end with DELETED_MARK. The first match in the service's listing order wins.
		           	if (file.getFileName().contains(type) &&
								file.getTypeCategory() != TypeCategoriesType.TYPE_CATEGORY_DIRECTORY &&
								!file.getFileName().endsWith(DELETED_MARK)){
		                   FullName fullName = new FullName();
		                   fullName.setParentName(directoryPath);
		                   fullName.setShortName(file.getFileName());
		                   FullNameResponse fullPath = fileService.fullName(fullName);
		                   ContentFileInfo fileInfo = new ContentFileInfo();
		                   fileInfo.setFileName(file.getFileName());
		                   fileInfo.setExtension(file.getEngine());
		                   fileInfo.setModificationTime(file.getModificationTime());
		                   fileInfo.setIsDirectory(file.getTypeCategory() == TypeCategoriesType.TYPE_CATEGORY_DIRECTORY);
		                   fileInfo.setDirectory(directoryPath);
		                   fileInfo.setFullName(fullPath.getFullPath());
		                   // Return after finding first entry
		                   return fileInfo;
		               }
		           }
		       } 
		       return null;
	   }catch (GeneralServiceExceptionHolder e){
		   _logger.debug("Failed to list files", e);
		   return null;
	   } 

   }

   
   public List<JobReportFile> getProfileJobs(String path){
	   // A null path starts the search at the profile root directory.
	   if (null == path)
		   path = getProfileRootDirectory();
	   List<JobReportFile> jobs = new ArrayList<JobReportFile>();
	   try {
		   // When this directory holds a job file, the search does not descend further from here.
		   // The job is paired with its latest report.
		   ContentFileInfo file = getTypeFileInPathOneLevel(path, JOB_ADDON, getFileService());
		   if (file != null){
			   // Found a job
			   JobReportFile jrFile = new JobReportFile();
			   // Reports are looked for in the subdirectories of the job's own directory.
			   ContentFileInfo report = getLastRunProfileReportForJob(file.getDirectory());
			   ContentFile reportFile = null;
			   if (report != null){
				   reportFile = readFile(report);
			   }
			   jrFile.setJob(file);
			   jrFile.setReport(reportFile);
			   jobs.add(jrFile);
		   }
		   else{
			   // No job found at this level
			   List<ContentFileInfo> files = getDirectoryFilesSortedByDate(path);
			   for (ContentFileInfo directory : files){
				   jobs.addAll(getProfileJobs(directory.getFullName().replace("\\","/")));
			   }
		   }
	   	return jobs;
		} catch (GeneralServiceExceptionHolder e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentExceptionHolder e) {
			throw new RuntimeException(e);
		} 
   }

	   /**
	    * A report is a non-directory entry whose name contains REPORT_ADDON and does not end with
	    * DELETED_MARK.
	    */
	   private boolean isProfileReport(ContentFileInfo file){
		   return !file.getIsDirectory() && file.getFileName().contains(REPORT_ADDON) && 
				   !file.getFileName().endsWith(DELETED_MARK);
	   }
	   
	   
	   public List<ContentFileInfo> getProfileReports(String path){
		   if (null == path)
			   path = getProfileRootDirectory();
		   List<ContentFileInfo> reportObjects = new ArrayList<ContentFileInfo>();
		   // Lists the whole tree under the path recursively, so reports at any depth are
		   // included.
		   List<ContentFileInfo> files = listFilesInPath(path, true);
		   for (ContentFileInfo file : files){
			   if (isProfileReport(file)){
				   // Found a report
				   reportObjects.add(file);
			   }
		   }
		   // Sort entries on modification time
           Collections.sort(reportObjects, new Comparator<ContentFileInfo>() {

			@Override
			public int compare(ContentFileInfo a, ContentFileInfo b) {
				// Compares b to a, which puts the newest modification time first.
				return b.getModificationTime().compareTo(a.getModificationTime());
			}});
		return reportObjects;
	}  
	
	   public List<ContentFileInfo> getDirectoryFilesSortedByDate(String path){
		   // Keeps only the directories, ordered newest first. The result is an empty list, never
		   // null, when there are none or the listing fails.
		   List<ContentFileInfo> files = listFilesInPath(path, false);
		   List<ContentFileInfo> directories = new ArrayList<>();
		   if (files != null && !files.isEmpty()){
			   for (ContentFileInfo file : files){
				   if (file.getIsDirectory()){
					   directories.add(file);
				   }
			   }
					   // Sort entries on modification time
		           Collections.sort(directories, new Comparator<ContentFileInfo>() {

					@Override
					public int compare(ContentFileInfo a, ContentFileInfo b) {
						return b.getModificationTime().compareTo(a.getModificationTime());
					}});
		        return directories;
		   }
		   return directories;
		}  
		
	   public ContentFileInfo getLastRunProfileReportForJob(String path){
		   // Checks the subdirectories newest first and returns the first report found directly
		   // inside one of them. For example, with run directories r2 newer than r1, r2 is
		   // searched first and r1 only if r2 has no report. The result is null when no
		   // subdirectory holds one.
		   List<ContentFileInfo> directories = getDirectoryFilesSortedByDate(path);
		   String reportPath = null;
		   if (directories != null && directories.size() > 0){
			   for (ContentFileInfo directory : directories){
				   reportPath = directory.getFullName().replace("\\","/");
					try {
						ContentFileInfo file = getTypeFileInPathOneLevel(reportPath, REPORT_ADDON, getFileService());
						if (file == null){
							continue;
						}
						// Found a report
						return file;
					} catch (GeneralServiceExceptionHolder e) {
						throw new RuntimeException(e);
					} catch (IllegalArgumentExceptionHolder e) {
						throw new RuntimeException(e);
					} 
			   }
		   }
		   return null;
	   }
	   
	   public List<ContentFileInfo> getDirectoryFilesSortedByName(String path){
		   List<ContentFileInfo> files = listFilesInPath(path, false);
		   List<ContentFileInfo> directories = new ArrayList<>();
		   if (files != null && !files.isEmpty()){
					   // Sort entries on file name
		           Collections.sort(files, new Comparator<ContentFileInfo>() {

					@Override
					public int compare(ContentFileInfo a, ContentFileInfo b) {
						return a.getFileName().compareToIgnoreCase(b.getFileName());
					}});
			   for (ContentFileInfo file : files){
				   if (file.getIsDirectory()){
					   directories.add(file);
				   }
			   }
		        return directories;
		   }
		   return directories;
		}
		   
	   public List<ContentFileInfo> getFilesFromChildren(String path, String fileName){
		   List<ContentFileInfo> filesList = new ArrayList<>();
		   // Child directories are visited in case-insensitive name order.
		   List<ContentFileInfo> directoryFiles = getDirectoryFilesSortedByName(path);
		   
			for (ContentFileInfo directory : directoryFiles) {
				String newPath = directory.getFullName().replace("\\", "/");
				List<ContentFileInfo> allFilesList = listFilesInPath(newPath, false);
				if (allFilesList == null) {
					continue;
				}
				
				for (ContentFileInfo file : allFilesList) {
					// Matches non-directory entries whose name contains fileName anywhere, not
					// only as an exact name.
					if (!file.getIsDirectory() && file.getFileName().contains(fileName)) {
						filesList.add(file);
					}
				}
				// Stops at the first child directory with any match, so only that child's files
				// are returned.
				if(!filesList.isEmpty()){
					break;
				}
			}
			
			Collections.sort(filesList, new Comparator<ContentFileInfo>() {
				@Override
				public int compare(ContentFileInfo a, ContentFileInfo b) {
					// Compares a to b, which sorts the matches oldest first, the reverse of the
					// date-sorted helpers above.
					return a.getModificationTime().compareTo(b.getModificationTime());
				}
			});

		   return filesList;
	   }
	   
		public void deleteProfileJob(String jobPath) {
			String oldPath = jobPath;
			// The job file is renamed with the deleted suffix first, so the job and report lookups
			// skip it at once, before the later deletion runs.
			String newPath = jobPath + DELETED_MARK;
			try {
				renameFile(oldPath, newPath);
			} catch (RuntimeException e) {
				throw e;
			}
			// Takes the job file's containing directory. For example
			// "/dmcontent/Profiles/p/j/xVDPJOB" gives "/dmcontent/Profiles/p/j".
			String directory = oldPath.substring(0, oldPath.lastIndexOf('/'));
			_logger.debug("Start Scheduling task to delete directory:"
					+ directory);
			// Launch delete task later
			svcExecutor.deleteDirectory(directory);
			_logger.debug("DONE Scheduling task to delete directory:"
					+ directory);
		}
	    
	    public boolean fileExists(String jobPath, String fileName){
	    	// Returns true only when a non-directory entry's name equals fileName exactly. The
	    	// result is false for an empty or unlistable directory.
	    	List<ContentFileInfo> filesInPath = listFilesInPath(jobPath, false);
	    	if (filesInPath == null){
	    		return false;
	    	}
	    	for (ContentFileInfo c: filesInPath){
	    		if (!c.getIsDirectory()){
	    			if (c.getFileName().equals(fileName)){
	    				return true;
	    			}
	    		}
	    	}
	    	return false;
	    }
		
        @Override
        public void setPermissions(String path, String mode) {
                // TODO Implement this method
                
        }
		
		/**
		 * Refreshes the workspace first, so that if getNewWorkspace cleared the cached service, it
		 * is fetched again from the new workspace. Otherwise the cached service is reused.
		 */
		private synchronized FileServiceInterface getFileService() throws GeneralServiceExceptionHolder{
			WorkspaceServiceInterface workspace = getNewWorkspace();
	        if(fileService == null)
	        	fileService = workspace.getFileService();
	        return fileService;
		}

        @Override
        public InputStream readFileStream(ContentFileInfo fileInfo) {
                // TODO: Implement this method
                return null;
        }

        @Override
        public ContentFileInfo writeFileStream(InputStream inputStream, String fileName, int length,
                        boolean overwrite) {
                // TODO: Implement this method
                return null;
        }

        @Override
        public ContentFileInfo writeFile(ContentFileInfo fileInfo, byte[] fileContent,
                        boolean overwrite) {
                // TODO: Implement this method
                return null;
        }

        @Override
        public ContentFileInfo appendFile(ContentFileInfo contentFileInfo, byte[] content) {
                // TODO: Implement this method
                return null;
        }

        @Override
        public ContentFileInfo getParent(String childPath) {
                // TODO: Implement this method
                return null;
        }

        @Override
        public ContentFile readFile(String path) {
                // TODO: Implement this method
                return null;
        }

        @Override
        public InputStream readFileStream(String path) {
                // TODO: Implement this method
                return null;
        }

}
