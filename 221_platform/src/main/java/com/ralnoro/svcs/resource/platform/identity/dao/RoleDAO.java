package com.ralnoro.svcs.resource.platform.identity.dao;

import com.ralnoro.svcs.common.client.dao.ContentObjectDAO;
import com.ralnoro.svcs.resource.platform.identity.client.Role;

/**
 * A specialized ContentObjectDAO for Role objects. 
 * 
 */
public interface RoleDAO extends ContentObjectDAO<Role>
{
    /**
     * Retrieves a role from client side metadata.
     * 
     * @param name       The name of a role 
     * 
     * @return the role with that name
     */
    public Role getRoleByName(String name);
}
