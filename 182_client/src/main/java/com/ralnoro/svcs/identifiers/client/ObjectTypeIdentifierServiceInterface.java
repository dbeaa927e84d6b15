package com.ralnoro.svcs.identifiers.client;

import java.util.List;

/**
 * Maps object type names to their identifiers and back.
 */
public interface ObjectTypeIdentifierServiceInterface
{
    /**
     * @param name the name of the object type
     * @return its identifier
     * @throws UnknownObjectTypeException if there is no object type with the name
     */
    long getTypeIdentifier(String name);

    /**
     * @param identifier the identifier of the object type
     * @return its name
     * @throws UnknownObjectTypeException if there is no object type with the identifier
     */
    String getTypeName(long identifier);

    /** @return the names of all object types */
    List<String> getTypeNames();

    /** Creates an object type. */
    void create(ObjectType objectType);

    /** Updates an object type. */
    void update(ObjectType objectType);
}
