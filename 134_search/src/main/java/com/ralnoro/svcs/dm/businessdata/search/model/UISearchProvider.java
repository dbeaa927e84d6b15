/*
 * Wraps an ISearchProvider and forwards every call to it except the ID and icon path. The ID is
 * replaced by the string form of the registry entry found from the wrapped provider's ID, which is
 * the key SearchServiceDAO uses when resolving credentials.
 */
package com.ralnoro.svcs.dm.businessdata.search.model;

import com.ralnoro.svcs.dm.search.client.SearchProviderRegistry;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.List;
import java.util.Locale;

public class UISearchProvider implements ISearchProvider
{
    private ISearchProvider _searchProvider;
    private String          _id;
    private String          _iconPath;
    
    public UISearchProvider(ISearchProvider wrapped)
    {
        // Null is rejected up front, since the constructor reads the wrapped ID right away.
        if (wrapped == null)
        {
            throw new IllegalArgumentException("Argument supplied to constructor may not be null");
        }
        
        // Computed once, so a later change to the wrapped provider's ID is not reflected here.
        _id = SearchProviderRegistry.fromID(wrapped.getID()).toString();
        _searchProvider = wrapped;
    }
    
    /**
     * Not taken from the wrapped provider; null until set.
     */
    public String getIconPath()
    {
        return _iconPath;
    }
    
    public void setIconPath(String value)
    {
        _iconPath = value;
    }
    
    @Override
    public List<ISearchResult> search(String[] terms, String encodedUsername, String encodedPassword)
    {
        // Terms and credentials pass through unchanged, so any truncation or encoding must happen
        // before this call.
        return _searchProvider.search(terms, encodedUsername, encodedPassword);
    }
    
    @Override
    public String getID()
    {
        return _id;
    }
    
    @Override
    public String getName()
    {
        return _searchProvider.getName();
    }
    
    @Override
    public boolean getSupportsSearchByURI()
    {
        return _searchProvider.getSupportsSearchByURI();
    }
    
    @Override
    public String getProviderSearchURI(String[] terms)
    {
        return _searchProvider.getProviderSearchURI(terms);
    }
    
    @Override
    public String getItemSummaryPhrase(boolean isPlural)
    {
        return _searchProvider.getItemSummaryPhrase(isPlural);
    }
    
    @Override
    public int getMaximumSearchStringLength() 
    {
        return _searchProvider.getMaximumSearchStringLength();
    }
    
    @Override
    public void setLocale(Locale locale) 
    {
        _searchProvider.setLocale(locale);
    }
    @Override
	public String getOpensWithName()
	{
		return _searchProvider.getOpensWithName();
	}
}
