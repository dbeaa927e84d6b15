/*
 * Exposes file and directory operations as calls to a remote workspace server's file service,
 * turning its listings into ContentFileInfo objects and its binary streams into byte arrays. Every
 * operation first goes through getFileService, which reuses one cached workspace and file-service
 * handle and rebuilds both when the server reports the workspace gone. Reads and writes resolve a
 * directory and short name to a server-side full path, assign a fileref to it, open a binary
 * stream on it and destroy the stream and fileref when done. Listing, lookup, existence and
 * recursive delete are all built on a one-level listing helper that returns null instead of an
 * empty list. Checked service exceptions are rethrown as RuntimeException, or as
 * WorkspaceServerConnectionException for connection and identity failures.
 */
package com.ralnoro.svcs.dm.shared.directoryservice.server;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.IFileDirectoryService;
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
import com.ralnoro.svcs.workspace.client.types.TypeCategoriesType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Holds one cached workspace and file service per instance, so concurrent callers share them;
 * access to both goes through the synchronized accessors below.
 */
@Publishable
public class FileDirectoryService implements IFileDirectoryService, IDirectoryStreamingService
{
	/**
	 * Block size asked for on each read call; readFile treats a shorter block as the end of the
	 * stream.
	 */
	private static final int READ_BLOCK_SIZE = 8096;

	/**
	 * One request object shared by every readFile call, configured once in the static block and
	 * never changed afterwards.
	 */
	private static ReadBytes readLength = new ReadBytes();

	static
	{
		readLength.setRequestedLength(READ_BLOCK_SIZE);
	}

    /**
     * Names ending with this suffix are skipped by getTypeFileInPathOneLevel.
     */
    private static final String DELETED_MARK            = ".deleted";

    protected Logger _logger = LoggerFactory.getLogger(getClass());

	@Autowired
	@Qualifier("dmWorkspaceFactoryService")
	private WorkspaceFactoryServiceInterface workspaceFactory;

    @Autowired
    private ConfigurationServiceInterface _configurationSvc;

    @Autowired
	private DirectoryServiceExecutorImpl svcExecutor;

    @Autowired
    private ISASWorkspaceServerFactory    workspaceServerFactory;

	/**
	 * Returned by getRootDirectory; no shown code assigns it.
	 */
	private String _rootDirectory = null;

	/**
	 * Lazily created workspace, replaced by getNewWorkspace when the server no longer knows it.
	 */
	private WorkspaceServiceInterface ws = null;

	/**
	 * File service taken from ws; reset to null whenever ws is recreated so the next
	 * getFileService call fetches one from the new workspace.
	 */
	private FileServiceInterface fileService = null;

	public ContentFileInfo getFileInformation(String path)
	{
		ContentFileInfo rc = null;
		// Splits the path into parent and name, e.g. "/data/jobs/run.log" gives prefix "/" plus
		// path "data/jobs/", so parentDir is "/data/jobs/" and filename is "run.log".
		String parentDir = FilenameUtils.getPrefix(path) + FilenameUtils.getPath(path);
		String filename = FilenameUtils.getName(path);

		List<ContentFileInfo> fileInfos = listFilesInPath(parentDir, false);
		// Null means the directory listing was empty or failed; both cases report the file as not
		// found.
		if (fileInfos == null)
		{
			return rc;
		}

		// Now that we have all of the file info objects for the directory,
		// step through each one of them and see if we can find it
		for (ContentFileInfo info : fileInfos)
		{
			String tgtFileName = info.getFileName();
			// Exact, case-sensitive match on the short name; the first match wins and a directory
			// with that name is returned too.
			if (StringUtils.isNotEmpty(tgtFileName) && tgtFileName.equals(filename))
			{
				rc = info;
				break;
			}
		}
		return rc;
	}

	public List<ContentFileInfo> listFilesInRoot()
	{
		// Lists only the top level of ".", as the server resolves that relative path.
		return listFilesInPath(".", false);
	}

