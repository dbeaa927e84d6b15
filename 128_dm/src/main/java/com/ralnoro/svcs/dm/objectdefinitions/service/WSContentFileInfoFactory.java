package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.shared.spi.util.FileDirectoryUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Builds WSContentFileInfo objects and their resource paths. A resource path runs leaf first, and
 * its parents lead toward the filesystem root.
 */
public class WSContentFileInfoFactory implements IObjectFactory
{
	private static Logger logger = LoggerFactory.getLogger(WSContentFileInfoFactory.class);
	
	/**
	 * Represents a directory named My Folder, handled specially when it has no parents.
	 */
	private static final String WS_FOLDER_MY_FOLDER = "My Folder";
	
	/**
	 * The root of the work directory service, represented as a space in String format.
	 */
	private static final String WS_ROOT_ID = " ";
	
	/**
	 * The character used to separate paths in the work directory service
	 */
	private String folderSeparator;
	
	/**
	 * Whether the work directory service uses the Windows folder separator
	 */
	private boolean isWindows;
	
	/**
	 * The work space folder service, supplying the user root directory and the folder separator.
	 */
	@Resource(name="dmWSFolderService")
	protected IWSFolderService<WSContentFileInfo>folderService;
	
	@Resource(name = "dmFileDirectoryUtils")
	private FileDirectoryUtils _fileDirectoryUtils;
	
	/**
	 * Creates a WSContentFileInfo from a type
	 * 
	 * @param type  This factory accepts the type WSFolderContentFileInfo, and only this type
	 * @return A new WSContentFileInfo object corresponding to the passed in type.
	 * @throws IllegalArgumentException if the type is not supported
	 * @see com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory#createObject(java.lang.String)
	 */
	@Override
	public WSContentFileInfo createObject(String type)
	{
		// Only this exact type string is accepted. Any other string, including null, throws.
		if("WSFolderContentFileInfo".equals(type))
		{
			return createNewWSContentFileInfo();
		}
		throw new IllegalArgumentException("Unable to create object of type " + type);
	}

	/**
	 * Creates a WSContentFileInfo object represented by the passed in resource path. The
	 * file system path is built from the path and its parents.
	 * 
	 * @param path
	 * @return an Object corresponding to the passed in path, or null if the path has no
	 * name. If the path name corresponds to My Folder with no parents, the file info for 
	 * the user's root folder is returned (or null if there is none). Otherwise a directory
	 * file info for the file system path is returned.
	 */
	@Override
	public WSContentFileInfo getObject(IResourcePath path)
	{
		String name = path.getName();
		if(name == null){
			logger.warn("No name provided by resource path, returning null.");
			return null;
		}
		WSContentFileInfo wsContentFileInfo;
		// My Folder maps to the user root only when it is a top-level path with no parents.
		if(WS_FOLDER_MY_FOLDER.equals(name) && path.getAllParents().size() == 0){
			//Special handling for My Folder
			logger.debug("Special handling required for path with name My Folder");
			wsContentFileInfo= folderService.getUserRoot();
			if(wsContentFileInfo==null){
				logger.warn("User root directory is unexpectedly null");
				return null;
			}
			logger.debug("found path to user root directory {}",wsContentFileInfo.getPath());
			
		} else {
			// getFolderSeparator() must run before the conversion, because that method reads the
			// folderSeparator and isWindows fields directly and both are set lazily.
			String fileSystemPath = resourcePathToFileSystemPath(path,  getFolderSeparator());
			logger.debug("Requesting object information from WSFolderService for path {}", fileSystemPath);
			
			// the path is taken to be an existing directory without looking it up
			wsContentFileInfo = new WSContentFileInfo();
			wsContentFileInfo.setName(name);
			wsContentFileInfo.setFileName(fileSystemPath);
			wsContentFileInfo.setExtension("");
			wsContentFileInfo.setIsDirectory(true);
			wsContentFileInfo.setPath(fileSystemPath);
			String directory = path.getParent() == null ? null
					: resourcePathToFileSystemPath(path.getParent(), getFolderSeparator());
			// On a "/" host the root alone converts to "", so a child of the root gets "/".
			wsContentFileInfo.setDirectory(!isWindows && "".equals(directory) ? folderSeparator : directory);
			
		}
		// The directory was set to the parent's path, so the resource path's parents come from
		// that parent path.
		wsContentFileInfo.setResourcePath(getResourcePath(wsContentFileInfo));
		return wsContentFileInfo;
	}
	
