/*
 * Lets a client that holds a libref service only as a String id reach it. The id picks the service
 * on each call, and the second argument, where there is one, carries the request. The calls cover
 * the service's info and name, level info, deleting and renaming members, event listening, and
 * creating, opening and listing datasets. GeneralServiceExceptionHolder is the only checked
 * exception that any call here declares.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.ArrayOfLibrefWorkspaceEventsType;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;
import com.ralnoro.svcs.workspace.client.types.DatasetList;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;
import com.ralnoro.svcs.workspace.client.types.LevelInfoResponseType;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;
import com.ralnoro.svcs.workspace.client.types.LibrefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;
import com.ralnoro.svcs.workspace.client.types.RenameMember;

/**
 * The calls of LibrefServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface LibrefServiceInterfaceFlex {

	public String destroy(String librefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public LibrefServiceInfo getInfo(String librefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String getName(String librefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public LevelInfoResponseType levelInfo(String librefServiceInterfaceId, LevelInfoType levelInfo)
		throws GeneralServiceExceptionHolder;

	public void deleteMember(String librefServiceInterfaceId, DeleteMember deleteMember)
		throws GeneralServiceExceptionHolder;

	public void renameMember(String librefServiceInterfaceId, RenameMember renameMember)
		throws GeneralServiceExceptionHolder;

	/**
	 * The flag arrives as a plain boolean; getLibrefEvents is the call that hands back events, as
	 * an ArrayOfLibrefWorkspaceEventsType.
	 */
	public void setListeningForEvents(String librefServiceInterfaceId, boolean listeningForEvents)
		throws GeneralServiceExceptionHolder;

	public ArrayOfLibrefWorkspaceEventsType getLibrefEvents(String librefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The CreateDatasetType request holds a required dataset name, an optional options string and
	 * a list of DatasetColumnType columns.
	 */
	public String createDataset(String librefServiceInterfaceId, CreateDatasetType createDataset)
		throws GeneralServiceExceptionHolder;

	public String openDataset(String librefServiceInterfaceId, OpenDatasetType openDataset)
		throws GeneralServiceExceptionHolder;

	/**
	 * Comes back as a DatasetList, whose getDatasetName gives the names as a list of strings.
	 */
	public DatasetList listDatasets(String librefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;
}
