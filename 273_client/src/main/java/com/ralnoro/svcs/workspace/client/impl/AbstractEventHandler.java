package com.ralnoro.svcs.workspace.client.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides an abstract base implementation of an {@link EventHandlerInterface}
 * that periodically receives events from a service and dispatches them
 * to one or more listeners.
 * <p>
 * This base implementation manages a list of listeners.  Listeners may be added to and
 * removed from the list using {@link #addListener} and {@link #removeListener}.  The
 * {@link #getListeners()} method provides access to a copy of this list.
 * Subclasses should implement the {@link #getEvents()} and {@link #handleEvents}
 * methods to poll for and dispatch events to the listeners.
 * 
 * @param <L> listener type
 * @param <E> event type
 * @param <S> service type
 */
public abstract class AbstractEventHandler<L, E, S> implements
		EventHandlerInterface<L, E, S>, Runnable {

	/**
	 * Holds list of listeners; never null
	 */
	private final List<L> _listeners = new ArrayList<L>(5);
	
	/**
	 * Holds default polling interval of 5000 msec
	 */
	private final static long POLL_INTERVAL_5000_MSEC = 5000;
	
	/**
	 * Holds polling interval
	 */
	private long _pollIntervalMSEC = POLL_INTERVAL_5000_MSEC;

	/**
	 * true if {@link #destroy()} has been called; otherwise, false
	 */
	private volatile boolean _isDestroyed;

	/**
	 * A reference to the service
	 */
	protected S _service;

	/**
	 * Returns the polling interval for retrieving events from the service.
	 * <p>
	 * The polling interval defaults to 5000 msec.
	 * </p>
	 * 
	 * @return the polling interval (msec)
	 * 
	 * @see #setPollInterval(long)
	 */
	public long getPollInterval() {
		return _pollIntervalMSEC;
	}

	/**
	 * Sets the polling <code>pollIntervalMsec</code> in msec for retrieving
	 * events from the service; it must be greater than zero msec.
	 * 
	 * @param pollIntervalMsec the polling interval
	 * 
	 * @throws IllegalArgumentException if <code>pollIntervalMsec</code> is equal
	 *         to or less than zero
	 *
	 * @see #getPollInterval()
	 */
	public void setPollInterval(final long pollIntervalMsec) {
		// Zero is rejected because run() would then poll with no pause. A negative value would
		// make Thread.sleep throw IllegalArgumentException out of run().
		if (pollIntervalMsec <= 0) {
			throw new IllegalArgumentException("The polling interval must be greater than 0 msec.");
		}
		_pollIntervalMSEC = pollIntervalMsec;
	}
	
	/**
	 * Returns true if {@link #destroy()} has been called; otherwise,
	 * false.
	 * 
	 * @return the state of this handler
	 */
	public boolean isDestroyed() {
		return _isDestroyed;
	}	

	/*
	 * Destroys this instance by removing all the underlying listeners.
	 * This method should be invoked when this instance is no longer
	 * being used (i.e., will no longer receive events from the service).
	 * <p>
	 * Attempts to {@link #addListener} or {@link #removeListener} to/from
	 * this instance will result in an {@link IllegalStateException}.
	 */
	public void destroy() {
		// The flag is set before the listeners are cleared, so verifyNotDestroyed rejects later
		// adds and removes.
		_isDestroyed = true;
		synchronized(_listeners) {
			_listeners.clear();
		}
	}
	
	/**
	 * The loop ends only after destroy(), and it checks once per cycle. One more poll and dispatch
	 * can follow a destroy() call. An interrupt only cuts the sleep short, and polling resumes.
	 * Any other exception from getEvents or handleEvents ends run().
	 */
	public void run() {
		while(! isDestroyed()) {
			try {
				// Whatever getEvents returns goes straight to handleEvents, so a subclass whose
				// handleEvents iterates must never get null from getEvents.
				handleEvents(getEvents());
				Thread.sleep(getPollInterval());
			}
			catch(InterruptedException e) {
				// do nothing
			}
		}
	}

	protected List<L> getListeners() {
		// return a copy of the internal listeners
		List<L> listeners = null;
		synchronized(_listeners) {
			// The copy is taken under the lock so dispatch can iterate without holding it.
			// Listeners may then add or remove listeners during a callback.
			listeners = new ArrayList<L>(_listeners);
		}
		return listeners;
	}
	
	/*
	 * Gets the available events from the service.
	 * <p>Module developers should implement this method
	 * to retrieve the relevant events from the service.
	 */
	public abstract List<E> getEvents();

	/*
	 * Dispatches the specified <code>events</code> to the listeners.
	 * Module developers should implement this method to dispatch
	 * the relevant events to the listeners.
	 */
	public abstract void handleEvents(final List<E> events);
	
	/**
	 * Sets the service to use to query the events;
	 * Module developers should use the typed {@link #_service}
	 * instance in their {@link #getEvents()} implementation.
	 * 
	 * @param service the service to query for events
	 * 
	 * @see EventHandlerInterface#setService(java.lang.Object)
	 */
	public final void setService(final S service) {
		this._service = service;
	}	
	
	/*
	 * Adds the listener to receive events.
	 */
	public boolean addListener(final L listener) {
		// The destroyed check comes first, so even a null listener throws after destroy().
		verifyNotDestroyed();
		boolean wasAdded = false;
		// A null listener is ignored and false is returned. The list allows duplicates, so a
		// listener added twice gets each event twice, and each remove takes away only one
		// occurrence.
		if (null != listener) {
			synchronized(_listeners) {
				wasAdded = _listeners.add(listener);
			}
		}
		return wasAdded;
	}

	/*
	 * Removes the listener from receiving events.
	 * There is no guarantee that this <code>listener</code>
	 * will stop receiving events.
	 */
	public boolean removeListener(final L listener) {
		verifyNotDestroyed();
		boolean wasRemoved = false;
		if (null != listener) {
			synchronized(_listeners) {
				wasRemoved = _listeners.remove(listener);
			}
		}
		return wasRemoved;
	}

	/**
	 * Verifies that {@link #destroy()} has not been called.
	 * 
	 * @throws IllegalStateException if <code>destroy</code> has been called
	 */
	protected void verifyNotDestroyed() {
		if (_isDestroyed) {
			throw new IllegalStateException("This object has been destroyed.");
		}
	}
}
