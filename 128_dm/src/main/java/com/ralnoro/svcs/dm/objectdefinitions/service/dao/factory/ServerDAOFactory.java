package com.ralnoro.svcs.dm.objectdefinitions.service.dao.factory;

import com.ralnoro.svcs.dm.objectdefinitions.service.dao.IServerDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the Root DAOFactory for all IPersitableObject instances in the metadata service
 */
public class ServerDAOFactory implements IServerDAOFactory
{
    private static Logger                             logger            =
                                                                                LoggerFactory.getLogger(ServerDAOFactory.class);

    private Map<String, IServerDAO>                   _serverDAOBeans;

    /**
     * Each injection rebuilds the type map straight away, so later lookups scan the DAOs of the
     * latest injected map.
     */
    @Resource
    public void setServerDAOBeans(Map<String, IServerDAO> value)
    {
        _serverDAOBeans = value;
        populateTypeMap(_serverDAOBeans);
    }

    public Map<String, IServerDAO> getServerDAOBeans()
    {
        return _serverDAOBeans;
    }

    /**
     * Map that can produce a factory for the IPersistableObject type produced
     */
    private Map<Class<?>, IServerDAO>                    _serverDAOTypeMap = new HashMap<>();
    /**
     * Filled on the first lookup of a type; later lookups of that type return the stored list
     * without rescanning.
     */
    private Map<Class<?>, List<IServerDAO>> _typeToFactoryListCache = new HashMap<>();

    @Override
    public List<IServerDAO> getServerDAOs(Class<?> serverType)
    {
        /* Short-Curcuit the return if no object to get classes for */
        if (serverType == null)
        {
            logger.warn("returning null since the provided serverType class was null");
            // Callers must handle null here, while findApplicableDAOs returns an empty list for a
            // null type.
            return null;
        }

        /* return a cached value if possible */
        List<IServerDAO> daos = this._typeToFactoryListCache.get(serverType);
        if (daos != null)
        {
            logger.debug("returning a cached list of ServerDAOs for {}", serverType.getName());
            // Every caller gets the same list instance for a type, so changes a caller makes to it
            // show up in later results.
            return daos;
        }

        /* process the defined DAOs now and put the result in the model map for caching */
        daos = findApplicableDAOs(serverType);
        // Empty results are cached too, so a type with no matching DAO is not rescanned.
        _typeToFactoryListCache.put(serverType, daos);
        return daos;
    }

    /**
     * Collects the registered DAOs that are compatible with the given type.
     *
     * @param type server type
     * @return the compatible DAOs, empty if type is null
     */
    protected List<IServerDAO> findApplicableDAOs(Class<?> type)
    {
        if (type == null) return Collections.EMPTY_LIST;

        logger.debug("Finding applicable DAO factories for type {}", type.getName());
        List<IServerDAO> daos = new ArrayList<IServerDAO>();

        Class<?> daoClass;
        IServerDAO dao;
        // The key only filters out incomplete entries; matching uses each DAO's isTypeCompatible,
        // not key equality. Result order follows HashMap iteration and is unspecified.
        for (Entry<Class<?>, IServerDAO> entry : this._serverDAOTypeMap.entrySet())
        {
            /* skip null or incomplete pairs */
            daoClass = entry.getKey();
            if (daoClass == null) continue;

            dao = entry.getValue();
            if ( dao == null ) continue;

            /* found something that can do the trick, populate */
            if (dao.isTypeCompatible(type))
            {
                daos.add(dao);
            }
        }

        logger.debug("found {} applicable daos", daos.size());
        return daos;
    }

    /**
     * Rebuilds the map from server type to the DAO producing it.
     */
    protected void populateTypeMap(Map<String, IServerDAO> daos)
    {
        // Clearing first ensures DAOs absent from the new map stop being returned by later scans.
        _serverDAOTypeMap.clear();
        _typeToFactoryListCache.clear();

        Class<?> daoClass;
        IServerDAO dao;

        /* iterate over all Spring defined factories */
        for (Entry<String, IServerDAO> entry : daos.entrySet())
        {
            /* No point if something is missing */
            if (entry == null) continue;
            dao = entry.getValue();
            if (dao == null) continue;
            daoClass = dao.getServerType();
            // DAOs that report no server type are never registered and so are never found.
            if (daoClass == null) continue;

            /* Lets protect from double definition since this is unintentional */
            if (_serverDAOTypeMap.containsKey(daoClass))
            {
                // Only a warning is logged; the DAO later in the map's iteration order replaces
                // the earlier one for this type.
                logger.warn("Multiple factories defined that produce type {}. This is unlikely intentional as factory selection will be indeterminate.", daoClass.getName());
            }

            // lastly add the factory to the map
            _serverDAOTypeMap.put(daoClass, dao);
        }
    }
}
