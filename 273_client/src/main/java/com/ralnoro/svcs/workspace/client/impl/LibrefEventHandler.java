/*
 * Fetches library member events from the service and forwards each one to every listener in the
 * inherited listener list.
 */
package com.ralnoro.svcs.workspace.client.impl;

import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LibrefEventListenerInterface;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEvent;

import java.util.Collections;
import java.util.List;

public class LibrefEventHandler extends AbstractEventHandler<LibrefEventListenerInterface, LibrefWorkspaceEvent, LibrefServiceInterface>
implements LibrefEventListenerInterface {

	@Override
	public void handleEvents(List<LibrefWorkspaceEvent> events) {
		for (final LibrefWorkspaceEvent event : events) {
			switch(event.getType()) {
			case MEMBER_CREATE:
				memberCreate(event);
				break;
			case MEMBER_DELETE:
				memberDelete(event);
				break;
			case MEMBER_RENAME:
				memberRename(event);
				break;
			case MEMBER_REPLACE:
				memberReplace(event);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public List<LibrefWorkspaceEvent> getEvents() {
		List<LibrefWorkspaceEvent> events = null;
		if (!isDestroyed() && null != _service) {
			try {
				events = _service.getLibrefEvents().getListOfEvents();
			} catch (GeneralServiceExceptionHolder e) {
				events = Collections.emptyList();
			}
		}
		if (null == events) {
			events = Collections.emptyList();
		}
		return events;
	}

	@Override
	public void memberCreate(final LibrefWorkspaceEvent event) {
		for (final LibrefEventListenerInterface listener : getListeners()) {
			listener.memberCreate(event);
		}
	}

	@Override
	public void memberDelete(final LibrefWorkspaceEvent event) {
		for (final LibrefEventListenerInterface listener : getListeners()) {
			listener.memberDelete(event);
		}
	}

	@Override
	public void memberRename(final LibrefWorkspaceEvent event) {
		for (final LibrefEventListenerInterface listener : getListeners()) {
			listener.memberRename(event);
		}
	}

	@Override
	public void memberReplace(final LibrefWorkspaceEvent event) {
		for (final LibrefEventListenerInterface listener : getListeners()) {
			listener.memberReplace(event);
		}
	}
}