	/**
	 * Converts the classic ResourcePath into a filesystem path using the operating system's
	 * folder separator character.
	 * 
	 * @param path A ResourcePath whose parent elements represent the same path as the original 
	 * filesystem path but with a ResourcePath representing the leaf of the file as the root
	 * of the tree with parent paths leading to the filesystem root.
	 * @param FileSeparator The character used to separate paths
	 * @return A String representation of the filesystem path
	 */
	private String resourcePathToFileSystemPath(IResourcePath path, String FileSeparator){

		/*
		 * The resource path passed in represents the branch as seen from the leaf
		 * to the ROOT folder. We want to reverse this data so that the ROOT folder
		 * is found first and the leaf last so that we can build the file system path
		 * one element at a time.
		 */
		List<String>hierarchy=new ArrayList<String>();
		
		IResourcePath currentPath = path;
		
		while(currentPath != null){
			
			String name = currentPath.getName();
			// On Windows a null name throws NullPointerException. Elsewhere null is kept and later
			// skipped by buildFilePathFromHierarchy.
			if(isWindows && name.endsWith(folderSeparator)){
				/*
				 * If the separator is a folder separator and we are on windows, 
				 * we don't want to the file obtained from the resource path to 
				 * end with a path separator key.
				 */
				name = name.substring(0, name.length()-1);
			}
			hierarchy.add(name);
			logger.debug("adding {} to hierarchy", currentPath.getName());
			currentPath = currentPath.getParent();
		}
		
		String fileSystemPath = buildFilePathFromHierarchy(hierarchy, FileSeparator);
		if (isWindows){
			// Windows example: names "data", "C:\", " " give the hierarchy ["data", "C:", " "].
			// This builds " \C:\data", which becomes "\C:\data" and then "C:\data" after the two
			// strips.
			if (fileSystemPath.length() >= WS_ROOT_ID.length() &&
				fileSystemPath.substring(0, WS_ROOT_ID.length()).compareToIgnoreCase(WS_ROOT_ID) == 0)
			{
				fileSystemPath = fileSystemPath.substring(WS_ROOT_ID.length());
			}

			if (fileSystemPath.length() > 0 &&
				fileSystemPath.substring(0, 1).compareToIgnoreCase(FileSeparator) == 0)
			{
				fileSystemPath = fileSystemPath.substring(1);
			}
		}
		return fileSystemPath;
	}
	
	/**
	 * Converts a list of paths representing the heirarchy of a filesystem path with the root
	 * in the last element of the list to a String with the same hierarchy separated by the
	 * specified separator character. This path will have the filesystem root as the first 
	 * element and the leaf element of the path represented by the file itself
	 * 
	 * @param reverseList The hierarchy of the filesystem path as represented by a ResourcePath.
	 * The first element represents the ResourcePath's leaf, subsequent paths lead to the 
	 * ResourcePath's root which ultimately ends at the filesystem root
	 * @param HierarchySeparator The character separating elements in the ResourcePath and in the 
	 * filesystem
	 * @return A String representing the same path
	 */
	private String buildFilePathFromHierarchy(List<String>reverseList, String HierarchySeparator){
		
    	int hierarchyLength = reverseList.size();
    	String hierarchyName;
    	
    	StringBuilder sb = new StringBuilder();
    	
    	for (int i = hierarchyLength-1; i>=0; i--){
    		
    		hierarchyName = reverseList.get(i);
    		
    		// A null element or one equal to the separator is skipped, but the separator is still
    		// added before every later element. With the separator "/" and the hierarchy ["b",
    		// "a", "/"], the result is "/a/b".
    		if(!(hierarchyName == null || hierarchyName.equals(HierarchySeparator))){
            	if (i != hierarchyLength-1){
            		//do not append the path separator before the first
            		//  element of the hierarchy
            		sb.append(HierarchySeparator);
            	}
            	sb.append(hierarchyName);
    		}
    	}	
    	return sb.toString();
	}
	
