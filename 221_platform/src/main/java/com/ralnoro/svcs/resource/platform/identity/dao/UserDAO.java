package com.ralnoro.svcs.resource.platform.identity.dao;

import com.ralnoro.svcs.common.client.dao.ContentObjectDAO;
import com.ralnoro.svcs.resource.platform.identity.client.User;

/**
 * A specialized ContentObjectDAO for User objects. 
 * 
 */
public interface UserDAO 
    extends ContentObjectDAO<User>
{    
    /**
     * Retrieves a user from client side metadata.
     * 
     * @param name       The name of a user 
     * 
     * @return the user with that name
     */
    public User getUserByName(String name);

}
