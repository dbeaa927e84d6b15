package com.ralnoro.svcs.authentication.jaas;

import com.ralnoro.services.security.login.PFSPrincipalInterface;

/**
 * This interface defines a group principal. 
 *
 */
public interface GroupPrincipal extends PFSPrincipalInterface {

}
