/*
 * Exposes the search operations by passing every call straight to the injected DAO and returning
 * its result unchanged. The two search overloads require the VIEW_TERMS_FROM_BROWSER capability,
 * and the two-argument form forwards to the three-argument one with no provider list.
 */
package com.ralnoro.svcs.dm.businessdata.search.server;

import com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.search.client.ISearchService;
import com.ralnoro.svcs.dm.search.client.model.CredentialSet;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class SearchService implements ISearchService
{
    /**
     * Spring fills this field by injection, so an instance built with new has it null, and every
     * method here would then throw NullPointerException.
     */
    @Autowired
    private ISearchServiceDAO _searchServiceDAO;

    @Override
    public int getSearchProviderCount() {
        return _searchServiceDAO.getSearchProviderCount();
    }

    @RequiresCapability(capability = Capability.VIEW_TERMS_FROM_BROWSER, context="search terms from browser")
    public List<ISearchResult> search(String[] terms, CredentialSet masterCredentials) 
    {
        // Passes null for searchProviders, so which providers get queried is decided by the DAO's
        // executeQuery.
        return search(terms, masterCredentials, null);
    }
    
    @Override
    @RequiresCapability(capability = Capability.VIEW_TERMS_FROM_BROWSER, context="search terms from browser")
    public List<ISearchResult> search(String[] terms, CredentialSet masterCredentials, String[] searchProviders) 
    {
        List<ISearchResult> results = null;
        
        // The DAO takes the providers before the credentials, which is the reverse of this
        // method's parameter order.
        results = _searchServiceDAO.executeQuery(terms, searchProviders, masterCredentials);
        
        return results;
    }

    @Override
    public Collection<ISearchProvider> getRegisteredSearchProviders() {
        return _searchServiceDAO.getRegisteredSearchProviders();
    }

    @Override
    public ISearchProvider getSearchProvider(String id) {
        return _searchServiceDAO.getSearchProviderByID(id);
    }
}