	/**
	 * Check the passed in resource path and object and decides whether to decorate it. Decorate means
	 * to set the directory and full name of the original object to the folder separator followed by My Folder.
	 * 
	 * @param original  The object to decorate, if allowed by the original path.
	 * @param path  The path used to create the object, including its parent tree
	 * @return The original object, decorated, if the object and path are not null, and 
	 * the name of the path is My Folder
	 */
	private WSContentFileInfo decorate(WSContentFileInfo original, IResourcePath path) {
		
		if(original == null){
			return null;
		}
		logger.debug("deciding whether to decorate the WSContentFileInfo object...");
		if(path == null){
			logger.debug("no need to decorate an object with a null path");
			return original; //no need to decorate at all
		}
		
		String pathName = path.getName();
		
		if(pathName == null){
			logger.debug("no need to decorate an object with a null path name");
			return original; //no real need to decorate as path name is null
		}
		if(!WS_FOLDER_MY_FOLDER.equals(pathName)){
			logger.debug("no need to decorate an object with path name {}", pathName);
			return original; //no need to decorate as path name isn't ws folder
		}
		logger.debug("Object's path name {} requires the object to be redecorated", pathName);
		original.setDirectory(getFolderSeparator() + WS_FOLDER_MY_FOLDER);
		original.setFullName(getFolderSeparator() + WS_FOLDER_MY_FOLDER);
		return original;
		
	}

	/**
	 * Produces a ResourcePath leading from the passed in object to the root directory
	 * of the WSContentFileInfo object. The parents of the ResourcePath are extracted 
	 * from the directory of the object, as returned by the getDirectory() method.
	 * 
	 * @param oWSContentFileInfo a WSContentFileInfo that represents the leaf of the object's
	 * filesystem path. Parents correspond to each directory in the path.
	 * @return The resource path indicative of the object passed in, or null if both the
	 * name and the file name of the object are null.
	 * @throws IllegalArgumentException if the object is not a WSContentFileInfo
	 */
	@Override
	public IResourcePath getResourcePath(Object oWSContentFileInfo)
	{
		if( !(oWSContentFileInfo instanceof WSContentFileInfo)){
			throw new IllegalArgumentException("WSContentFileInfoFactory can only produce a ResourcePath for a WSContentFileInfo object");
		}
		IResourcePath parentPath;
		// This local variable shadows the field. The call also sets isWindows, which is read
		// below.
		String folderSeparator = getFolderSeparator();
		WSContentFileInfo fileInfo = (WSContentFileInfo) oWSContentFileInfo;
		logger.debug("creating resource path for {}", fileInfo.getFullName());
		String name = fileInfo.getName();
		if (name == null ){
			name = fileInfo.getFileName();
		}
		IResourcePath path = createResourcePath(name, oWSContentFileInfo);
		
		if(path==null){
			return null;
		}		
		// Set the parents from the directory, split on the separator
		String directory = fileInfo.getDirectory();
		String[] directories;
		if( directory == null ){
			//there are no parent paths, so return here
			logger.debug("WSContentFileInfo {} is not contained in a directory.",fileInfo.getFullName());
			return path;
		}
		
		// Spring's tokenizer trims tokens and drops empty ones, so a leading separator is lost.
		// For "/a/b" it returns ["a", "b"], and the block below restores ["/", "a", "b"].
		directories = StringUtils.tokenizeToStringArray(directory, folderSeparator);
		if(folderSeparator != null)
		{
			List<String> directoriesList = new ArrayList<String>();
			directoriesList.addAll(Arrays.asList(directories));
			if (directory.length() >= folderSeparator.length() &&
				directory.substring(0, folderSeparator.length()).equals(folderSeparator))
			{
				directoriesList.add(0, folderSeparator);
				directories = directoriesList.toArray(new String[0]);
			}
		}
		
		if(directories != null)
		{
			
			parentPath = path;
			// Parents are chained from the innermost directory outward. For name "c" in "/a/b",
			// the chain is c, then b, then a, then "/".
			for(int i=directories.length-1;i>=0;i= i - 1)
			{
				String dir = directories[i];
				// On Windows the drive gets a trailing separator ("C:" becomes "C:\"), matching
				// the form that resourcePathToFileSystemPath strips.
				if (isWindows && i == 0 && dir != null && !dir.endsWith(folderSeparator)){
					dir = dir + folderSeparator;
				}
				if( dir != null){
					IResourcePath parentpath2 = createResourcePath(dir, oWSContentFileInfo);
					if (parentpath2!= null){
						parentPath.setParent(parentpath2);
						parentPath = parentpath2;
					}			
				}
			}
			
			// For windows we need to add the WS_ROOT_ID to indicate the
			// drive 
			if (isWindows)
			{
				IResourcePath parentpath2 = createResourcePath(WS_ROOT_ID, oWSContentFileInfo);
				parentPath.setParent(parentpath2);
			}

		}		
		
		// When the object is itself the " " root with a single directory, its parent chain is
		// dropped so the root has no parents.
		if (directories != null && 
				((directories.length == 1) & (path.getName().compareToIgnoreCase(WS_ROOT_ID) == 0))){
			path.setParent(null);
		}

		return path;
	}
	

