package com.ralnoro.svcs.identifiers.client;

import java.util.List;

/**
 * Maps action type names to their identifiers and back.
 */
public interface ActionTypeIdentifierServiceInterface
{
    /**
     * @param name the name of the action
     * @return its identifier
     * @throws UnknownActionTypeException if there is no action with the name
     */
    long getTypeIdentifier(String name);

    /**
     * @param identifier the identifier of the action
     * @return its name
     * @throws UnknownActionTypeException if there is no action with the identifier
     */
    String getTypeName(long identifier);

    /** @return the names of all action types */
    List<String> getTypeNames();

    /** Creates an action type. */
    void create(ActionType actionType);
}
