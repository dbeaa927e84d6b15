package com.ralnoro.svcs.dm.businessdata.search.dao;

import com.ralnoro.svcs.dm.search.client.model.CredentialSet;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.Collection;
import java.util.List;

/**
 * Provides methods for executing (and coordinating the execution of) enterprise searches over a variety of a search
 * providers. For more information on search providers, see {@link ISearchProvider}.
 * @see ISearchProvider
 */
public interface ISearchServiceDAO
{
    /**
     * Executes a search over the specified search terms using the specified
     * {@link ISearchProvider search providers}. The user's credentials will be supplied to each search provider for
     * the purpose of logging in to the respective provider in a provider-specific way using these credentials.
     * 
     * @param searchTerms
     *        The list of terms to search for.
     * @param credentials
     *        The user's credentials (name and password)
     * @param searchProviders
     *        The IDs of the search providers to query
     * @return The list of {@link ISearchResult results} reported by the search providers, or an empty list if no
     *         results could be found.
     */
    List<ISearchResult> executeQuery(String[] searchTerms, String[] searchProviders, CredentialSet credentials);

    /**
     * Returns the {@link ISearchProvider search providers} registered with the search service,
     * or an empty collection if no search providers are registered. The collection is safe to manipulate.
     * 
     * @return the collection of search providers.
     */
    Collection<ISearchProvider> getRegisteredSearchProviders();

    /**
     * Returns the {@link ISearchProvider} identified by the specified ID, or <code>null</code> if no such provider
     * exists.
     * 
     * @param id
     *        the ID of the search provider to obtain
     * @return the search provider, or <code>null</code> if not found
     */
    ISearchProvider getSearchProviderByID(String id);

    /**
     * Returns the number of search providers registered with the search service. For a list of the search providers,
     * see {@link #getRegisteredSearchProviders()}.
     * 
     * @return the number of registered search providers.
     * @see #getRegisteredSearchProviders()
     */
    int getSearchProviderCount();
}
