/*
 * Exposes search operations by forwarding each call to the injected DAO, which does the provider
 * lookup and the query itself. The service adds only the capability requirement on the two search
 * methods.
 */
package com.ralnoro.svcs.dm.businessdata.search.server;

import com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.search.client.ISearchService;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class SearchService implements ISearchService {
    /**
     * Filled by Spring field injection, and every method dereferences it, so the service works
     * only as a wired bean.
     */
    @Autowired
    private ISearchServiceDAO _searchServiceDAO;

    @Override
    public int getSearchProviderCount() {
        return _searchServiceDAO.getSearchProviderCount();
    }

    @RequiresCapability(capability = Capability.VIEW_TERMS_FROM_BROWSER, context = "search terms from browser")
    public List<ISearchResult> search(String[] terms) {
        // Passes null for the provider list, and executeQuery in the DAO decides what null
        // selects.
        return search(terms, null);
    }

    @Override
    @RequiresCapability(capability = Capability.VIEW_TERMS_FROM_BROWSER, context = "search terms from browser")
    public List<ISearchResult> search(String[] terms, String[] searchProviders) {
        List<ISearchResult> results = null;

        // The DAO's list is returned as is, with no filtering here.
        results = _searchServiceDAO.executeQuery(terms, searchProviders);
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
