/*
 * Resolves SASContentFileInfo objects for resource paths and builds resource paths from them.
 * getObject tries the path's id through the folder service and falls back to the object found at
 * the file system path derived from the whole path chain. getResourcePath works the other way,
 * splitting the object's parent directory into a chain of nodes from the object up to a root named
 * "/". The creation helpers are protected so subclasses can supply other instances.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;
import com.ralnoro.svcs.dm.shared.spi.util.FileDirectoryUtils;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * {@link IObjectFactory} implementation that can handle SAS folder resource paths
 *
 */
public class SASContentFileInfoFactory implements IObjectFactory {
	
	private static Logger logger = LoggerFactory.getLogger(SASContentFileInfoFactory.class);
	
	/**
	 * Used both to split directory strings into nodes and to build the "/My Folder" values in
	 * decorate.
	 */
	protected static final String SAS_FOLDER_PATH_SEPARATOR = "/";
	protected static final String SAS_FOLDER_MY_FOLDER = "My Folder";
	
    @Resource(name="dmSASFolderService")
	protected ISASFolderService<SASContentFileInfo> folderService;

    @Resource(name="dmFileDirectoryUtils")
    private FileDirectoryUtils _fileDirectoryUtils;

    /** {@inheritDoc} */
	public SASContentFileInfo createObject(String type) {
		// Exact, case-sensitive match; any other type, null included, throws.
		if ("SASFolderContentFileInfo".equals(type)) {
			return createNewSASContentFileInfo();
		}
		throw new IllegalArgumentException("Unable to create object of type "+type);
	}
	
	/** {@inheritDoc} */
	public SASContentFileInfo getObject(IResourcePath path) {
		String id = path.getId();
		SASContentFileInfo foundObject = null;
		
		if (id != null) {
			logger.debug("Locating SASContentFileInfo object by id: {}", id);
			// A RuntimeException from the id lookup is swallowed so the name fallback still runs;
			// a null result falls through the same way.
			try {
				foundObject = folderService.getObjectById(id);
			} catch (RuntimeException ex) {
				// This is okay, we will try by name.
				logger.debug("Unable to locate object by Id.  Attempting location by name.");
			}
		}
		
		if (foundObject == null) {
			String fileSystemPath = null;
			String name = path.getName();
			
			// With neither an id match nor a name, this returns early, so the warning below is
			// skipped.
			if (name == null) {
				logger.warn("No name or id provided by resource path, returning null.");
				return null;
			}
			else {
				// Fall back to name, requiring a path.
				// Build the fileSystemPath
				if (fileSystemPath == null) {
					// The name only gates this branch and appears in logs; matching is by the file
					// system path converted from the full resource path chain.
					fileSystemPath = _fileDirectoryUtils.resourcePathToFileSystemPath(path);
				}
				
				logger.debug("Requesting object information from SASFolderService for path {}", fileSystemPath);
		    	List<SASContentFileInfo> possibleMatches = folderService.getObjectsByPath(fileSystemPath, null);
		    	if (possibleMatches != null) {
			    	int possibleMatchCount = possibleMatches.size();
			    	// With several matches the first in the service's order is used.
			    	if (possibleMatchCount > 1) {
			    		logger.info("Multiple objects with the same name {} were found at path {}.  Using the first in the list.", name, fileSystemPath);
			    	}
			    	if (possibleMatchCount > 0) {
			    		//A match was found.
			    		foundObject = possibleMatches.get(0);
			    	} else {
			    		logger.warn("No objects found at the specified path {}", fileSystemPath);
			    	}
		    	}
			}
		}
		
		if (foundObject == null) {
			logger.warn("Unable to find an object with resource path {}", path);
		}
		
		return foundObject;
	}
	
