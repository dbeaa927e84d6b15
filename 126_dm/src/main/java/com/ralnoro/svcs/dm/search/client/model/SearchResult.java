/*
 * Holds one search hit as a mutable bean: the terms searched, the subject found with its URL, type
 * and type code, the search context, and the provider that produced it, each set and read through
 * the ISearchResult accessors.
 */
package com.ralnoro.svcs.dm.search.client.model;

public class SearchResult implements ISearchResult
{
	private String[] _searchTerms;
	private String _subject;
	private String _searchContext;
    /**
     * The provider is kept by reference, unlike the terms array.
     */
    private ISearchProvider _searchProvider;
	private String _subjectURL;
	private String _typeCode;
	private String _type;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[] getSearchTerms() 
	{
	    // Returns a fresh copy so a caller who edits the returned array cannot change the stored
	    // terms; a null field is returned as null.
	    return _searchTerms != null ? _searchTerms.clone() : null;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void setSearchTerm(String[] value) 
	{
	    // Stores a copy, so later edits to the caller's array do not reach this result; null
	    // clears the terms.
	    _searchTerms = (value != null ? value.clone() : null);
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public String getSubject() 
	{
		return _subject;
	}
	
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void setSubject(String value) 
	{
		_subject = value;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public String getSearchContext() 
	{
		return _searchContext;
	}
	
	/**
	 * {@inheritDoc}
	 */		
	@Override
	public String getSubjectURL()
	{
	    return _subjectURL;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSubjectURL(String value)
	{
	    _subjectURL = value;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void setSearchContext(String value) 
	{
		_searchContext = value;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public ISearchProvider getSearchProvider()
	{
		return _searchProvider;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void setSearchProvider(ISearchProvider value)
	{
		_searchProvider = value;
	}

	/**
	 * {@inheritDoc}
	 */
    @Override
    public String getSubjectTypeCode() {
        return _typeCode;
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setSubjectTypeCode(String value) {
        _typeCode = value;
    }


	/**
	 * {@inheritDoc}
	 */
    @Override
    public String getSubjectType() {
        return _type;
    }


	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setSubjectType(String value) {
        _type = value;
    }
}
