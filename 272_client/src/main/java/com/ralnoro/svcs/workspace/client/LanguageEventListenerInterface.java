/*
 * Callbacks in start/complete pairs for data steps and procs, plus stepError and submitComplete.
 * The data step and error callbacks receive a LanguageWorkspaceEvent, while the proc and submit
 * callbacks receive their own event types. An implementer must supply all six methods.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.LanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.ProcLanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.SubmitCompleteLanguageWorkspaceEvent;

/**
 * Listens to the step events of the language service.
 */
public interface LanguageEventListenerInterface {

	public void datastepComplete(LanguageWorkspaceEvent event);

	public void datastepStart(LanguageWorkspaceEvent event);

	public void procComplete(ProcLanguageWorkspaceEvent event);

	public void procStart(ProcLanguageWorkspaceEvent event);

	public void stepError(LanguageWorkspaceEvent event);

	public void submitComplete(SubmitCompleteLanguageWorkspaceEvent event);
}
