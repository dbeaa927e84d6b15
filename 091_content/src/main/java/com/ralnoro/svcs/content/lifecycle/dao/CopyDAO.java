package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;

/**
 * Copy DAO.
 */
public interface   CopyDAO
{
    /**
     * Returns TRUE if a given node can be copied or not. This method is called
     * when a copy request is issued, in order to ensure that the object
     * is valid to be copied.
     * @param node			Node to copy.
     * @param operation		Copy operation.
     * @return		TRUE if the object can be copied, FALSE if not.
     */
    public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException;
    
    /**
     * Copies an object to a new location.
	 * @param copyNode		Node to copy.
	 * @param operation		Copy operation.
	 * @return				Result of the copy operation.
	 */
    public CopyResult copyObject(CopyNode copyNode, CopyOperation operation) throws ContentException;
}
