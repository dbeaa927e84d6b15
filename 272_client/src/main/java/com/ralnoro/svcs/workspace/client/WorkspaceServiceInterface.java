package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.workspace.client.types.ArrayOfODSFileWorkspaceEvents;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DisconnectInfo;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.ODSEventsProfile;
import com.ralnoro.svcs.workspace.client.types.WorkspaceServiceInfo;

import java.math.BigInteger;

/**
 * A stateful workspace: one session of a workspace server, and the services that reach into it.
 */
@Stateful
public interface WorkspaceServiceInterface {

	public WorkspaceServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	/**
	 * Leaves the session on the server for a later reconnect.
	 *
	 * @return the URI that the factory's reconnect takes
	 */
	public String disconnect(DisconnectInfo disconnectInfo)
		throws GeneralServiceExceptionHolder, ConnectionExceptionHolder;

	@ReturnsStateful
	public LanguageServiceInterface getLanguageService(LanguageServiceEventsProfileType languageServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public DataServiceInterface getDataService(DataServiceEventsProfileType dataServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public FileServiceInterface getFileService()
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public UtilitiesServiceInterface getUtilitiesService()
		throws GeneralServiceExceptionHolder;

	public void setODSEventsProfile(ODSEventsProfile odsEventsProfile);

	public ODSEventsProfile getODSEventsProfile();

	public ArrayOfODSFileWorkspaceEvents getODSFileEvents();

	/**
	 * Puts this workspace in the drop box for the given time.
	 *
	 * @return the key that the factory's retrieveConnection takes
	 */
	public String storeConnection(BigInteger timeoutMillis)
		throws GeneralServiceExceptionHolder;
}
