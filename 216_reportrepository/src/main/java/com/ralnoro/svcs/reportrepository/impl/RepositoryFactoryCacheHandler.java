/*
 * Listens over RMI for session-context state changes. When an event reports state 2, it removes
 * the factory cached under that session's entity key. The map it removes from is the one passed to
 * the constructor; the handler keeps that reference rather than a copy, so removals show up for
 * whoever else holds the map.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.services.session.RemoteSessionContextStateChangedListener;
import com.ralnoro.services.session.SessionContextStateChangedEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Map;

class RepositoryFactoryCacheHandler extends UnicastRemoteObject implements
		RemoteSessionContextStateChangedListener {

	private static final long serialVersionUID = 1L;
	private Map<String, RepositoryFactory> cache;

	public RepositoryFactoryCacheHandler(Map<String, RepositoryFactory> cache)
			throws RemoteException {
		super();
		this.cache = cache;
	}

	public void contextStateChanged(SessionContextStateChangedEvent event)
			throws RemoteException {
		if (2 == event.getStateChange()) {
			AccessController.doPrivileged(new PrivilegedAction<Object>() {
				public Object run() {
					try {
						// The removal runs inside doPrivileged. run can't throw checked
						// exceptions, so a RemoteException from reading the entity key is rethrown
						// as IllegalStateException.
						cache.remove(event.getSessionContext().getEntityKey());
					} catch (RemoteException e) {
						throw new IllegalStateException(e);
					}
					return null;
				}
			});
		}
	}
}
