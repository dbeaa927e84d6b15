/*
 * Supplies authentication identities, either the full list or the single identity matched to a
 * given domain.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;

import java.util.List;

public interface IdentityService {
	
	List<SimpleIdentityInterface> getIdentities();
		
	SimpleIdentityInterface getIdentityByDomain(String domain);

}
