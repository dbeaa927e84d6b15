/*
 * Declares the calls on one libref instance: its info and name, level info, deleting and renaming
 * members, listing data sets, and creating or opening a data set. createDataset and openDataset
 * are marked @ReturnsStateful and return a DatasetServiceInterface. setListeningForEvents takes a
 * boolean, and getLibrefEvents returns an ArrayOfLibrefWorkspaceEventsType. Every call declares
 * GeneralServiceExceptionHolder, including getName.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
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
 * A stateful libref of a workspace: the library it names and the data sets in it.
 */
@Stateful
public interface LibrefServiceInterface {

	public LibrefServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	public String getName()
		throws GeneralServiceExceptionHolder;

	public LevelInfoResponseType levelInfo(LevelInfoType levelInfo)
		throws GeneralServiceExceptionHolder;

	public void deleteMember(DeleteMember deleteMember)
		throws GeneralServiceExceptionHolder;

	public void renameMember(RenameMember renameMember)
		throws GeneralServiceExceptionHolder;

	/**
	 * Turns event listening on or off with a boolean. The member changes named by
	 * LibrefEventListenerInterface (create, delete, rename and replace) match the kinds of event
	 * this libref reports.
	 */
	public void setListeningForEvents(boolean listeningForEvents)
		throws GeneralServiceExceptionHolder;

	public ArrayOfLibrefWorkspaceEventsType getLibrefEvents()
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public DatasetServiceInterface createDataset(CreateDatasetType createDataset)
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public DatasetServiceInterface openDataset(OpenDatasetType openDataset)
		throws GeneralServiceExceptionHolder;

	/**
	 * Takes no argument and returns a DatasetList, while opening one data set goes through
	 * openDataset with an OpenDatasetType.
	 */
	public DatasetList listDatasets()
		throws GeneralServiceExceptionHolder;
}
