package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEvent;

/**
 * Listens to the member events of a libref.
 */
public interface LibrefEventListenerInterface {

	public void memberCreate(LibrefWorkspaceEvent event);

	public void memberDelete(LibrefWorkspaceEvent event);

	public void memberRename(LibrefWorkspaceEvent event);

	public void memberReplace(LibrefWorkspaceEvent event);
}
