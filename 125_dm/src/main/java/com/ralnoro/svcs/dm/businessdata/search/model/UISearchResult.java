/*
 * Decorates a search result with an icon path and a link title for display. Every search-result
 * getter and setter reads or writes the wrapped result, so setters change that object in place,
 * and anyone else holding it sees the change.
 */
package com.ralnoro.svcs.dm.businessdata.search.model;

import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;
import com.ralnoro.svcs.dm.search.client.model.SearchResult;

public class UISearchResult implements ISearchResult {

	private ISearchResult _wrappedSearchResult;

	/**
	 * The icon path and link title are held only on this wrapper and are never passed to the
	 * wrapped result.
	 */
	private String _iconPath;

	private String _linkTitle;

	public UISearchResult() {

		// The no-argument form delegates with null, which the other constructor turns into a fresh
		// SearchResult.
		this( null );
	}

	public UISearchResult( ISearchResult wrapped ) {

		if( wrapped != null ) {
			_wrappedSearchResult = wrapped;
		} else {
			// A null argument gets an empty SearchResult, so the delegating methods always have a
			// target to call.
			_wrappedSearchResult = new SearchResult();
		}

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

	public String getLinkTitle() {

		return _linkTitle;
	}

	public void setLinkTitle( String value ) {

		_linkTitle = value;
	}

	/**
	 * Returns the same object the delegating methods act on, so changes made through either one
	 * are shared.
	 */
	public ISearchResult getWrappedResult() {

		return _wrappedSearchResult;
	}

	@Override
	public String[] getSearchTerms() {

		return _wrappedSearchResult.getSearchTerms();
	}

	@Override
	public void setSearchTerm( String[] value ) {

		_wrappedSearchResult.setSearchTerm( value );
	}

	@Override
	public String getSubject() {

		return _wrappedSearchResult.getSubject();
	}

	@Override
	public void setSubject( String value ) {

		_wrappedSearchResult.setSubject( value );
	}

	@Override
	public String getSearchContext() {

		return _wrappedSearchResult.getSearchContext();
	}

	@Override
	public void setSearchContext( String value ) {

		_wrappedSearchResult.setSearchContext( value );
	}

	@Override
	public String getSubjectURL() {

		return _wrappedSearchResult.getSubjectURL();
	}

	@Override
	public void setSubjectURL( String value ) {

		_wrappedSearchResult.setSubjectURL( value );
	}

	@Override
	public String getSubjectType() {

		return _wrappedSearchResult.getSubjectType();
	}

	@Override
	public void setSubjectType( String value ) {

		_wrappedSearchResult.setSubjectType( value );
	}

	@Override
	public String getSubjectTypeCode() {

		return _wrappedSearchResult.getSubjectTypeCode();
	}

	@Override
	public void setSubjectTypeCode( String value ) {

		_wrappedSearchResult.setSubjectTypeCode( value );
	}

	@Override
	public ISearchProvider getSearchProvider() {

		return _wrappedSearchResult.getSearchProvider();
	}

	@Override
	public void setSearchProvider( ISearchProvider value ) {

		_wrappedSearchResult.setSearchProvider( value );
	}

}
