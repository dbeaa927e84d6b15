package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.LanguageGlobalStatementWorkspaceEvent;

/**
 * Listens to the global statement events of the language service.
 */
public interface LanguageGlobalStatementEventListenerInterface {

	public void globalStatementComplete(LanguageGlobalStatementWorkspaceEvent event);

	public void globalStatementError(LanguageGlobalStatementWorkspaceEvent event);
}
