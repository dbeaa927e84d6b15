package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

/**
 * Prepared Statement Predicate Factory Interface. 
 */
public interface IPredicateFactory
{

    /**
     * Create a predicate string for use in a query.
     *
     * @return {@link String} representing the predicate to use
     * @throws Exception the exception
     */
    public String create() throws Exception;

}
