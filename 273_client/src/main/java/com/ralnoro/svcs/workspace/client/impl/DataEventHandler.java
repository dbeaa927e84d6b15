package com.ralnoro.svcs.workspace.client.impl;

import com.ralnoro.svcs.workspace.client.DataEventListenerInterface;
import com.ralnoro.svcs.workspace.client.DataMemberEventListenerInterface;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.DataMemberWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.DataWorkspaceEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides a default implementation of a {@link DataEventListenerInterface} and
 * {@link DataMemberEventListenerInterface} that polls the {@link DataServiceInterface}
 * for available {@link DataWorkspaceEvent}s and dispatches those events to the
 * {@link DataEventListenerInterface}s and/or {@link DataMemberEventListenerInterface}s.
 * 
 */
public class DataEventHandler extends
		AbstractEventHandler<DataEventListenerInterface, DataWorkspaceEvent, DataServiceInterface> 
		implements
			DataEventListenerInterface,
			DataMemberEventListenerInterface {
	
	/**
	 * Holds a list of member listeners; never null
	 */
	private final List<DataMemberEventListenerInterface> _memberListeners = 
		new ArrayList<DataMemberEventListenerInterface>(5);

	/**
	 * Member listeners follow the same rules as addListener but live in their own list with their
	 * own lock.
	 */
	public boolean addMemberListener(final DataMemberEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasAdded = false;
		if (null != listener) {
			synchronized(_memberListeners) {
				wasAdded = _memberListeners.add(listener);
			}
		}
		return wasAdded;
	}

	public boolean removeMemberListener(final DataMemberEventListenerInterface listener) {
		verifyNotDestroyed();
		boolean wasRemoved = false;
		if (null != listener) {
			synchronized(_memberListeners) {
				wasRemoved = _memberListeners.remove(listener);
			}
		}
		return wasRemoved;
	}

	/*
	 * Dispatches the given <code>events</code> to the underlying listeners.
	 * 
	 * @see com.ralnoro.svcs.workspace.client.impl.AbstractEventHandler#handleEvents(java.util.List)
	 */
	public void handleEvents(final List<DataWorkspaceEvent> list) {
		// loop through events, dispatch each
		for(DataWorkspaceEvent event : list) {
			// A null list throws NullPointerException, although getEvents here never returns null.
			// Events of a MEMBER_ type must be DataMemberWorkspaceEvent instances, or the cast
			// throws. Types not listed are dropped silently.
			switch(event.getType()) {
				case LIBRARY_ASSIGN:
					// dispatch the "library assigned" event...
					libraryAssign(event);
					break;
				case LIBRARY_DEASSIGN:
					// dispatch the "library deassigned" event...
					libraryDeassign(event);
					break;
				case MEMBER_CREATE:
					// dispatch the "member created" event...
					memberCreate((DataMemberWorkspaceEvent)event);
					break;
				case MEMBER_DELETE:
					memberDelete((DataMemberWorkspaceEvent)event);
					break;
				case MEMBER_RENAME:
					memberRename((DataMemberWorkspaceEvent)event);
					break;
				case MEMBER_REPLACE:
					memberReplace((DataMemberWorkspaceEvent)event);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Returns an array representation to the currently registered
	 * {@link #_memberListeners data member listeners}.
	 * 
	 * @return the array representation of the data member listeners
	 */
	private DataMemberEventListenerInterface[] getMemberListeners() {
		DataMemberEventListenerInterface[] listeners = null;
		synchronized (_memberListeners) {
			// The array is sized under the lock, so toArray fills it in place and gives a snapshot
			// for dispatch outside the lock.
			listeners = new DataMemberEventListenerInterface[_memberListeners
					.size()];
			listeners = _memberListeners.toArray(listeners);
		}
		return listeners;
	}

	@Override
	/*
	 * Gets the available events from the {@link #_service server}.
	 * 
	 * @see com.ralnoro.svcs.workspace.client.impl.AbstractEventHandler#getEvents()
	 */
	public List<DataWorkspaceEvent> getEvents() {
		
		List<DataWorkspaceEvent> events = null;
		
		// No service call is made after destroy() or before setService().
		boolean isServiceAvailable = !isDestroyed() && null != _service; 
		if (isServiceAvailable) {
			try {
				events = _service.getDataEvents().getListOfEvents();
			}
			// ignore the exception and report no events
			catch(GeneralServiceExceptionHolder e) {
				// A service failure is reported as no events, so the polling loop continues at the
				// next interval.
				events = Collections.emptyList();
			}
		}
		// if events is still null, return an empty list
		if (null == events) {
			// This also covers a service that returns null, so callers always get a non-null list.
			events = Collections.emptyList();
		}
		return events;
	}

	/*
	 * Destroys this instance by removing all the underlying listeners.
	 * This method should be invoked when this instance is no longer
	 * being used (i.e., will no longer receive events from the service).
	 * <p>
	 * Attempts to {@link #addListener} or {@link #removeListener} or
	 * add member listeners via {@link #addMemberListener} or remove member
	 * listeners via {@link #removeMemberListener} will result in an
	 * {@link IllegalStateException}. 
	 */
	@Override
	public void destroy() {
		// The finally block clears the member listeners even if the base destroy throws.
		try {
			super.destroy();
		}
		finally {
			synchronized (_memberListeners) {
				_memberListeners.clear();
			}
		}
	}

	/**
	 * Library events go only to listeners added through addListener, and member events go only to
	 * those added through addMemberListener. An object that implements both interfaces must
	 * register twice to get both kinds.
	 */
	public void libraryAssign(final DataWorkspaceEvent event) {
		// dispatch the library assigned event to all listeners...
		for (DataEventListenerInterface listener : getListeners()) {
			// Listeners run on the polling thread. An exception from one listener skips the rest
			// and propagates out of handleEvents, which ends run().
			listener.libraryAssign(event);
		}
	}

	public void libraryDeassign(final DataWorkspaceEvent event) {
		// dispatch the library deassigned event to all listeners...
		for (DataEventListenerInterface listener : getListeners()) {
			listener.libraryDeassign(event);
		}
	}

	public void memberCreate(final DataMemberWorkspaceEvent event) {
		// dispatch the member created event to all listeners...
		for (DataMemberEventListenerInterface listener : getMemberListeners()) {
			listener.memberCreate(event);
		}
	}

	public void memberDelete(final DataMemberWorkspaceEvent event) {
		// dispatch the member deleted event to all listeners...
		for (DataMemberEventListenerInterface listener : getMemberListeners()) {
			listener.memberDelete(event);
		}
	}

	public void memberRename(final DataMemberWorkspaceEvent event) {
		// dispatch the member renamed event to all listeners...
		for (DataMemberEventListenerInterface listener : getMemberListeners()) {
			listener.memberRename(event);
		}
	}

	public void memberReplace(final DataMemberWorkspaceEvent event) {
		// dispatch the member replaced event to all listeners...
		for (DataMemberEventListenerInterface listener : getMemberListeners()) {
			listener.memberReplace(event);
		}
	}
}
