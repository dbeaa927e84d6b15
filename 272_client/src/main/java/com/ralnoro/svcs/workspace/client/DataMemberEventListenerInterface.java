package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.DataMemberWorkspaceEvent;

/**
 * Listens to the data service's member events (a member of a library created, deleted, renamed or replaced).
 */
public interface DataMemberEventListenerInterface {

	public void memberCreate(DataMemberWorkspaceEvent event);

	public void memberDelete(DataMemberWorkspaceEvent event);

	public void memberRename(DataMemberWorkspaceEvent event);

	public void memberReplace(DataMemberWorkspaceEvent event);
}
