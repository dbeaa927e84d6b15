package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;

/**
 * Generic interface for objects responsible for determining the validity of a node's name.
 */
public interface NameValidator 
{
    /**
     * Determines whether or not the supplied name is acceptable in the context of the supplied import node and import operation.
     * @param name       Name to validate.
     * @param node       Transport node to which name will be applied.
     * @param operation  Operation providing context of transport.
     * @return           True if the name is valid.
     */
	public <T extends TargetTransportNode> boolean isValidName(String name, T node, ContentOperation<T> operation);
    
    /**
     * Creates a valid name for an object.
     * @param name Original name.
     * @return Generated new name.
     */
    public String generateNewName(String name);
    
    /**
     * Determines whether or not extensions are appended past the object name.
     * @return True if the content type allows object names that can have private extensions.
     */
    public boolean areExtensionsSupported();
}
