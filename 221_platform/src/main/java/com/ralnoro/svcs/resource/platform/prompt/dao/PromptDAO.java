package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * Deletion contract for prompt objects, addressed by ObjectIdentity.
 */
public interface PromptDAO {

    /**
     * Deletes the object specified by identity
     * @param identity ObjectIdentity of the object to be deleted
     */
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException;

}
