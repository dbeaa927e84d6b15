package com.ralnoro.svcs.authentication.jaas;

import com.ralnoro.services.security.login.PFSPrincipalInterface;

/**
 * This interface defines a role principal. 
 *
 */
public interface RolePrincipal extends PFSPrincipalInterface{

}
