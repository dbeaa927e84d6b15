/*
 * Wraps one DAO and returns it for every name; setIdentityDAO must run before any lookup.
 */
package com.ralnoro.svcs.identity.dao;

import java.util.Arrays;
import java.util.List;

public class SingleIdentityDAOHolder<T extends IdentityDAO> implements IdentityDAOHolder<T> {
    private T dao;

    public void setIdentityDAO(T dao) {
        this.dao = dao;
    }

    @Override
    public T getIdentityDAO(String name) {
        return dao;
    }

    @Override
	public T getIdentityDAO(Class<T> daoType) {
		// Exact class match; on mismatch it throws IllegalStateException instead of returning null
		// as the map-based holder does.
		if (daoType.equals(dao.getClass())) {
			return dao;
		}
		throw new IllegalStateException("Invalid DAO class: " + daoType.getName());
	}

	@Override
    public List<T> getIdentityDAOs() {
        return Arrays.asList(dao);
    }
}
