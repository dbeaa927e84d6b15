package com.ralnoro.svcs.resource.platform.identity.dao;

import com.ralnoro.svcs.common.client.dao.ContentObjectDAO;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;

/**
 * A specialized ContentObjectDAO for UserGroup objects. 
 * 
 */
public interface UserGroupDAO extends ContentObjectDAO<UserGroup>
{
    /**
     * Retrieves a userGroup from client side metadata.
     * 
     * @param name       The name of a userGroup 
     * 
     * @return the userGroup with that name
     */
    public UserGroup getUserGroupByName(String name);
}
