package com.ralnoro.svcs.dm.search.client;

import com.ralnoro.svcs.dm.search.client.model.CredentialSet;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.Collection;
import java.util.List;

/**
 * Interface that provides some capabilities for interacting with the web-based
 * search services that are provided.
 *
 */
public interface ISearchService
{
    /**
     * Get the number of available search providers. This is the number of
     * search providers that are available and can be used.
     * @return The number of registered search providers.
     */
    int getSearchProviderCount();

    /**
     * Get the collection of registered search providers. This is the collection
     * of search providers that are available and can be used.
     * @return A collection of the registered search providers.
     */
    Collection<ISearchProvider> getRegisteredSearchProviders();

    /**
     * Perform a search activity against the specified set of search
     * providers. Each search provider is provided with the appropriate credentials to
     * search. This method blocks to wait for results to get returned.
     * 
     * @param searchTerms The terms that are being searched for
     * @param searchCredentials The credentials to be used when searching
     * @param searchProviders An array of search providers used to perform the search, or
     *      null to search all available search providers.
     * @return A list of search results
     */
    List<ISearchResult> search(String[] searchTerms, CredentialSet searchCredentials,
            String[] searchProviders);

    /**
     * Get a search provider
     * @param searchProviderID The ID of the search provider to return
     * @return The corresponding search provider, or null if not found
     */
    ISearchProvider getSearchProvider(String searchProviderID);
}
