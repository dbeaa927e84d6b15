/*
 * Looks up identity DAOs of one kind by name, by class, or all together.
 */
package com.ralnoro.svcs.identity.dao;

import java.util.List;

public interface IdentityDAOHolder<T extends IdentityDAO> {
    T getIdentityDAO(String name);

    T getIdentityDAO(Class<T> daoType);

    List<T> getIdentityDAOs();
}
