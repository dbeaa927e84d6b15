/*
 * Fans out language workspace events fetched from the service to four separate groups of
 * listeners. getEvents pulls a batch through the inherited _service. handleEvents walks that
 * batch, switches on each event's type, casts it to the matching event subtype and calls the
 * same-named method here. That method forwards the event to every listener registered for that
 * kind. Step, proc and submit events go to the inherited listener list, while global statement
 * events, log and list line events, and remote events each go to their own list declared here.
 * Each list is locked on itself for changes and copied to an array before dispatch, so listeners
 * run outside the lock.
 */
package com.ralnoro.svcs.workspace.client.impl;

import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LanguageEventListenerInterface;
import com.ralnoro.svcs.workspace.client.LanguageGlobalStatementEventListenerInterface;
import com.ralnoro.svcs.workspace.client.LanguageLogEventListenerInterface;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.RemoteLanguageEventListenerInterface;
import com.ralnoro.svcs.workspace.client.types.LanguageGlobalStatementWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.LanguageLogWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.LanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.ProcLanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.RemoteLanguageGlobalStatementWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.RemoteLanguageProcWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.RemoteLanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.SubmitCompleteLanguageWorkspaceEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LanguageEventHandler extends AbstractEventHandler<LanguageEventListenerInterface, LanguageWorkspaceEvent, LanguageServiceInterface>
implements LanguageEventListenerInterface,
LanguageGlobalStatementEventListenerInterface,
LanguageLogEventListenerInterface,
RemoteLanguageEventListenerInterface {

	/**
	 * Log and list line listeners; like the two lists below, this list is guarded by synchronizing
	 * on the list itself, and the initial capacity of 5 is only a sizing hint because the list
	 * grows as needed.
	 */
	private final List<LanguageLogEventListenerInterface> _logListeners = new ArrayList<LanguageLogEventListenerInterface>(5);
	private final List<RemoteLanguageEventListenerInterface> _remoteLanguageListeners = new ArrayList<RemoteLanguageEventListenerInterface>(5);
	private final List<LanguageGlobalStatementEventListenerInterface> _languageGlobalStmtListeners = new ArrayList<LanguageGlobalStatementEventListenerInterface>(5);

	/**
	 * Returns false and leaves the list unchanged for a null listener; otherwise ArrayList.add
	 * returns true, so the same listener can be registered twice and is then called twice per
	 * event. The add and remove methods for the other two lists follow the same rules.
	 */
	public boolean addLogListener(final LanguageLogEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasAdded = false;

		if (null != listener) {
			synchronized(_logListeners) {
				wasAdded = _logListeners.add(listener);
			}
		}
		return wasAdded;
	}

	public boolean removeLogListener(final LanguageLogEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasRemoved = false;
		if (null != listener) {
			synchronized(_logListeners) {
				// Removes only the first entry equal to the listener, so a listener added twice
				// stays registered once after one removal; returns false if it was not present.
				wasRemoved = _logListeners.remove(listener);
			}
		}
		return wasRemoved;
	}

	/**
	 * Copies the list under its lock so dispatch can iterate the array without holding the lock; a
	 * listener added or removed while an event is being delivered only affects later events, and
	 * no ConcurrentModificationException arises.
	 */
	private LanguageLogEventListenerInterface[] getLogListeners() {
		LanguageLogEventListenerInterface[] listeners = null;
		synchronized(_logListeners) {
			listeners = new LanguageLogEventListenerInterface[_logListeners.size()];
			// The array is already sized to the list, so toArray fills and returns that same
			// array; with no listeners it is empty and the dispatch loops do nothing.
			listeners = _logListeners.toArray(listeners);
		}
		return listeners;
	}

	public boolean addRemoteLanguageListener(final RemoteLanguageEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasAdded = false;

		if (null != listener) {
			synchronized(_remoteLanguageListeners) {
				wasAdded = _remoteLanguageListeners.add(listener);
			}
		}
		return wasAdded;
	}

	public boolean removeRemoteLanguageListener(final RemoteLanguageEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasRemoved = false;
		if (null != listener) {
			synchronized(_remoteLanguageListeners) {
				wasRemoved = _remoteLanguageListeners.remove(listener);
			}
		}
		return wasRemoved;
	}

	private RemoteLanguageEventListenerInterface[] getRemoteLanguageListeners() {
		RemoteLanguageEventListenerInterface[] listeners = null;
		synchronized(_remoteLanguageListeners) {
			listeners = new RemoteLanguageEventListenerInterface[_remoteLanguageListeners.size()];
			listeners = _remoteLanguageListeners.toArray(listeners);
		}
		return listeners;
	}

	public boolean addLanguageGlobalStatementListener(final LanguageGlobalStatementEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasAdded = false;

		if (null != listener) {
			synchronized(_languageGlobalStmtListeners) {
				wasAdded = _languageGlobalStmtListeners.add(listener);
			}
		}
		return wasAdded;
	}

	public boolean removeLanguageGlobalStatementListener(final LanguageGlobalStatementEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasRemoved = false;
		if (null != listener) {
			synchronized(_languageGlobalStmtListeners) {
				wasRemoved = _languageGlobalStmtListeners.remove(listener);
			}
		}
		return wasRemoved;
	}

	private LanguageGlobalStatementEventListenerInterface[] getLanguageGlobalStatementListeners() {
		LanguageGlobalStatementEventListenerInterface[] listeners = null;
		synchronized(_languageGlobalStmtListeners) {
			listeners = new LanguageGlobalStatementEventListenerInterface[_languageGlobalStmtListeners.size()];
			listeners = _languageGlobalStmtListeners.toArray(listeners);
		}
		return listeners;
	}

	@Override
	public void handleEvents(List<LanguageWorkspaceEvent> events) {
		for (final LanguageWorkspaceEvent event : events) {
			switch (event.getType()) {
			// Each cast relies on the service sending the subtype that matches the type code, and
			// a mismatch raises ClassCastException. DATASTEP_START, DATASTEP_COMPLETE and
			// STEP_ERROR need no cast because their handlers take the base event type.
			case ABORT_LIST_LINES:
				abortListLines((LanguageLogWorkspaceEvent)event);
				break;
			case ABORT_LOG_LINES:
				abortLogLines((LanguageLogWorkspaceEvent)event);
				break;
			case DATASTEP_COMPLETE:
				datastepComplete(event);
				break;
			case DATASTEP_START:
				datastepStart(event);
				break;
			case GLOBALSTMT_COMPLETE:
				globalStatementComplete((LanguageGlobalStatementWorkspaceEvent)event);
				break;
			case GLOBALSTMT_ERROR:
				globalStatementError((LanguageGlobalStatementWorkspaceEvent)event);
				break;
			case PROC_COMPLETE:
				procComplete((ProcLanguageWorkspaceEvent)event);
				break;
			case PROC_START:
				procStart((ProcLanguageWorkspaceEvent)event);
				break;
			case REMOTE_DATASTEP_COMPLETE:
				remoteDatastepComplete((RemoteLanguageWorkspaceEvent)event);
				break;
			case REMOTE_DATASTEP_START:
				remoteDatastepStart((RemoteLanguageWorkspaceEvent)event);
				break;
			case REMOTE_GLOBALSTMT_COMPLETE:
				remoteGlobalStatementComplete((RemoteLanguageGlobalStatementWorkspaceEvent)event);
				break;
			case REMOTE_GLOBALSTMT_ERROR:
				remoteGlobalStatementError((RemoteLanguageGlobalStatementWorkspaceEvent)event);
				break;
			case REMOTE_PROC_COMPLETE:
				remoteProcComplete((RemoteLanguageProcWorkspaceEvent)event);
				break;
			case REMOTE_PROC_START:
				remoteProcStart((RemoteLanguageProcWorkspaceEvent)event);
				break;
			case REMOTE_STEP_ERROR:
				remoteStepError((RemoteLanguageWorkspaceEvent)event);
				break;
			case STEP_ERROR:
				stepError(event);
				break;
			case STEP_LIST_LINES:
				stepListLines((LanguageLogWorkspaceEvent)event);
				break;
			case STEP_LOG_LINES:
				stepLogLines((LanguageLogWorkspaceEvent)event);
				break;
			case SUBMIT_COMPLETE:
				submitComplete((SubmitCompleteLanguageWorkspaceEvent)event);
				break;
			// Type codes with no handler here are silently skipped.
			default:
				break;
			}
		}
	}

	@Override
	public List<LanguageWorkspaceEvent> getEvents() {
		List<LanguageWorkspaceEvent> events = null;
		if (!isDestroyed() && null != _service) {
			try {
				events = _service.getLanguageEvents().getListOfEvents();
			} catch (GeneralServiceExceptionHolder e) {
				events = Collections.emptyList();
			}
		}
		// Covers both the skipped fetch and a service that returned null instead of a list.
		if (null == events) {
			events = Collections.emptyList();
		}
		return events;
	}

	/**
	 * Base step, proc and submit events use the inherited getListeners, not the three lists
	 * declared here.
	 */
	@Override
	public void datastepComplete(final LanguageWorkspaceEvent event) {
		for (final LanguageEventListenerInterface listener : getListeners()) {
			listener.datastepComplete(event);
		}
	}

	@Override
	public void datastepStart(final LanguageWorkspaceEvent event) {
		for (final LanguageEventListenerInterface listener : getListeners()) {
			listener.datastepStart(event);
		}
	}

	@Override
	public void stepError(final LanguageWorkspaceEvent event) {
		for (final LanguageEventListenerInterface listener : getListeners()) {
			listener.stepError(event);
		}
	}

	@Override
	public void procComplete(final ProcLanguageWorkspaceEvent event) {
		for (final LanguageEventListenerInterface listener : getListeners()) {
			listener.procComplete(event);
		}
	}

	@Override
	public void procStart(final ProcLanguageWorkspaceEvent event) {
		for (final LanguageEventListenerInterface listener : getListeners()) {
			listener.procStart(event);
		}
	}

	@Override
	public void submitComplete(final SubmitCompleteLanguageWorkspaceEvent event) {
		for (final LanguageEventListenerInterface listener : getListeners()) {
			listener.submitComplete(event);
		}
	}

	/**
	 * Global statement outcomes go only to the global statement listeners, not to the base
	 * listeners.
	 */
	@Override
	public void globalStatementError(LanguageGlobalStatementWorkspaceEvent event) {
		for (final LanguageGlobalStatementEventListenerInterface listener : getLanguageGlobalStatementListeners()) {
			listener.globalStatementError(event);
		}
	}

	@Override
	public void globalStatementComplete(LanguageGlobalStatementWorkspaceEvent event) {
		for (final LanguageGlobalStatementEventListenerInterface listener : getLanguageGlobalStatementListeners()) {
			listener.globalStatementComplete(event);
		}
	}

	/**
	 * The four log and list line events go to the log listener snapshot.
	 */
	@Override
	public void abortListLines(final LanguageLogWorkspaceEvent event) {
		for (final LanguageLogEventListenerInterface listener : getLogListeners()) {
			listener.abortListLines(event);
		}
	}

	@Override
	public void abortLogLines(final LanguageLogWorkspaceEvent event) {
		for (final LanguageLogEventListenerInterface listener : getLogListeners()) {
			listener.abortLogLines(event);
		}
	}

	@Override
	public void stepLogLines(final LanguageLogWorkspaceEvent event) {
		for (final LanguageLogEventListenerInterface listener : getLogListeners()) {
			listener.stepLogLines(event);
		}
	}

	@Override
	public void stepListLines(final LanguageLogWorkspaceEvent event) {
		for (final LanguageLogEventListenerInterface listener : getLogListeners()) {
			listener.stepListLines(event);
		}
	}

	/**
	 * All seven remote events, including remote global statement ones, go to the remote listeners
	 * rather than to the global statement list.
	 */
	@Override
	public void remoteProcComplete(final RemoteLanguageProcWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteProcComplete(event);
		}
	}

	@Override
	public void remoteProcStart(final RemoteLanguageProcWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteProcStart(event);
		}
	}

	@Override
	public void remoteDatastepComplete(RemoteLanguageWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteDatastepComplete(event);
		}
	}

	@Override
	public void remoteDatastepStart(RemoteLanguageWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteDatastepStart(event);
		}
	}

	@Override
	public void remoteStepError(RemoteLanguageWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteStepError(event);
		}
	}

	@Override
	public void remoteGlobalStatementError(RemoteLanguageGlobalStatementWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteGlobalStatementError(event);
		}
	}

	@Override
	public void remoteGlobalStatementComplete(RemoteLanguageGlobalStatementWorkspaceEvent event) {
		for (final RemoteLanguageEventListenerInterface listener : getRemoteLanguageListeners()) {
			listener.remoteGlobalStatementComplete(event);
		}
	}
}