    @Override
    public List<ContentFileInfo> listFilesInUserRoot()
    {
        try
        {
            FileServiceInterface fileService = getFileService();

            // Asks the server to include modification times, type names, engines and names in each
            // entry.
            final FileOutputControlType ctrl = new FileOutputControlType();
            ctrl.setModTimes(true);
            ctrl.setTypeNames(true);
            ctrl.setEngines(true);
            ctrl.setNames(true);

            final ListFilesResponse fr = fileService.listFilesInUserRoot(ctrl);

                final List<com.ralnoro.svcs.workspace.client.types.SASFile> files = fr.getFiles();

                final List<ContentFileInfo> results = new ArrayList<>();

                for (com.ralnoro.svcs.workspace.client.types.SASFile f : files)
                {
                    final ContentFileInfo fileInfo = new ContentFileInfo();
                    fileInfo.setFileName(f.getFileName());
                    // The entry's engine is stored as the extension, matching what
                    // listFilesInPathOneLevelInternal does.
                    fileInfo.setExtension(f.getEngine());
                    fileInfo.setModificationTime(f.getModificationTime());
                    // Every entry gets the path the server says it listed; unlike the one-level
                    // helper, no full name or directory flag is set here.
                    fileInfo.setDirectory(fr.getListedPath());

                    results.add(fileInfo);
                }
                return results;
        }
        catch (com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalArgumentExceptionHolder e)
        {
            throw new RuntimeException(e);
        }
    }

    public List<ContentFileInfo> listFilesInPath(final String directoryPath, final boolean isRecursive)
    {
        try
        {
            FileServiceInterface fileService = getFileService();
            List<ContentFileInfo> rc = null;
            // The one-level call may return null; the recursive branch starts from an empty list
            // and so never returns null.
            if (!isRecursive)
            {
                rc = listFilesInPathOneLevelInternal(directoryPath, fileService);
            }
            else
            {
                rc = new ArrayList<>();
                // Fills rc in place with every entry below directoryPath, each level's entries
                // before its subdirectories' contents.
                listFilesInPathInternal(directoryPath, fileService, rc);
            }
            return rc;
        }
        catch (GeneralServiceExceptionHolder e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalArgumentExceptionHolder e)
        {
            throw new RuntimeException(e);
        }
    }

