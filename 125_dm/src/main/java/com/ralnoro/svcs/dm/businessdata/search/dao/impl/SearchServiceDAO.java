package com.ralnoro.svcs.dm.businessdata.search.dao.impl;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO;
import com.ralnoro.svcs.dm.businessdata.search.model.SearchResultError;
import com.ralnoro.svcs.dm.search.client.SearchProviderRegistry;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Resolves registry keys to providers injected from the Spring context and runs the search on
 * each, turning a provider failure into an error result instead of aborting the whole query.
 */
public class SearchServiceDAO implements ISearchServiceDAO {

	/**
	 * Keyed by bean name; lookups match each provider's own ID and never use these map keys.
	 */
	@Autowired
	private Map< String, ISearchProvider > _searchProviders;

	@Log
	private Logger _logger;

	@Override
	public List< ISearchResult > executeQuery( String[] searchTerms, String[] searchProviderKeys ) {

		List< ISearchResult > results = new ArrayList< ISearchResult >();

		// A null term array becomes a single empty term, so every selected provider is still
		// queried.
		if( searchTerms == null ) {
			searchTerms = new String[]{
					""
			};
		}

		String providerID;

		// Keys are handled in the given order and results accumulate in that order; unknown keys
		// are logged and skipped.
		for( String provider : searchProviderKeys ) {
			providerID = null;
			try {
				//Find the corresponding enum value for the supplied key.
				providerID = SearchProviderRegistry.valueOf( provider ).getID();
			} catch( IllegalArgumentException e ) {
				//No registered search provider found with that key.
				_logger.warn( "No registered search provider found for key {}", provider );
			}

			if( providerID != null ) {
				ISearchProvider searchProvider = getSearchProviderByServerID( providerID );

				//If this is not null, we can query it.
				if( searchProvider != null ) {
					//Ensure that the search strings are each no longer than the max length
					//the search provider can handle.
					int maxTermLen = searchProvider.getMaximumSearchStringLength();
					//Fall back to 255 if the provider reports no usable maximum.
					if( maxTermLen <= 0 ) {
						maxTermLen = 255;
					}
					int termsLen = searchTerms.length;
					// Truncation writes into a copy made for this provider, so each provider
					// receives terms cut only to its own limit and the caller's array is untouched.
					String[] providerTerms = searchTerms.clone();
					for( int i = 0; i < termsLen; i++ ) {
						String term = searchTerms[ i ];
						if( term.length() > maxTermLen ) {
							providerTerms[ i ] = term.substring( 0, maxTermLen );
						}
					}

					// A failing provider adds one SearchResultError carrying the exception, and
					// the loop moves on to the next key.
					try {
						results.addAll( searchProvider.search( providerTerms ) );
					} catch( Exception e ) {
						_logger.debug( "Exception thrown while querying {}: ", searchProvider.getID(), e );
						results.add( new SearchResultError( searchProvider, e ) );
					}
				} else {
					_logger.warn( "unexpected null returned from search provider list for search provider with key {}", provider );
				}
			}
		}

		return results;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO#getRegisteredSearchProviders()
	 */
	@Override
	public Collection< ISearchProvider > getRegisteredSearchProviders() {

		// The TreeSet treats names that are equal ignoring case as duplicates, so only one of two
		// providers named "Data" and "data" is kept.
		Set< ISearchProvider > providers = new TreeSet< ISearchProvider >( searchProviderComparator );

		for( ISearchProvider provider : _searchProviders.values() ) {
			providers.add( provider );
		}
		return providers;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO#getSearchProviderByID(java.lang.String)
	 */
	@Override
	public ISearchProvider getSearchProviderByID( String id ) {

		//The provided id should translate to one of the values in the
		//SearchProviderRegistry enum if we're given valid input.
		SearchProviderRegistry sp = null;
		try {
			sp = id == null ? null : SearchProviderRegistry.valueOf( id );
		} catch( IllegalArgumentException e ) {
			//No registered search provider found with that key.
		}

		if( sp == null ) {
			return null;
		}

		//Get the real provider ID, which should be one of the values in the server's
		//spring context.
		String serverID = sp.getID();
		//Put it through the helper method.
		return getSearchProviderByServerID( serverID );
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO#getSearchProviderCount()
	 */
	@Override
	public int getSearchProviderCount() {

		// Counts after the name-based de-duplication, so this can be lower than the number of
		// injected providers.
		return this.getRegisteredSearchProviders().size();
	}

	/**
	 * Finds a search provider based on the exact value of its <code>id</code> field (not a custom
	 * <code>id</code> enum value!). If no match is found, returns null.
	 *
	 * @param id the server-side ID of the search provider.
	 * @return the matching search provider, or null.
	 */
	private ISearchProvider getSearchProviderByServerID( String id ) {

		//Iterate over all provider in the list until we find a match, then return it.
		for( ISearchProvider provider : _searchProviders.values() ) {
			// If two providers report the same ID, the first one in map iteration order wins.
			if( provider.getID().equals( id ) ) {
				return provider;
			}
		}

		return null;
	}

	@SuppressWarnings("nls")
	private Comparator< ISearchProvider > searchProviderComparator = new Comparator< ISearchProvider >() {

		@Override
		public int compare( ISearchProvider sp1, ISearchProvider sp2 ) {

			//Place search providers with bad names at the end of the list.
			if( sp1 == null || sp1.getName() == null ) {
				return 1;
			}

			if( sp2 == null || sp2.getName() == null ) {
				return -1;
			}

			//String comparison is case-insensitive.
			return sp1.getName().compareToIgnoreCase( sp2.getName() );
		}
	};
}
