/*
 * Serves DAOs from a name-keyed map injected by the container, returning null when no entry
 * matches a name or class.
 */
package com.ralnoro.svcs.identity.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

public class MultiIdentityDAOHolder<T extends IdentityDAO> implements IdentityDAOHolder<T> {
    private Map<String, T> cache;

    @Required
    public void setIdentityDAOCache(Map<String, T> cache) {
        this.cache = cache;
    }

    @Override
    public T getIdentityDAO(String name) {
        return cache.get(name);
    }

    @Override
	public T getIdentityDAO(Class<T> daoType) {
		for (T dao : cache.values()) {
			// Matches the exact runtime class, not subclasses; the first hit in the map's
			// iteration order wins.
			if (daoType.equals(dao.getClass())) {
				return dao;
			}
		}
		return null;
	}

	@Override
    public List<T> getIdentityDAOs() {
        return new ArrayList<T>(cache.values());
    }
}