	/**
	 * Changes the object in place only when the path's name equals "My Folder", setting both
	 * directory and full name to "/My Folder"; any null input returns the argument unchanged.
	 */
	protected SASContentFileInfo decorate(SASContentFileInfo original, IResourcePath path) {
		if (original == null) {
			return original;
		}
		logger.debug("deciding whether to decorate the SASContentFileInfo object...");
		if (path == null) {
			logger.debug("no need to decorate an object with a null path");
			return original;
		}
		String pathName = path.getName();
		if (pathName == null) {
			logger.debug("no need to decorate an object with a null path name");
			return original;
		}
		if (!SAS_FOLDER_MY_FOLDER.equals(pathName)) {
			logger.debug("no need to decorate an object with path name {}", pathName);
			return original;
		}
		logger.debug("Object's path name {} requires the object to be redecorated", pathName);
		
		original.setDirectory(SAS_FOLDER_PATH_SEPARATOR + SAS_FOLDER_MY_FOLDER);
		original.setFullName(SAS_FOLDER_PATH_SEPARATOR + SAS_FOLDER_MY_FOLDER);
		return original;
	}

	/** {@inheritDoc} */
	public IResourcePath getResourcePath(Object value) {
		// A null value also fails instanceof and throws.
		if (!(value instanceof SASContentFileInfo)) {
			throw new IllegalArgumentException("SASContentFileInfoFactory can only produce a ResourcePath for a SASContentFileInfo object");
		}
		
		SASContentFileInfo fileInfo = (SASContentFileInfo)value;
		logger.debug("creating resource path for {}", fileInfo.getFullName());
		String name = fileInfo.getName();
		if (name == null) {
			name = fileInfo.getFileName();
		}
		
		// Null when both name and file name are null or the object type is null; no parents are
		// built then.
		IResourcePath path = createResourcePath(name,fileInfo.getId(),fileInfo.getObjectType());
		if (path == null) {
			return path;
		}
		String directory = _fileDirectoryUtils.getParentPath(fileInfo.getFullName());
		// With no parent directory the chain has no root node.
		if (directory == null) {
			logger.debug("SASContentFileInfo {} is not contained in a directory.", fileInfo.getFullName());
		} else {
			// Spring's tokenizer drops empty tokens, so a leading "/" adds no blank node; if the
			// parent is "/a/b", this gives ["a","b"].
			String[] directories = StringUtils.tokenizeToStringArray(directory, SAS_FOLDER_PATH_SEPARATOR);
			if (directories != null) {
				IResourcePath lastPath = path;
				// Walking backwards links the leaf to "b", "b" to "a", then "a" to the root,
				// making the chain run child to parent.
				for (int i=directories.length-1;i>=0;i--) {
					String dir = directories[i];
					if (dir != null) {
						IResourcePath parentPath = createResourcePath(dir, null, fileInfo.getObjectType());
						if (parentPath != null) {
							lastPath.setParent(parentPath);
							lastPath = parentPath;
						}
					}
				}
				// Attached even when no directories were found, so the leaf's parent is then the
				// root itself.
				IResourcePath rootPath = createResourcePath("/",null,fileInfo.getObjectType());
				lastPath.setParent(rootPath);
			}
		}
		return path;
	}

    /** {@inheritDoc} */
	public IResourcePath getResourcePath(IResourcePath parentPath, Object object) {
		// ignore the parent and just return the resource path created from the object
		return getResourcePath(object);
	}
	
	protected SASContentFileInfo createNewSASContentFileInfo() {
		return new SASContentFileInfo();
	}
	
	protected IResourcePath createResourcePath(String name, String id, String type) {
		if (name == null || type == null) {
			logger.warn("Unable to create a resource path because the parameters were null");
			return null;
		}
		IResourcePath path = createResourcePath();
		// A null id is not set, leaving the new path's default id.
		if (id != null) {
			path.setId(id);
		}
		path.setType(type);
		path.setName(name);
		
		return path;
	}
	
	protected IResourcePath createResourcePath() {
		return new ResourcePath();
	}
}
