/*
 * Browses folders and files through two back ends: a navigation service for the content tree, used
 * by the root and parent lookups, and a remote workspace server's file and utilities services,
 * used for the user root, listings, existence checks and deletes. Each workspace-backed public
 * method opens its own session through getNewWorkspace, takes sub-services from it, and releases
 * them in a finally block in reverse order of acquisition. Server failures are wrapped in
 * WSFolderException with an error key and the path or name involved as message argument. The
 * folder separator is derived per call from the host's operating-system family.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.WSFolderException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.streaming.client.StreamBaseInterface;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.FilePermissionException;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.SASFile;
import com.ralnoro.svcs.workspace.client.types.TypeCategoriesType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Publishable
public class WSFolderService implements IWSFolderService<WSContentFileInfo> {

	@Autowired
	private NavigationService navigationService;

	@Autowired
	private FolderService folderService;

	@Autowired
	private ObjectTypeService objectTypeService;

	@Autowired
	private IObjectFactoryManager objectFactory;

	/**
	 * Not required at wiring time, but every workspace-backed method reaches it through
	 * getNewWorkspace, so those methods need it present.
	 */
	@Autowired(required = false)
    protected IServerDataService serverDataService = null;

	@Log
	private Logger logger;

	/**
	 * The qualifier selects the factory bean registered as dmWorkspaceFactoryService when more
	 * than one implementation exists.
	 */
	@Autowired
	@Qualifier("dmWorkspaceFactoryService")
	private WorkspaceFactoryServiceInterface workspaceFactory;

	private static final String DEFAULT_LINE_SEP = "\n";
	
	private static int READ_ALL_ROWS = 0;

	/**
	 * Serves both as the root navigation path and as the separator that getParent splits on.
	 */
	private static final String ROOT_FOLDER = "/";

	/**
	 * Makes two workspace round trips: getUserRoot resolves the root path in one session, then
	 * listFolderContents lists it in a second session.
	 */
	public List<WSContentFileInfo> listUserRootContents(String... types) {
		logger.info("Listing folders in user root");

		WSContentFileInfo userRootDirectory = getUserRoot();

		if (userRootDirectory != null) {
			String fileSystemPath = userRootDirectory.getPath();
			logger.debug("found path to user root directory {}", fileSystemPath);
			return listFolderContents(fileSystemPath, types);
		} else {
			logger.warn("User root directory is unexpectedly null");
		}

		return null;
	}

	/**
	 * The folder type comes from getFolderType, which yields the same id for every path.
	 */
	public List<WSContentFileInfo> listFolderContents(String path, String... types) {
		long folderType = getFolderType(path);
		return listFolderContents(path, folderType, types);
	}

	/**
	 * Delegates to getObjectsByPath, which opens a fresh workspace session for the one-level
	 * listing.
	 */
	private List<WSContentFileInfo> listFolderContents(String path, long folderType, String... types) {
		return getObjectsByPath(path, "");
	}

	/**
	 * Derives the parent path from the string alone, looks the parent up in the navigation tree,
	 * and throws RuntimeException when no node exists there; for example "/a/b" yields parent
	 * "/a".
	 */
	@Override
	public WSContentFileInfo getParent(String childPath) {
		logger.debug("Finding parent of path {}.", childPath);

		// The parent is everything before the last separator, e.g. "/a/b/c" gives "/a/b". A path
		// with no separator makes lastIndexOf return -1, and substring then throws
		// StringIndexOutOfBoundsException. Navigation paths always use "/" as the separator.
		String parentPath = childPath.substring(0, childPath.lastIndexOf(ROOT_FOLDER));
		// An empty result means the child sits directly under the root, e.g. "/a" gives "" and is
		// mapped back to "/".
		if (parentPath.isEmpty()) {
			parentPath = ROOT_FOLDER;
		}

		NavigationNode parent = navigationService.getObjectByPath(parentPath, getFolderType(parentPath));

		if (parent == null) {
			logger.debug("Failed to find parent folder {} of requested object path {}", parentPath, childPath);
			throw new RuntimeException("Failed to find parent folder of requested path");
		}

		// The grandparent is fetched only so the returned info can carry the parent's directory
		// and parent type. If it is null, as for the root, those fields stay unset.
		NavigationNode parentOfParent = parent.getParentId() != null ? navigationService.getObjectById(parent.getParentId()) : null;

		return createContentFileInfo(parent, parentOfParent);
	}

	/**
	 * Looks up "/" with a fixed type id and passes no parent, so the returned info has no
	 * directory or parent type set; a missing root node yields null rather than an exception.
	 */
	@Override
	public WSContentFileInfo getRootFolder() {
		logger.info("Retrieving root folder.");
		NavigationNode root = navigationService.getObjectByPath(ROOT_FOLDER, 29L);

		if (null != root) {
			return createContentFileInfo(root, null);
		} else {
			return null;
		}
	}

	/**
	 * Lists the user root only to read back the path the server reports; the listed entries
	 * themselves are not used. That one path becomes the file name, full name and path of the
	 * result.
	 */
	@Override
	public WSContentFileInfo getUserRoot() {
		String folder = "";
		WorkspaceServiceInterface workspaceService = null;
		FileServiceInterface fileService = null;
		UtilitiesServiceInterface utilitiesService = null;
		try {
			workspaceService = getNewWorkspace();
			fileService = workspaceService.getFileService();

			// Same output options as the folder listing: modification times, type names, engines
			// and names.
			FileOutputControlType ctrl = new FileOutputControlType();
			ctrl.setModTimes(true);
			ctrl.setTypeNames(true);
			ctrl.setEngines(true);
			ctrl.setNames(true);

			ListFilesResponse fr = fileService.listFilesInUserRoot(ctrl);
			WSContentFileInfo wsContentFileInfo = new WSContentFileInfo();
			folder = fr.getListedPath();
			wsContentFileInfo.setFileName(folder);
			wsContentFileInfo.setFullName(folder);
			wsContentFileInfo.setPath(folder);
			utilitiesService = workspaceService.getUtilitiesService();
			// The separator comes from the host OS family, so a Windows host splits on backslash
			// and any other host on "/".
			String folderSeparator = getFolderSeparator(utilitiesService);
			
			// Example with "/home/u1" and "/": lastSeparator is 5, so the name becomes "u1" and
			// the directory "/home".
			int lastSeparator = folder.lastIndexOf(folderSeparator);

			// The user root is always treated as a directory, so hasChildren is true and the type
			// below resolves to "DIRECTORY".
			wsContentFileInfo.setIsDirectory(true);
			wsContentFileInfo.setHasChildren(wsContentFileInfo.getIsDirectory());
			
			int folderPathSize = folder.length();
			if (lastSeparator < folderPathSize) {
				wsContentFileInfo.setName(folder.substring(lastSeparator + 1));
				wsContentFileInfo.setDirectory(folder.substring(0, lastSeparator));
			} else {
				wsContentFileInfo.setName(folder);
				wsContentFileInfo.setDirectory("");
			}
			
			if (wsContentFileInfo.getIsDirectory()) {
				wsContentFileInfo.setType("DIRECTORY");
			} else {
				wsContentFileInfo.setType("FILE");
			}

			return wsContentFileInfo;
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Failed to get user root folder.", e);
			// The folder argument is still "" when the failure happens before the listing returns
			// a path.
			throw new WSFolderException(e.getMessage(), e, "ERROR_FAIL_TO_GET_USER_ROOT", new String[] { folder });
		} catch (IllegalArgumentExceptionHolder e) {
			logger.error("Failed to get user root folder.", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_FAIL_TO_GET_USER_ROOT", new String[] { folder });
		} finally {
			destroyUtilitiesService(utilitiesService);
			destroyFileService(fileService);
			destroyWorkspace(workspaceService);
		}
	}

	/**
	 * Opens a session only for this one delete; a server failure is reported under the
	 * ERROR_CHECKING_FILE_EXISTS key with the file name as argument.
	 */
	public void deleteFile(String fileName) {
		WorkspaceServiceInterface workspaceService = null;
		FileServiceInterface fileService = null;
		try {
			workspaceService = getNewWorkspace();
			fileService = workspaceService.getFileService();

			DeleteFile delFile = new DeleteFile();
			delFile.setPath(fileName);
			fileService.deleteFile(delFile);
		} catch(GeneralServiceExceptionHolder e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_CHECKING_FILE_EXISTS", new String[] { fileName });
		} finally {
			destroyFileService(fileService);
			destroyWorkspace(workspaceService);
		}
	}
	
	/**
	 * Lists a single level of the given path in a fresh session; both exception types from the
	 * listing are rewrapped under ERROR_FAIL_TO_GET_CONTENTS.
	 */
	public List<WSContentFileInfo> getObjectsByPath(String path, String... type) {
		WorkspaceServiceInterface workspaceService = null;
		FileServiceInterface fileService = null;
		UtilitiesServiceInterface utilitiesService = null;
		try {
			workspaceService = getNewWorkspace();
			fileService = workspaceService.getFileService();
			utilitiesService = workspaceService.getUtilitiesService();
			return listFilesInPathOneLevelInternal(path, fileService, utilitiesService);
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Failed to get contents.", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_FAIL_TO_GET_CONTENTS", new String[] { path });
		} catch (IllegalArgumentExceptionHolder e) {
			logger.error("Failed to get contents.", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_FAIL_TO_GET_CONTENTS", new String[] { path });
		} finally {
			destroyUtilitiesService(utilitiesService);
			destroyFileService(fileService);
			destroyWorkspace(workspaceService);
		}
	}

	private void listFilesInPathInternal(String directoryPath, FileServiceInterface fileService,
			UtilitiesServiceInterface utilitiesService, List<WSContentFileInfo> results)
			throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
		List<WSContentFileInfo> files = listFilesInPathOneLevelInternal(directoryPath, fileService, utilitiesService);
		if (files != null && files.size() > 0) {
			results.addAll(files);
			// recursive traversal of folders.
			for (WSContentFileInfo file : files) {
				if (file.getIsDirectory()) {
					String path = file.getFullName().replace("\\", "/");
					listFilesInPathInternal(path, fileService, utilitiesService, results);
				}
			}
		}
	}

	/**
	 * Needs an already open file service and utilities service, whose lifetimes the caller owns.
	 * It returns an empty list, never null, when the server reports no files. Each entry costs one
	 * extra fullName call to the server to obtain its absolute path.
	 */
	private List<WSContentFileInfo> listFilesInPathOneLevelInternal(String directoryPath, FileServiceInterface fileService, UtilitiesServiceInterface utilitiesService)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder {
		try {
			FileOutputControlType ctrl = new FileOutputControlType();
			ctrl.setModTimes(true);
			ctrl.setTypeNames(true);
			ctrl.setEngines(true);
			ctrl.setNames(true);

			FilesInPathType listFilesInPath = new FilesInPathType();
			listFilesInPath.setOutputOptions(ctrl);
			String folderSeparator = getFolderSeparator(utilitiesService);
			// append the separator unless the path already has one or is an empty Windows path
			if(!(directoryPath.contains(folderSeparator)) && !(folderSeparator.compareToIgnoreCase("\\") == 0  && directoryPath.length() == 0)) {
				directoryPath = directoryPath.concat(folderSeparator);
			}
			listFilesInPath.setPath(directoryPath);

			ListFilesResponse fr = fileService.listFilesInPath(listFilesInPath);
			List<SASFile> files = fr.getFiles();
			List<WSContentFileInfo> rc = new ArrayList<WSContentFileInfo>();
		
			if (files != null && files.size() > 0) {
				for(SASFile file : files) {
					FullName fullName = new FullName();
					// The full name is resolved against the possibly adjusted directoryPath, the
					// same value later stored as the entry's directory.
					fullName.setParentName(directoryPath);
					fullName.setShortName(file.getFileName());
					FullNameResponse fullPath = fileService.fullName(fullName);

					WSContentFileInfo fileInfo = new WSContentFileInfo();
					fileInfo.setName(file.getFileName());
					fileInfo.setFileName(file.getFileName());
					fileInfo.setExtension(file.getExtension());
					fileInfo.setModificationTime(file.getModificationTime());
					// Only the server's type category decides the directory flag; the extension
					// and name play no part.
					fileInfo.setIsDirectory((file.getTypeCategory() == TypeCategoriesType.TYPE_CATEGORY_DIRECTORY? true : false));
					fileInfo.setDirectory(directoryPath);
					fileInfo.setFullName(fullPath.getFullPath());
					rc.add(fileInfo);
				}
			}

			return rc;
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_GETTING_DIRECTORY_CONTENTS", new String[] { directoryPath });
		}
	}

	/**
	 * Maps a navigation node into file info; container nodes count as directories and as having
	 * children. The optional parent supplies the directory path and parent type, and costs one
	 * extra type lookup when present.
	 */
	private WSContentFileInfo createContentFileInfo(NavigationNode navigationNode, NavigationNode parent) {
		WSContentFileInfo info = new WSContentFileInfo();
		info.setIsDirectory(navigationNode instanceof ContainerNode);
		if (parent != null) {
			info.setDirectory(parent.getNavigationPath());
		}
		info.setPath(navigationNode.getNavigationPath());

		ContentComponent contentObject = navigationNode.getContentObject();
		info.setName(contentObject.getName());
		// The full name prefers the content object's own path when it is an ExtendedContentNode,
		// and otherwise falls back to the navigation path.
		if ((Object) contentObject instanceof ExtendedContentNode) {
			info.setFullName(((ExtendedContentNode) (Object) contentObject).getPath());
		} else {
			info.setFullName(navigationNode.getNavigationPath());
		}
		info.setDescription(contentObject.getDescription());
		info.setHasChildren(info.getIsDirectory());

		// The modified date is converted to a Calendar in the default time zone and locale, and is
		// left unset when the repository has no date.
		if (contentObject.getModifiedDate() != null) {
			Calendar modification = Calendar.getInstance();
			modification.setTime(contentObject.getModifiedDate());
			info.setModificationTime(modification);
		}

		if (parent != null) {
			info.setParentType(objectTypeService.getTypeById(parent.getObjectType()).getName());
		}

		info.setType(objectTypeService.getTypeById(navigationNode.getObjectType()).getName());

		return info;
	}

	/**
	 * Returns the same type id for every path; the argument does not influence the result.
	 */
	private long getFolderType(String folderPath) {
		return 28L;
	}

	/**
	 * Finds the workspace server by a resource path that carries only the server type, then opens
	 * a workspace by that server's logical name. The caller owns the returned workspace and must
	 * destroy it. All four failure types are wrapped under ERROR_GETTING_WORKSPACE_SERVER with the
	 * server name as argument.
	 */
	private WorkspaceServiceInterface getNewWorkspace() {
		ISASWorkspaceServer server =
	            serverDataService.getServer(ISASWorkspaceServer.class, new ResourcePath(null, null, "SASWorkspaceServer"));
		WorkspaceServiceInterface auth = null;
        try {
			auth = workspaceFactory.newWorkspaceByLogicalName(server.getName());
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_GETTING_WORKSPACE_SERVER", new String[] { server.getName() });
		} catch (IllegalArgumentExceptionHolder e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_GETTING_WORKSPACE_SERVER", new String[] { server.getName() });
		} catch (MissingIdentityForDomainException e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_GETTING_WORKSPACE_SERVER", new String[] { server.getName() });
		} catch (ConnectionExceptionHolder e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_GETTING_WORKSPACE_SERVER", new String[] { server.getName() });
		}
        return auth;
	}

	/**
	 * Permission failures get their own error key, ERROR_FILE_PERMISSION_ISSUE, so callers can
	 * tell them apart from general server errors.
	 */
	public boolean fileExists(String fileName) {
		WorkspaceServiceInterface workspaceService = null;
		FileServiceInterface fileService = null;
		try {
			workspaceService = getNewWorkspace();
			fileService = workspaceService.getFileService();
			return fileService.doesFileExist(fileName);
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_CHECKING_FILE_EXISTS", new String[] { fileName });
		} catch (FilePermissionException e) {
			logger.error("Failed to list files in folder {}", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_FILE_PERMISSION_ISSUE", new String[] { fileName });
		} finally {
			destroyFileService(fileService);
			destroyWorkspace(workspaceService);
		}
	}


	/**
	 * Costs a full session open and close; internal callers that already hold a utilities service
	 * use the private overload instead, to avoid the extra session.
	 */
	@Override
	public String getFolderSeparator() {
		WorkspaceServiceInterface workspaceService = null;
		UtilitiesServiceInterface utilitiesService = null;
		try {
			workspaceService = getNewWorkspace();
			utilitiesService = workspaceService.getUtilitiesService();
			return getFolderSeparator(utilitiesService);
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Error determining operating system!", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_DETERMINING_OS");
		} finally {
			destroyUtilitiesService(utilitiesService);
			destroyWorkspace(workspaceService);
		}
	}

	/**
	 * The match on "WIN" is case-sensitive and matches anywhere in the OS family string; any other
	 * family gets "/".
	 */
	private String getFolderSeparator(UtilitiesServiceInterface utilitiesServiceInterface) throws GeneralServiceExceptionHolder {
			GetHostInfoResponse hostInfoResponse = utilitiesServiceInterface.getHostInfo();
			String osFamily = hostInfoResponse.getSoftwareInfo().getOSFamily();
			String folderSeparator = "/";
			if (osFamily.contains("WIN")) {

				folderSeparator = "\\";

			}
			return folderSeparator;
	}
	
	/**
	 * Resolves the object through the object factory; the cast throws ClassCastException if the
	 * factory returns another info type for this path.
	 */
	public String getFileFullPath(IResourcePath path) {
		WSContentFileInfo wsContentFileInfo = (WSContentFileInfo) objectFactory.getObject(path);
		return wsContentFileInfo.getPath();
	}

	private int getLineLength() throws WsAppServerFailException, GeneralServiceExceptionHolder {
		WorkspaceServiceInterface workspace = getNewWorkspace();
		UtilitiesServiceInterface utilitiesServiceInterface = workspace.getUtilitiesService();
		GetHostInfoResponse hostInfoResponse = utilitiesServiceInterface.getHostInfo();
		final String osFamily = hostInfoResponse.getSoftwareInfo().getOSFamily();
		workspace.destroy();
		if (osFamily.equals("OS")) {
			return 0;
		} else {
			return 0x7fff;
		}
	}
	
	private ContentFileInfo createContentFileInfo(final String sFullName) {
		
		ContentFileInfo contentFileInfo = new ContentFileInfo();
		contentFileInfo.setFullName(sFullName);

		return contentFileInfo;
	}

	/**
	 * Builds a resource path from the info's own object type and the info itself, then resolves it
	 * through the IResourcePath overload.
	 */
	public String getFileFullPath(ContentFileInfo fileInfo) {
		return getFileFullPath(objectFactory.getResourcePath(fileInfo.getObjectType(), fileInfo));
	}

	public void renameFile(String filePath, String newName) {
	}

	public List<ContentFileInfo> listFilesInPath(IResourcePath path, boolean isRecursive) {
		return null;
	}

	/**
	 * Release failures are logged and swallowed, so a failed destroy of this kind does not replace
	 * an exception already leaving the try block.
	 */
	private void destroyFileService(FileServiceInterface fileService) {
		try {
			if (fileService != null) {
				fileService.destroy();
			}
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Destroying file service", e);
		}
	}

	/**
	 * Runs last in each finally block, after the sub-services obtained from this workspace have
	 * been released.
	 */
	private void destroyWorkspace(WorkspaceServiceInterface workspaceService) {
		try {
			if (workspaceService != null) {
				workspaceService.destroy();
			}
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Destroying workspace service", e);
		}
	}

	private void destroyStream(StreamBaseInterface streamService) {
		try {
			if (streamService != null) {
				streamService.destroy();
			}
		} catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e) {
			logger.error("Destroying streaming service", e);
		}
	}

	/**
	 * Tolerates null, for the case where the session failed before the utilities service was
	 * obtained.
	 */
	private void destroyUtilitiesService(UtilitiesServiceInterface utilitiesService) {
		try {
			if (utilitiesService != null) {
				utilitiesService.destroy();
			}
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Destroying file ref service", e);
		}
	}

	private void destroyFileRef(FilerefServiceInterface fileRefService) {
		try {
			if (fileRefService != null) {
				fileRefService.destroy();
			}
		} catch (GeneralServiceExceptionHolder e) {
			logger.error("Destroying file ref service", e);
		}
	}

}
