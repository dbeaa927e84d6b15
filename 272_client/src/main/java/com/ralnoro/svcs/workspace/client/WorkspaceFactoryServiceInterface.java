package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DropBoxKey;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.workspace.client.types.WorkspaceFactoryServiceInfo;
import com.ralnoro.svcs.workspace.client.types.WorkspaceOptions;

/**
 * The factory of workspaces: each workspace is a session of a workspace server, held for its caller
 * as a stateful service until it is destroyed.
 */
@StatefulObjectFactory
public interface WorkspaceFactoryServiceInterface {

	public WorkspaceFactoryServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	/**
	 * A workspace on the workspace server that the caller's configuration names.
	 */
	@ReturnsStateful
	public WorkspaceServiceInterface newWorkspace()
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException,
		ConnectionExceptionHolder;

	/**
	 * A workspace on a server of the logical workspace server of this name.
	 */
	@ReturnsStateful
	public WorkspaceServiceInterface newWorkspaceByLogicalName(String logicalName)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException,
		ConnectionExceptionHolder;

	@ReturnsStateful
	public WorkspaceServiceInterface newWorkspaceWithOptions(WorkspaceOptions options)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException,
		ConnectionExceptionHolder;

	/**
	 * The workspace that a disconnect left, by the URI that the disconnect returned.
	 */
	@ReturnsStateful
	public WorkspaceServiceInterface reconnect(String reconnectURI)
		throws ConnectionExceptionHolder, MissingIdentityForDomainException;

	/**
	 * The workspace that storeConnection put in the drop box under this key.
	 */
	@ReturnsStateful
	public WorkspaceServiceInterface retrieveConnection(@DropBoxKey String dropBoxKey)
		throws GeneralServiceExceptionHolder;
}
