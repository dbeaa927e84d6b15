/*
 * Serves identity lookups by passing each call straight to the injected credential DAO, either
 * listing every stored identity or fetching the one for a given authentication domain. The class
 * keeps no state beyond that DAO.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IdentityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Both lookups run in read-only transactions because the setting is on the class.
 */
@Transactional(readOnly = true)
@Publishable
public class IdentityServiceImpl implements IdentityService
{
    /** The stored identities, with their passwords (the credential service's store). */
    @Autowired
    private ICredentialServiceDAO credentialServiceDAO;

    public List<SimpleIdentityInterface> getIdentities()
    {
        return credentialServiceDAO.selectCredentials();
    }

    @Override
    public SimpleIdentityInterface getIdentityByDomain(String domain)
    {
        // The domain goes to the DAO unchanged, so matching rules, including null or unknown
        // domains, are the DAO's.
        return credentialServiceDAO.selectByAuthDomain(domain);
    }

}
