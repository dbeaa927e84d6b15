package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.LanguageLogWorkspaceEvent;

/**
 * Listens to the log and list line events of the language service.
 */
public interface LanguageLogEventListenerInterface {

	public void abortListLines(LanguageLogWorkspaceEvent event);

	public void abortLogLines(LanguageLogWorkspaceEvent event);

	public void stepListLines(LanguageLogWorkspaceEvent event);

	public void stepLogLines(LanguageLogWorkspaceEvent event);
}
