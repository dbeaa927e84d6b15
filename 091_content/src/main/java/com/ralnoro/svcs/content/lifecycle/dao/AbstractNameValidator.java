package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;

/**
 * An empty implementation of <code>NameValidator</code>. All member functions
 * return immediate values. No name checking is done, and extensions are not
 * supported.
 */
public class AbstractNameValidator implements NameValidator
{
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.lifecycle.dao.NameValidator#isValidName(java.lang.String, com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode, com.ralnoro.svcs.content.lifecycle.client.ContentOperation)
     */
    public <T extends TargetTransportNode> boolean isValidName(String name, T node,  ContentOperation<T> operation)
	{
		// Every name is accepted, so a caller never gets a rejection from this class.
		return true;
	}
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.lifecycle.dao.NameValidator#generateNewName(java.lang.String)
     */
    public String generateNewName(String name)
	{
		// The name comes back unchanged, so a null name stays null.
		return name;
	}
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.lifecycle.dao.NameValidator#areExtensionsSupported()
     */
    public boolean areExtensionsSupported()
	{
		return false;
	}
}
