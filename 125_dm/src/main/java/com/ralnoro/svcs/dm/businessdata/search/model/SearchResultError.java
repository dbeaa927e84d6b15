/*
 * Carries a throwable from one search provider in the form of a search result, so a failure can
 * sit in the same list as real hits.
 */
package com.ralnoro.svcs.dm.businessdata.search.model;

import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.SearchResult;

public class SearchResultError extends SearchResult {

	protected Throwable _error;

	public SearchResultError( ISearchProvider searchProvider, Throwable error ) {

		setSearchProvider( searchProvider );
		// Text fields start as empty strings and the terms as a zero-length array; only the
		// provider and the error carry data.
		setSearchContext( "" ); //$NON-NLS-1$
		setSearchTerm( new String[0] );
		setSubject( "" ); //$NON-NLS-1$
		setSubjectType( "" ); //$NON-NLS-1$
		setSubjectTypeCode( "" ); //$NON-NLS-1$
		setSubjectURL( "" ); //$NON-NLS-1$
		_error = error;
	}

	/**
	 * @return the _error
	 */
	public Throwable getError() {

		return _error;
	}

	/**
	 * @param value the _error to set
	 */
	public void setError( Throwable value ) {

		_error = value;
	}

}