	/**
	 * Produces the resource path for the passed in object; the parent path is not used.
	 * @return The resource path for the passed in object, as returned by getResourcePath(Object).
	 * @see com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath
	 */
	@Override
	public IResourcePath getResourcePath(IResourcePath parentPath, Object object)
	{
		// parentPath is ignored. Parents always come from the object's directory.
		return getResourcePath(object);
	}
	
	/**
	 * Creates a new WSContentFileInfo object. This method returns an empty object
	 * that can be decorated with information, it does not perform any queries.
	 * @return A new WSContentFileInfo object. This object has no extraneous state.
	 */
	private WSContentFileInfo createNewWSContentFileInfo()
	{
		return new WSContentFileInfo();
	}

	/**
	 * Creates a new resource path with the passed in name and using the passed in object's
	 * data.
	 * @param name The name of the file or directory, whose ResourcePath is described by the
	 * other parameter. The name should not include any parent paths, although the resource
	 * path to which this object will be associated will have a parent path to this
	 * @param oWSContentFileInfo An object that corresponds to such a filesystem path. Used
	 * to initialize the new resource path.
	 * @return the new resource path, or null if the name is null
	 */
	private IResourcePath createResourcePath(String name, Object oWSContentFileInfo)
	{
		if(name == null){
			logger.warn("Unable to create a resource path because the parameters were null");
			return null;
		}
		IResourcePath path = createResourcePath(oWSContentFileInfo);
		path.setName(name);
		return path;
	}
	
	/**
	 * 
	 * @param oWSContentFileInfo An object that corresponds to such a filesystem path. Used
	 * to initialize the new resource path.
	 * @return a new resource path for the passed in file info object
	 */
	private IResourcePath createResourcePath(Object oWSContentFileInfo)
	{
		return new ResourcePath((ObjectTypeInterface)oWSContentFileInfo);
	}
	
	/**
	 * Gets the folder separator used by the user's work directory, fetching it from the
	 * folder service on first use and recording whether it is the Windows separator.
	 * @return the folder separator
	 */
	private String getFolderSeparator(){
		// The separator is fetched once, and isWindows is valid only after this first call.
		if(folderSeparator == null){
			folderSeparator = folderService.getFolderSeparator();
			isWindows = "\\".equals(folderSeparator);
		}
		return folderSeparator;
	}
}
