package com.ralnoro.svcs.dm.objectdefinitions.service.dao.factory;

import com.ralnoro.svcs.dm.objectdefinitions.service.dao.IServerDAO;

import java.util.List;

/**
 * Looks up the registered DAOs whose isTypeCompatible check accepts a given server type.
 */
public interface IServerDAOFactory
{
    /**
     * Method that returns all IServerDAO classes that can return factories that
     * can produce objects of the given type.
     *
     * @param type server type to look up
     * @return the compatible DAOs
     */
    List<IServerDAO> getServerDAOs(Class<?> type);
}
