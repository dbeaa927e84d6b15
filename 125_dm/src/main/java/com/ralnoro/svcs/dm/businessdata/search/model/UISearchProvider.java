/*
 * Wraps another search provider for display by adding an icon path and giving it a
 * registry-derived ID. Search, name, length limit, locale and the other provider calls pass
 * straight through to the wrapped provider.
 */
package com.ralnoro.svcs.dm.businessdata.search.model;

import com.ralnoro.svcs.dm.search.client.SearchProviderRegistry;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.List;
import java.util.Locale;

public class UISearchProvider implements ISearchProvider {

	private ISearchProvider _searchProvider;

	private String _id;

	private String _iconPath;

	public UISearchProvider( ISearchProvider wrapped ) {

		// A null argument is rejected up front, since the constructor must read the wrapped
		// provider's ID.
		if( wrapped == null ) {
			throw new IllegalArgumentException( "Argument supplied to constructor may not be null" );
		}

		// The wrapped provider's server ID is mapped through SearchProviderRegistry.fromID, and
		// that value's string form becomes this object's ID.
		_id = SearchProviderRegistry.fromID( wrapped.getID() ).toString();

		_searchProvider = wrapped;
	}

	/**
	 * @return the _iconPath
	 */
	public String getIconPath() {

		return _iconPath;
	}

	/**
	 * @param value the _iconPath to set
	 */
	public void setIconPath( String value ) {

		_iconPath = value;
	}

	@Override
	public List< ISearchResult > search( String[] searchTerms ) {

		return _searchProvider.search( searchTerms );
	}

	@Override
	public String getID() {

		// Returns the registry-derived ID fixed at construction, not the wrapped provider's server
		// ID, so the two objects report different IDs.
		return _id;
	}

	@Override
	public String getName() {

		return _searchProvider.getName();
	}

	@Override
	public boolean getSupportsSearchByURI() {

		return _searchProvider.getSupportsSearchByURI();
	}

	@Override
	public String getProviderSearchURI( String[] terms ) {

		return _searchProvider.getProviderSearchURI( terms );
	}

	@Override
	public String getItemSummaryPhrase( boolean isPlural ) {

		return _searchProvider.getItemSummaryPhrase( isPlural );
	}

	@Override
	public int getMaximumSearchStringLength() {

		return _searchProvider.getMaximumSearchStringLength();
	}

	@Override
	public void setLocale( Locale locale ) {

		_searchProvider.setLocale( locale );
	}

	@Override
	public String getOpensWithName() {

		return _searchProvider.getOpensWithName();
	}

}
