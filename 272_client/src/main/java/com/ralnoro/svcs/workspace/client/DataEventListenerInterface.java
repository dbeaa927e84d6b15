package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.DataWorkspaceEvent;

/**
 * Listens to the data service's library events (a libref assigned or deassigned).
 */
public interface DataEventListenerInterface {

	public void libraryAssign(DataWorkspaceEvent event);

	public void libraryDeassign(DataWorkspaceEvent event);
}