    public ContentFile readFile(ContentFileInfo fileInfo)
	{
		try
		{
			FileServiceInterface fileService = getFileService();

			AssignFileref afr = new AssignFileref();
			FullName fullName = new FullName();
			fullName.setParentName(fileInfo.getDirectory());
			fullName.setShortName(fileInfo.getFileName());
			// The server builds the full path from directory and file name, so the caller's
			// separators and relative parts are resolved on the server side.
			FullNameResponse fullPath = fileService.fullName(fullName);

            afr.setExternalFile(fullPath.getFullPath());
			FilerefServiceInterface fileRef = fileService.assignFileref(afr);
			BinaryStreamServiceInterface stream = fileRef.openBinaryStream(StreamOpenModeType.READ);
			// The inner try makes sure both the stream and the fileref are destroyed even when a
			// read or write fails.
			try
			{

			ByteArrayOutputStream content = new ByteArrayOutputStream();
			byte[] bytesRead;
			do
			{
				bytesRead = stream.readBytes(readLength).getBinaryData();
				content.write(bytesRead);
			}
			while (bytesRead.length == READ_BLOCK_SIZE);

            ContentFile res = new ContentFile(fileInfo);
			res.setFileContents(content.toByteArray());

			return res;
			}
			finally
			{
            // The stream is destroyed before the fileref it was opened from.
            stream.destroy();
            fileRef.destroy();
			}
		}
		catch (GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public ContentFileInfo writeFile(ContentFileInfo fileInfo, byte[] fileContent)
	{
		try
		{
			FileServiceInterface fileService = getFileService();

			FullName fullName = new FullName();
			fullName.setParentName(fileInfo.getDirectory());
			fullName.setShortName(fileInfo.getFileName());
			FullNameResponse fullPath = fileService.fullName(fullName);

			AssignFileref afr = new AssignFileref();
			afr.setExternalFile(fullPath.getFullPath());
			// The fileref names the target file on the server; all writing goes through it.
			FilerefServiceInterface fileRef = fileService.assignFileref(afr);

			FileInfo fileRefInfo;
			try
			{
				// WRITE mode is used, as opposed to APPEND in appendToFile; the whole array is
				// sent in one writeBytes call.
				BinaryStreamServiceInterface stream = fileRef.openBinaryStream(StreamOpenModeType.WRITE);
				try
				{
					stream.writeBytes(fileContent);
				}
				finally
				{
					// The stream is closed before getFileInfo so the info reflects the finished
					// write.
					stream.destroy();
				}

				fileRefInfo = fileRef.getFileInfo();
			}
			finally
			{
				fileRef.destroy();
			}

			ContentFileInfo res = new ContentFileInfo();
			res.setExtension(fileRefInfo.getExtension());
			// The result carries only extension, physical name and modification time; its
			// directory and full name stay unset.
			res.setFileName(fileRefInfo.getPhysicalName());
			res.setModificationTime(fileRefInfo.getModifiedTime());

			return res;
		}
		catch (GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (UnsupportedOperationExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
	}

	public ContentFileInfo writeFile(ContentFile contentFile)
	{
		// A ContentFile is itself a ContentFileInfo, so it supplies both the location and the
		// bytes.
		return writeFile(contentFile, contentFile.getFileContents());
	}

	public void deleteFile(ContentFileInfo fileInfo)
	{
		try
		{
            FileServiceInterface fileService = getFileService();
            // The full path is resolved on the server from the info's directory and file name
            // before the delete request is sent.
            deleteSingleFile(getFullPath(fileInfo, fileService), fileService);
		}
		catch (GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
	}

	public ContentFileInfo appendToFile(final ContentFileInfo fileInfo, final byte[] content)
	{
		try
		{
			final FileServiceInterface fileService = getFileService();

			final FullName fullName = new FullName();
			fullName.setParentName(fileInfo.getDirectory());
			fullName.setShortName(fileInfo.getFileName());
			final FullNameResponse fullPath = fileService.fullName(fullName);

			final AssignFileref afr = new AssignFileref();
			afr.setExternalFile(fullPath.getFullPath());
			final FilerefServiceInterface fileRef = fileService.assignFileref(afr);

			final com.ralnoro.svcs.workspace.client.types.FileInfo fileRefInfo;
			try
			{
				// APPEND mode adds the bytes after the existing content; the steps otherwise match
				// writeFile.
				final BinaryStreamServiceInterface stream = fileRef.openBinaryStream(StreamOpenModeType.APPEND);
				try
				{
					stream.writeBytes(content);
				}
				finally
				{
					stream.destroy();
				}

				fileRefInfo = fileRef.getFileInfo();
			}
			finally
			{
				fileRef.destroy();
			}

			final ContentFileInfo res = new ContentFileInfo();
			res.setExtension(fileRefInfo.getExtension());
			res.setFileName(fileRefInfo.getPhysicalName());
			res.setModificationTime(fileRefInfo.getModifiedTime());

			return res;
		}
		catch (com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (UnsupportedOperationExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
	}

	public String makeDirectory(String parentDirectory, String directoryToCreate)
	{
		try
		{
			FileServiceInterface fileService = getFileService();

			MakeDirectory mkdir = new MakeDirectory();
			mkdir.setParentDirectory(parentDirectory);
			mkdir.setDirectoryName(directoryToCreate);

			MakeDirectoryResponse mkdirResponse = fileService.makeDirectory(mkdir);

			// Returns the path of the new directory as the server reports it, not as built from
			// the arguments.
			return mkdirResponse.getFullPath();
		}
		catch (GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
	}

	public String makeDirectory(String directoryPath)
	{
		// Splits the path locally, e.g. "/data/jobs/new" gives parent "/data/jobs" and name "new";
		// a path with no parent passes null as the parent.
		File f = new File(directoryPath);
		return makeDirectory(f.getParent(), f.getName());
	}

    public void deleteFile(final String fullPath)
	{
		try
		{
			final FileServiceInterface fileService = getFileService();

			// The path is sent as given, with no server-side full-name resolution.
			deleteSingleFile(fullPath, fileService);
		}
		catch (GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
	}

    public void renameFile(final String oldPath, final String newPath)
    {
        try
        {
            final FileServiceInterface fileService = getFileService();

            // Both paths go to the server unchanged in one rename request.
            renameSingleFile(oldPath, newPath, fileService);
        }
        catch (final com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder e)
        {
            throw new RuntimeException(e);
        }
    }

	public String getRootDirectory()
	{
		return _rootDirectory;
	}

    public void deleteDirectory(final String directoryPath)
	{
		try
		{
			final FileServiceInterface fileService = getFileService();

			// Removes the directory's contents depth-first, then the directory itself.
			deleteDirectoryInternal(directoryPath, fileService);
		}
		catch (com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalArgumentExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
	}

	// ********************************************************
	// Private/protected methods
	//
	/***
	 * Get our workspace, recreating it if it no longer exists on the server
	 ***/
	private synchronized WorkspaceServiceInterface getNewWorkspace()
	{
		try
		{
			// First call creates the workspace; later calls probe it with getInfo, so each
			// operation costs one extra round trip to the server.
			if (ws == null)
			{
				ws = workspaceFactory.newWorkspace();
			}
			else
			{
				// check if workspace object exists in the server
				try 
				{
					ws.getInfo();
				} 
				catch (ObjectDoesntExistException odne)
				{
					// recreate workspace
					ws = workspaceFactory.newWorkspace();
					// The old file service belongs to the dead workspace, so it is dropped here
					// and fetched again by getFileService.
					fileService = null;
				}
			}
			return ws;
		}
		catch (GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalArgumentExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
		catch (MissingIdentityForDomainException e)
		{
			// Missing identity and connection failures become WorkspaceServerConnectionException,
			// so callers can tell them apart from other service errors.
			throw new WorkspaceServerConnectionException(e);
		}
		catch (ConnectionExceptionHolder e)
		{
			throw new WorkspaceServerConnectionException(e);
		}
	}

	/**
	 * Asks the server to join directory and short name into the full path of the file.
	 */
	private String getFullPath(final ContentFileInfo fileInfo, final FileServiceInterface fileService) throws GeneralServiceExceptionHolder
	{
		final FullName fullName = new FullName();
		fullName.setParentName(fileInfo.getDirectory());
		fullName.setShortName(fileInfo.getFileName());
		FullNameResponse fullPath = fileService.fullName(fullName);
		return fullPath.getFullPath();
	}

	private void deleteSingleFile(final String fullPath, final FileServiceInterface fileService) throws GeneralServiceExceptionHolder
	{
		final DeleteFile deleteFile = new DeleteFile();
		deleteFile.setPath(fullPath);
		fileService.deleteFile(deleteFile);
	}

    private void renameSingleFile(final String oldPath, final String newPath, final FileServiceInterface fileService) throws GeneralServiceExceptionHolder
    {
        final RenameFile renameFile = new RenameFile();
        renameFile.setOldPath(oldPath);
        renameFile.setNewPath(newPath);
        fileService.renameFile(renameFile);
    }

    private void deleteDirectoryInternal(final String directoryPath, final FileServiceInterface fileService) throws GeneralServiceExceptionHolder,
			IllegalArgumentExceptionHolder
	{
		// A null listing, from an empty or unreadable directory, skips straight to deleting the
		// directory itself.
		final List<ContentFileInfo> files = listFilesInPathOneLevelInternal(directoryPath, fileService);

		if ((files != null) && (files.size() > 0))
		{
			for (final ContentFileInfo file : files)
			{
				// Backslashes in the server's full name are turned into forward slashes before the
				// path is reused.
				String path = file.getFullName().replace("\\", "/");
				if (file.getIsDirectory())
				{
					// Subdirectories are emptied before removal because the same delete call then
					// runs on each one.
					deleteDirectoryInternal(path, fileService);
				}
				else
				{
					// Goes through the public deleteFile, which fetches the file service again
					// instead of using the one passed in.
					deleteFile(path);
				}
			}
		}
		// Runs last, after every child is gone.
		deleteFile(directoryPath);
	}

    private void listFilesInPathInternal(final String directoryPath, final FileServiceInterface fileService, final List<ContentFileInfo> results) throws GeneralServiceExceptionHolder,
			IllegalArgumentExceptionHolder
	{
		final List<ContentFileInfo> files = listFilesInPathOneLevelInternal(directoryPath, fileService);

		if ((files != null) && (files.size() > 0))
		{
			// Adds this level's entries before descending, so a parent directory always appears in
			// results ahead of its contents.
			results.addAll(files);

			for (final ContentFileInfo file : files)
			{
				if (file.getIsDirectory())
				{
					String path = file.getFullName().replace("\\", "/");
					// Recurses with the shared results list; an empty or failing subdirectory adds
					// nothing.
					listFilesInPathInternal(path, fileService, results);
				}
			}

		}
	}

    private List<ContentFileInfo> listFilesInPathOneLevelInternal(final String directoryPath, final FileServiceInterface fileService)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder
	{
		try
		{
            final FileOutputControlType ctrl = new FileOutputControlType();
            ctrl.setModTimes(true);
            ctrl.setTypeNames(true);
            ctrl.setEngines(true);
            ctrl.setNames(true);

			final FilesInPathType listFilesInPath = new FilesInPathType();
            listFilesInPath.setOutputOptions(ctrl);
			listFilesInPath.setPath(directoryPath);

			// Lists one level only; the server's reply is then enriched per entry below.
			ListFilesResponse fr = fileService.listFilesInPath(listFilesInPath);

			List<com.ralnoro.svcs.workspace.client.types.SASFile> files = fr.getFiles();

			List<ContentFileInfo> rc = null;

			// An empty listing yields null rather than an empty list, which every caller must
			// check.
			if ((files != null) && (files.size() > 0))
			{
				rc = new ArrayList<>();
				for (final com.ralnoro.svcs.workspace.client.types.SASFile file : files)
				{
					final FullName fullName = new FullName();
					fullName.setParentName(directoryPath);
					fullName.setShortName(file.getFileName());
					// One extra server call per entry to get its full path, used by the recursive
					// walkers to descend.
					FullNameResponse fullPath = fileService.fullName(fullName);

					ContentFileInfo fileInfo = new ContentFileInfo();
					fileInfo.setFileName(file.getFileName());
					fileInfo.setExtension(file.getEngine());
					fileInfo.setModificationTime(file.getModificationTime());
					// Directory status comes from the server's type category, not from the name.
					fileInfo.setIsDirectory(file.getTypeCategory() == TypeCategoriesType.TYPE_CATEGORY_DIRECTORY);
					fileInfo.setDirectory(directoryPath);
					fileInfo.setFullName(fullPath.getFullPath());
					rc.add(fileInfo);
				}
			}

			return rc;
		}
		catch (GeneralServiceExceptionHolder e)
		{
			// Service failures are logged at debug level and reported as null, the same result as
			// an empty directory.
			_logger.debug("Failed to list files", e);
			return null;
		}
	}

	private ContentFileInfo getTypeFileInPathOneLevel(final String directoryPath, final String type, final FileServiceInterface fileService) throws IllegalArgumentExceptionHolder
	{
		try
		{
            final FileOutputControlType ctrl = new FileOutputControlType();
            ctrl.setModTimes(true);
            ctrl.setTypeNames(true);
            ctrl.setEngines(true);
            ctrl.setNames(true);

            final FilesInPathType listFilesInPath = new FilesInPathType();
            listFilesInPath.setOutputOptions(ctrl);
			listFilesInPath.setPath(directoryPath);

			final ListFilesResponse fr = fileService.listFilesInPath(listFilesInPath);
            final List<com.ralnoro.svcs.workspace.client.types.SASFile> files = fr.getFiles();
            if ((files != null) && (files.size() > 0))
			{
                for (final com.ralnoro.svcs.workspace.client.types.SASFile file : files)
				{
                    // get just the first one
                    if (file.getFileName().contains(type) &&
                            file.getTypeCategory() != TypeCategoriesType.TYPE_CATEGORY_DIRECTORY
                            && !file.getFileName().endsWith(DELETED_MARK) )
					{
                        final FullName fullName = new FullName();
                        fullName.setParentName(directoryPath);
                        fullName.setShortName(file.getFileName());
                        final FullNameResponse fullPath = fileService.fullName(fullName);

                        ContentFileInfo fileInfo = new ContentFileInfo();
                        fileInfo.setFileName(file.getFileName());
                        fileInfo.setExtension(file.getEngine());
                        fileInfo.setModificationTime(file.getModificationTime());
                        fileInfo.setIsDirectory(
                                file.getTypeCategory() == TypeCategoriesType.TYPE_CATEGORY_DIRECTORY);
                        fileInfo.setDirectory(directoryPath);
                        fileInfo.setFullName(fullPath.getFullPath());

						return fileInfo;
					}
				}
                // Reached when no entry matched.
                return null;

			}
			return null;
		}
		catch (GeneralServiceExceptionHolder e)
		{
			_logger.debug("Failed to list files", e);
			return null;
		}
	}

	@Override
	public List<ContentFileInfo> getDirectoryFilesSortedByDate(String path)
	{
		List<ContentFileInfo> files = listFilesInPath(path, false);
		List<ContentFileInfo> directories = new ArrayList<ContentFileInfo>();
		// A null or empty listing gives an empty list, never null.
		if (files != null && !files.isEmpty())
		{
			for (ContentFileInfo file : files)
			{
				// Plain files are dropped; only directories are sorted and returned.
				if (file.getIsDirectory())
				{
					directories.add(file);
				}
			}
			Collections.sort(directories, new Comparator<ContentFileInfo>()
			{
				public int compare(ContentFileInfo a, ContentFileInfo b)
				{
					// Arguments are swapped, so the newest directory comes first.
					return b.getModificationTime().compareTo(a.getModificationTime());
				}
			});
			return directories;
		}
		return directories;
	}

	@Override
	public List<ContentFileInfo> getDirectoryFilesSortedByName(String path)
	{
		List<ContentFileInfo> files = listFilesInPath(path, false);
		List<ContentFileInfo> directories = new ArrayList<ContentFileInfo>();
		if (files != null && !files.isEmpty())
		{
			// All entries are sorted case-insensitively by name, then filtered, so the returned
			// directories keep that order.
			Collections.sort(files, new Comparator<ContentFileInfo>()
			{
				public int compare(ContentFileInfo a, ContentFileInfo b)
				{
					return a.getFileName().compareToIgnoreCase(b.getFileName());
				}
			});
			for (ContentFileInfo file : files)
			{
				if (file.getIsDirectory())
				{
					directories.add(file);
				}
			}
			return directories;
		}
		return directories;
	}

	/**
	 * Gets the files whose names contain the given name from the first child
	 * directory (in name order) that has any, sorted by modification time.
	 * 
	 * @param path
	 * @param fileName
	 * @return list of files.
	 */
	@Override
	public List<ContentFileInfo> getFilesFromChildren(String path, String fileName)
	{
		List<ContentFileInfo> filesList = new ArrayList<ContentFileInfo>();
		List<ContentFileInfo> directoryFiles = getDirectoryFilesSortedByName(path);

		for (ContentFileInfo directory : directoryFiles)
		{
			// Children are visited in name order, with backslashes normalized before the listing
			// call.
			String newPath = directory.getFullName().replace("\\", "/");
			List<ContentFileInfo> allFilesList = listFilesInPath(newPath, false);
			// An empty or failing child directory is skipped and the search moves to the next
			// child.
			if (allFilesList == null)
			{
				continue;
			}
			for (ContentFileInfo file : allFilesList)
			{
				// Substring match on plain files only, e.g. fileName "log" matches "run.log" and
				// "logfile.txt".
				if (!file.getIsDirectory() && file.getFileName().contains(fileName))
				{
					filesList.add(file);
				}
			}

			// The search stops at the first child that produced any match; later children are not
			// examined.
			if (!filesList.isEmpty())
			{
				break;
			}
		}
		Collections.sort(filesList, new Comparator<ContentFileInfo>()
		{
			public int compare(ContentFileInfo a, ContentFileInfo b)
			{
				// Oldest file first, the opposite order to getDirectoryFilesSortedByDate.
				return a.getModificationTime().compareTo(b.getModificationTime());
			}
		});

		return filesList;
	}

	/**
	 * Check if filename exists in the directory.
	 * 
	 * @param jobPath
	 * @param fileName
	 * @return true/false.
	 */
	@Override
	public boolean fileExists(String jobPath, String fileName)
	{
		List<ContentFileInfo> filesInPath = listFilesInPath(jobPath, false);
		// A failed listing is treated the same as an empty directory and reports false.
		if (filesInPath == null)
		{
			return false;
		}
		else
		{
			for (ContentFileInfo c : filesInPath)
			{
				if (!c.getIsDirectory())
				{
					// Exact, case-sensitive name match; directories with that name do not count.
					if (c.getFileName().equals(fileName))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	public boolean fileExists(String fileName)
	{
		boolean fileExists = true;
		try
		{
			FileServiceInterface fileService = getFileService();
			// The server decides existence for the given path; the initial true is always replaced
			// or the method throws.
			fileExists = fileService.doesFileExist(fileName);
		}
		catch (com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder e)
		{
			throw new RuntimeException(e);
		}
        catch( final com.ralnoro.svcs.workspace.client.FilePermissionException e )
        {
            throw new RuntimeException(e);
        }
		return fileExists;
	}

	/**
	 *  Does not change any permissions.
	 *  
	 *  @param path
	 *  @param mode
	 */
    @Override
	public void setPermissions(String path, String mode)
    {
        // Do nothing.
    }

	private synchronized FileServiceInterface getFileService() throws GeneralServiceExceptionHolder
	{
		// Calling getNewWorkspace first may reset fileService to null, which is why the null check
		// comes after it; both methods lock the same instance.
		WorkspaceServiceInterface workspace = getNewWorkspace();
		if (fileService == null) {
			fileService = workspace.getFileService();
		}

		return fileService;
	}

    @Override
    public InputStream readFileStream(ContentFileInfo fileInfo)
    {
        return null;
    }  

	public ContentFileInfo writeFileStream(InputStream inputStream, String fileName, int size, boolean overwrite) {
		return null;
	}

	@Override
	public ContentFileInfo writeFile(ContentFileInfo contentFileInfo, byte[] fileContent, boolean overwrite) {

		// With overwrite set, an existing file is deleted before the write; without it, the write
		// goes ahead on the existing file.
		if (overwrite && fileExists(contentFileInfo.getPath(), contentFileInfo.getName())) {
			deleteFile(contentFileInfo);
		}
		return writeFile(contentFileInfo, fileContent);
	}

	@Override
	public ContentFileInfo appendFile(ContentFileInfo contentFileInfo, byte[] content)
	{
		return null;
	}

	@Override
	public ContentFileInfo getParent(String childPath)
	{
		return null;
	}

	@Override
    public ContentFile readFile(String path)
    {
        ContentFileInfo sReadFromFile = new ContentFileInfo();
        sReadFromFile.setFullName(path);
        // getFullPath keeps the trailing separator, e.g. "/data/jobs/run.log" gives directory
        // "/data/jobs/" and name "run.log", which readFile then resolves on the server.
        sReadFromFile.setDirectory(FilenameUtils.getFullPath(path));
        sReadFromFile.setFileName(FilenameUtils.getName(path));

        return readFile(sReadFromFile);
    }
    
    @Override
    public InputStream readFileStream(String path)
    {
        ContentFileInfo sReadFromFile = new ContentFileInfo();
        sReadFromFile.setFullName(path);
        
        return readFileStream(sReadFromFile);
    }
}
