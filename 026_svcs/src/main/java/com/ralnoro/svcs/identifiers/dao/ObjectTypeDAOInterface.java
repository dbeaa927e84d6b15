package com.ralnoro.svcs.identifiers.dao;

import com.ralnoro.svcs.identifiers.client.ObjectType;

import java.util.List;

/**
 * Retrieves object identifiers from the back-end store.
 * @see #getTypeName(long)
 * @see #getTypeIdentifier(String)
 */
public interface ObjectTypeDAOInterface 
{
    /**
     * @param name The name of the object to audit
     * @return ID of object (should not be negative)
     * @throws UnknownObjectTypeException If there is no object with the given name
     */
    public long getTypeIdentifier(final String name);
    
    /**
     * @param identifier of the object to audit
     * @return name of object (not null)
     * @throws UnknownObjectTypeException If there is no object with the given identifier
     */
    public String getTypeName(final long identifier);
    
    /**
     * @return a list of all available names
     */
    public List<String> getTypeNames();
    
    /**
     * Creates a new object type.
     * @param objectType Object type to create
     */
    public void create(final ObjectType objectType);
    
    /**
     * Updates an object type.
     * @param objectType Object type to update
     */
    public void update(final ObjectType objectType);
}
