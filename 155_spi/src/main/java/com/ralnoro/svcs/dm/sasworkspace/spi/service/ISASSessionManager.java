package com.ralnoro.svcs.dm.sasworkspace.spi.service;

/**
 * An interface for the SAS Session Manager. This determines the type of
 * services that any SAS Session Manager should have including calls
 * to set a session object for a workspace, and a call to get the session
 * associated with a workspace. There is also a destroy call to flush session
 * data.
 *
 */
public interface ISASSessionManager
{

	/**
	 * Sets the workspace for the given session.
	 * @param session Workspace used for the session
	 */
	public void setSession(IWorkspaceSession session);

	/**
	 * Gets any associated session data for the current workspace.
	 * @return Workspace session for the current workspace
	 */
	public IWorkspaceSession getSession();

	/**
	 * Destroys workspace session data.
	 */
	public void destroy();

}
