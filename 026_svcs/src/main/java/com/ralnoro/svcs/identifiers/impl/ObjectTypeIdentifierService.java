/*
 * Delegates object type lookups and writes to an injected ObjectTypeDAOInterface. Propagation
 * NOT_SUPPORTED makes Spring suspend any caller transaction, so each DAO call runs without one.
 * The create and update methods clear every entry of two named caches, so data cached under those
 * names elsewhere is reloaded after a write. The read methods carry no cache annotations, and
 * setObjectTypeDAO must run before any other call.
 */
package com.ralnoro.svcs.identifiers.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.identifiers.client.ObjectType;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.dao.ObjectTypeDAOInterface;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * A wrapper-service for creating, retrieving, and updating object types.
 *
 */
@Publishable
@Transactional(propagation=Propagation.NOT_SUPPORTED)
public class ObjectTypeIdentifierService implements ObjectTypeIdentifierServiceInterface
{
    /**
     * Cache name.
     */
    private static final String IDENTIFIER_SERVICE_CACHE = "com.ralnoro.svcs.content.objecttype.client.ObjectTypeServiceCache";

    /**
     * Cache name.
     */
    private static final String IDENTIFIER_SERVICE_UI_CACHE = "com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIServiceCache";

    /**
     * DAO for retrieving type information from a database
     */
    private ObjectTypeDAOInterface dao;
    
    /**
     * Sets the DAO to use to query for object type information.
     * 
     * @param dao DAO to use
     */
    @Autowired
    public void setObjectTypeDAO(final ObjectTypeDAOInterface dao)
    {
        // Spring calls this setter during wiring; until then the field is null.
        this.dao = dao;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public long getTypeIdentifier(final String name)
    {
        // UnknownObjectTypeException from the DAO passes through unchanged.
        return dao.getTypeIdentifier(name);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeName(final long identifier)
    {
        // A missing id surfaces as UnknownObjectTypeException from the DAO.
        return dao.getTypeName(identifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getTypeNames()
    {
        // The DAO's list is returned as is.
        return dao.getTypeNames();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    @CacheEvict(value = {IDENTIFIER_SERVICE_CACHE, IDENTIFIER_SERVICE_UI_CACHE}, allEntries=true)
    public void create(ObjectType objectType) 
    {
        // Eviction runs after a successful insert; if the insert throws, the caches are left
        // untouched.
        dao.create(objectType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CacheEvict(value = {IDENTIFIER_SERVICE_CACHE, IDENTIFIER_SERVICE_UI_CACHE}, allEntries=true)
    public void update(ObjectType objectType)
    {
        // Both whole caches are cleared after a successful update, whichever entry changed.
        dao.update(objectType);
    }
}
