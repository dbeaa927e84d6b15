/*
 * Mirrors WorkspaceServiceInterface for a client that holds a workspace as a String id. Where the
 * proxy form returns a stateful language, data, file or utilities service, these calls return a
 * String instead. A Flex client thus goes from a workspace id to the id of each sub-service.
 * disconnect and storeConnection keep their String results: the reconnect URI and the drop-box key
 * that the factory takes.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.ArrayOfODSFileWorkspaceEvents;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DisconnectInfo;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.ODSEventsProfile;
import com.ralnoro.svcs.workspace.client.types.WorkspaceServiceInfo;

import java.math.BigInteger;

/**
 * The calls of WorkspaceServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface WorkspaceServiceInterfaceFlex {

	public WorkspaceServiceInfo getInfo(String workspaceServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String disconnect(String workspaceServiceInterfaceId, DisconnectInfo disconnectInfo)
		throws GeneralServiceExceptionHolder, ConnectionExceptionHolder;

	/**
	 * The events profile argument passes through as in the proxy form; only the result changes, to
	 * a String.
	 */
	public String getLanguageService(String workspaceServiceInterfaceId, LanguageServiceEventsProfileType languageServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	public String getDataService(String workspaceServiceInterfaceId, DataServiceEventsProfileType dataServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	public String getFileService(String workspaceServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String getUtilitiesService(String workspaceServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String destroy(String workspaceServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The three ODS calls declare no checked exception, unlike every other call here.
	 */
	public void setODSEventsProfile(String workspaceServiceInterfaceId, ODSEventsProfile oDSEventsProfile);

	public ODSEventsProfile getODSEventsProfile(String workspaceServiceInterfaceId);

	public ArrayOfODSFileWorkspaceEvents getODSFileEvents(String workspaceServiceInterfaceId);

	/**
	 * timeoutMillis is a BigInteger, so the value is not bound to the range of a long.
	 */
	public String storeConnection(String workspaceServiceInterfaceId, BigInteger timeoutMillis)
		throws GeneralServiceExceptionHolder;
}
