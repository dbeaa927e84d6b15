package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepositoryFactoryCache {

	/**
	 * 50 is only the initial capacity. The map grows without limit until entries are removed.
	 */
	private Map<String, RepositoryFactory> cache = new ConcurrentHashMap<String, RepositoryFactory>(50);

	public synchronized RepositoryFactory get(String key, SessionContextInterface localSessionContext)
			throws RepositoryException {
		// Lookup and insert run under the instance lock, so only one factory is built per key.
		// Once a key is cached, the context
		// passed on later calls is not used.
		RepositoryFactory reposFactory = cache.get(key);
		if (reposFactory == null) {
			reposFactory = new RepositoryFactory(localSessionContext);
			cache.put(key, reposFactory);
		}
		return reposFactory;
	}

	public void remove(String key) {
		cache.remove(key);
	}

}
