/*
 * Receives callbacks for code run on a remote session, split by kind. Data steps and general steps
 * get a RemoteLanguageWorkspaceEvent, procs a RemoteLanguageProcWorkspaceEvent, and global
 * statements a RemoteLanguageGlobalStatementWorkspaceEvent. Data steps and procs have start and
 * complete calls; global statements have complete and error only.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.RemoteLanguageGlobalStatementWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.RemoteLanguageProcWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.RemoteLanguageWorkspaceEvent;

/**
 * Listens to the events of code that the language service runs on a remote session.
 */
public interface RemoteLanguageEventListenerInterface {

	public void remoteDatastepComplete(RemoteLanguageWorkspaceEvent event);

	public void remoteDatastepStart(RemoteLanguageWorkspaceEvent event);

	public void remoteGlobalStatementComplete(RemoteLanguageGlobalStatementWorkspaceEvent event);

	public void remoteGlobalStatementError(RemoteLanguageGlobalStatementWorkspaceEvent event);

	public void remoteProcComplete(RemoteLanguageProcWorkspaceEvent event);

	public void remoteProcStart(RemoteLanguageProcWorkspaceEvent event);

	/**
	 * Covers a failed step of any kind, so it takes the general RemoteLanguageWorkspaceEvent.
	 */
	public void remoteStepError(RemoteLanguageWorkspaceEvent event);
}
