package com.ralnoro.svcs.identifiers.dao;

import com.ralnoro.svcs.identifiers.client.ActionType;

import java.util.List;

/**
 * Interface to retrieve action type metadata.
 * APIs are similar to ObjectTypeDAOInterface.
 */
public interface ActionTypeDAOInterface 
{
    /**
     * @param name The name of the action being audited
     * @return ID of object (should not be negative)
     * @throws UnknownActionTypeException if there is no object with the given name
     */
    public long getTypeIdentifier(final String name);
    
    /**
     * @param identifier of the action being audited
     * @return name of action (not null)
     * @throws UnknownActionTypeException if there is no object with the given identifier
     */
    public String getTypeName(final long identifier);
    
    /**
     * @return a list of all available names
     */
    public List<String> getTypeNames();
    
    /**
     * Creates a new action type.
     * @param actionType actionType to create
     */
    public void create(final ActionType actionType);
}
