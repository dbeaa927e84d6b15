/*
 * Declares the calls a client makes on one file service instance: listing directory contents by
 * path, by parent path, from the root or from the user root; deleting, renaming and creating files
 * and directories; joining and splitting names; checking whether a path exists; and managing
 * filerefs. assignFileref and useFileref are marked @ReturnsStateful and hand back a
 * FilerefServiceInterface, which is the way into a fileref's streams. Most calls report failure as
 * GeneralServiceExceptionHolder, and the four listing calls and listFilerefs may also throw
 * IllegalArgumentExceptionHolder. doesFileExist throws only FilePermissionException.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FileServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilerefs;
import com.ralnoro.svcs.workspace.client.types.ListFilerefsResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;
import com.ralnoro.svcs.workspace.client.types.RenameFile;
import com.ralnoro.svcs.workspace.client.types.SplitName;
import com.ralnoro.svcs.workspace.client.types.SplitNameResponse;
import com.ralnoro.svcs.workspace.client.types.UseFileref;

/**
 * The stateful file service of a workspace: the files and directories of the workspace server's
 * host, and the filerefs of the session.
 */
@Stateful
public interface FileServiceInterface {

	public FileServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	/**
	 * listFilesInPath and listFilesInParentPath both take a FilesInPathType, while the two root
	 * listings below take only a FileOutputControlType and no path.
	 */
	public ListFilesResponse listFilesInPath(FilesInPathType listFilesInPath)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ListFilesResponse listFilesInParentPath(FilesInPathType listFilesInParentPath)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ListFilesResponse listFilesInRoot(FileOutputControlType listFilesInRoot)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ListFilesResponse listFilesInUserRoot(FileOutputControlType listFilesInUserRoot)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public void deleteFile(DeleteFile deleteFile)
		throws GeneralServiceExceptionHolder;

	public void renameFile(RenameFile renameFile)
		throws GeneralServiceExceptionHolder;

	public FullNameResponse fullName(FullName fullName)
		throws GeneralServiceExceptionHolder;

	public SplitNameResponse splitName(SplitName splitName)
		throws GeneralServiceExceptionHolder;

	public MakeDirectoryResponse makeDirectory(MakeDirectory makeDirectory)
		throws GeneralServiceExceptionHolder;

	/**
	 * doesFileExist takes a plain path string rather than a request type and returns a boolean.
	 * Unlike every other call here, it reports a denied path with FilePermissionException, so
	 * callers need a separate catch for it.
	 */
	public boolean doesFileExist(String path)
		throws FilePermissionException;

	public ListFilerefsResponse listFilerefs(ListFilerefs listFilerefs)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * assignFileref returns the new fileref's service, while deassignFileref takes a request and
	 * returns nothing.
	 */
	@ReturnsStateful
	public FilerefServiceInterface assignFileref(AssignFileref assignFileref)
		throws GeneralServiceExceptionHolder;

	public void deassignFileref(DeassignFileref deassignFileref)
		throws GeneralServiceExceptionHolder;

	/**
	 * useFileref also returns a FilerefServiceInterface, but it is built from a UseFileref request
	 * rather than an AssignFileref.
	 */
	@ReturnsStateful
	public FilerefServiceInterface useFileref(UseFileref useFileref)
		throws GeneralServiceExceptionHolder;
}
