package com.ralnoro.svcs.dm.businessdata.search.dao;

import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.Collection;
import java.util.List;

/**
 * Used by the search layer to run queries across registered providers and to look them up by
 * registry key.
 */
public interface ISearchServiceDAO {

	/**
	 *
	 * Executes the supplied search strings across the supplied search providers.
	 *
	 * @param searchTerms the search criteria.
	 * @param searchProviderKeys the registration keys of the search providers
	 *        (must match one of values defined in {@link SearchProviderRegistry}) to be queried.
	 * @return a list of all items found.
	 */
	@SuppressWarnings({ "nls" })
	public List<ISearchResult> executeQuery( String[] searchTerms, String[] searchProviderKeys );

	/**
	 * Returns every provider available for queries; the count method reports the size of this
	 * collection.
	 */
	public Collection<ISearchProvider> getRegisteredSearchProviders();

	/**
	 * The id is a registry key, as accepted by executeQuery, not the server-side ID a provider
	 * reports.
	 */
	public ISearchProvider getSearchProviderByID( String id );

	/**
	 * @return the number of search providers that are available for queries.
	 */
	@SuppressWarnings("nls")
	public int getSearchProviderCount();

}
