package com.ralnoro.svcs.dm.businessdata.search.model;

import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one search for the results view: the query, the chosen providers,
 * per-provider results and summaries, and errors.
 */
public class ResultsModel {

	private String _searchString;

	private String[] _searchTerms;

	private List< ISearchProvider > _selectedSearchProviders;

	private Map< String, List< UISearchResult > > _searchResults;

	private Map< String, SearchProviderSummary > _resultSummary;

	private List< SearchResultError > _errorMessages;

	private int _count;

	public void setSearchString( String value ) {

		_searchString = value;
	}

	/**
	 * @return the _searchString
	 */
	public String getSearchString() {

		return _searchString;
	}

	/**
	 * @param value the _searchTerms to set
	 */
	public void setSearchTerms( String[] value ) {

		// Term arrays are copied on the way in and on the way out, so callers cannot change the
		// stored terms through either array.
		_searchTerms = ( value != null ) ? value.clone() : null;
	}

	/**
	 * @return the _searchTerms
	 */
	public String[] getSearchTerms() {

		return ( _searchTerms != null ) ? _searchTerms.clone() : null;
	}

	/**
	 * @param value the _selectedSearchProviders to set
	 */
	public void setSelectedSearchProviders( List< ISearchProvider > value ) {

		// Apart from the term array and the error list, collections are kept by reference, so
		// later changes made by the caller show through.
		_selectedSearchProviders = value;
	}

	/**
	 * @return the _selectedSearchProviders
	 */
	public List< ISearchProvider > getSelectedSearchProviders() {

		return _selectedSearchProviders;
	}

	/**
	 * @param value the _searchResults to set
	 */
	public void setSearchResults( Map< String, List< UISearchResult > > value ) {

		_searchResults = value;
	}

	/**
	 * @return the _searchResults
	 */
	public Map< String, List< UISearchResult > > getSearchResults() {

		return _searchResults;
	}

	/**
	 * @param value the _resultSummary to set
	 */
	public void setResultSummary( Map< String, SearchProviderSummary > value ) {

		_resultSummary = value;
	}

	/**
	 * @return the _resultSummary
	 */
	public Map< String, SearchProviderSummary > getResultSummary() {

		return _resultSummary;
	}

	/**
	 * @return the _count
	 */
	public int getCount() {

		return _count;
	}

	/**
	 * @param value the _count to set
	 */
	public void setCount( int value ) {

		_count = value;
	}

	/**
	 * @return the _errorMessages
	 */
	public List< SearchResultError > getErrorMessages() {

		return _errorMessages;
	}

	/**
	 * @param value the _errorMessages to set
	 */
	public void setErrorMessages( List< SearchResultError > value ) {

		// Copied on set; a null list throws NullPointerException.
		_errorMessages = new ArrayList< SearchResultError >( value );
	}

}
