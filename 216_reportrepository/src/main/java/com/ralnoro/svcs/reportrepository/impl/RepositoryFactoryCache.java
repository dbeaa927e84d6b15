package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepositoryFactoryCache {

	/**
	 * 50 is only the initial capacity. The map grows without limit until entries are removed.
	 */
	private Map<String, RepositoryFactory> cache = new ConcurrentHashMap<String, RepositoryFactory>(50);

	/**
	 * The local session each cached factory was made for, by the same key.
	 */
	private Map<String, SessionContextInterface> sessions = new ConcurrentHashMap<String, SessionContextInterface>(50);

	public synchronized RepositoryFactory get(String key, SessionContextInterface localSessionContext)
			throws RepositoryException {
		// Lookup and insert run under the instance lock, so only one factory is built per key.
		// Once a key is cached, the context
		// passed on later calls is not used.
		RepositoryFactory reposFactory = cache.get(key);
		if (reposFactory == null) {
			reposFactory = new RepositoryFactory(localSessionContext);
			cache.put(key, reposFactory);
			sessions.put(key, localSessionContext);
		}
		return reposFactory;
	}

	public void remove(String key) {
		cache.remove(key);
		sessions.remove(key);
	}

	/**
	 * Drops the factories made for the given session, found by its entity key.
	 */
	public synchronized void remove(SessionContextInterface sessionContext) throws RemoteException {
		String entityKey = sessionContext.getEntityKey();
		for (Map.Entry<String, SessionContextInterface> entry : sessions.entrySet()) {
			if (entityKey.equals(entry.getValue().getEntityKey())) {
				remove(entry.getKey());
			}
		}
	}

}
