/*
 * Mirrors FileServiceInterface call for call, each with a leading String id that names the file
 * service instance to act on. Where the stateful form returns a FilerefServiceInterface
 * (assignFileref and useFileref), this form returns a String instead. No @Stateful annotations
 * appear here, because the instance is reached through the id. Each call declares the same checked
 * exceptions as its stateful twin. The declaration order differs from FileServiceInterface, so
 * calls are matched by name and parameter types.
 */
package com.ralnoro.svcs.workspace.client;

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
 * The calls of FileServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface FileServiceInterfaceFlex {

	/**
	 * Returns a String, as the stateful destroy does.
	 */
	public String destroy(String fileServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public FileServiceInfo getInfo(String fileServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public ListFilesResponse listFilesInPath(String fileServiceInterfaceId, FilesInPathType listFilesInPath)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ListFilesResponse listFilesInParentPath(String fileServiceInterfaceId, FilesInPathType listFilesInParentPath)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ListFilesResponse listFilesInRoot(String fileServiceInterfaceId, FileOutputControlType listFilesInRoot)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ListFilesResponse listFilesInUserRoot(String fileServiceInterfaceId, FileOutputControlType listFilesInUserRoot)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public void deleteFile(String fileServiceInterfaceId, DeleteFile deleteFile)
		throws GeneralServiceExceptionHolder;

	/**
	 * makeDirectory comes before renameFile here, unlike in the stateful interface.
	 */
	public MakeDirectoryResponse makeDirectory(String fileServiceInterfaceId, MakeDirectory makeDirectory)
		throws GeneralServiceExceptionHolder;

	public void renameFile(String fileServiceInterfaceId, RenameFile renameFile)
		throws GeneralServiceExceptionHolder;

	public FullNameResponse fullName(String fileServiceInterfaceId, FullName fullName)
		throws GeneralServiceExceptionHolder;

	public SplitNameResponse splitName(String fileServiceInterfaceId, SplitName splitName)
		throws GeneralServiceExceptionHolder;

	public ListFilerefsResponse listFilerefs(String fileServiceInterfaceId, ListFilerefs listFilerefs)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * assignFileref returns a String in place of FilerefServiceInterface, and that string is what
	 * the caller passes as filerefServiceInterfaceId to FilerefServiceInterfaceFlex.
	 */
	public String assignFileref(String fileServiceInterfaceId, AssignFileref assignFileref)
		throws GeneralServiceExceptionHolder;

	public void deassignFileref(String fileServiceInterfaceId, DeassignFileref deassignFileref)
		throws GeneralServiceExceptionHolder;

	/**
	 * useFileref likewise returns the fileref's id as a String, for use with
	 * FilerefServiceInterfaceFlex.
	 */
	public String useFileref(String fileServiceInterfaceId, UseFileref useFileref)
		throws GeneralServiceExceptionHolder;

	/**
	 * doesFileExist keeps FilePermissionException as its only checked exception. It takes the path
	 * as a second plain String after the id, so swapping the two arguments still compiles.
	 */
	public boolean doesFileExist(String fileServiceInterfaceId, String path)
		throws FilePermissionException;
}
