package com.ralnoro.svcs.identifiers.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.identifiers.client.ActionType;
import com.ralnoro.svcs.identifiers.client.ActionTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.dao.ActionTypeDAOInterface;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the action service.
 */
@Publishable
@Transactional(propagation=Propagation.NOT_SUPPORTED)
public class ActionTypeIdentifierService implements ActionTypeIdentifierServiceInterface
{
    /**
     * DAO for retrieving type information from a database
     */
    private ActionTypeDAOInterface dao;

    /**
     * Sets the DAO to use to query for action type information.
     * 
     * @param dao DAO to use
     */
    @Autowired
    public void setActionTypeDAO(final ActionTypeDAOInterface dao)
    {
        // Set once by Spring; every method below fails with NullPointerException until then.
        this.dao = dao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getTypeIdentifier(final String name)
    {
        return dao.getTypeIdentifier(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeName(final long identifier)
    {
        return dao.getTypeName(identifier);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getTypeNames()
    {
        return dao.getTypeNames();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void create(ActionType actionType) 
    {
        // Unlike object types, creating an action type evicts no cache.
        dao.create(actionType);
    }
}
