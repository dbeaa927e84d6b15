package com.ralnoro.svcs.dm.businessdata.search.provider;

import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;
import com.ralnoro.svcs.dm.search.client.model.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * A fake {@link ISearchProvider} implementation.
 * 
 * This ISearchProvider is used to provide random search results (if any at all). 
 * It is useful as an example ISearchProvider for new search service integrations.
 * 
 */
public class DummySearchProvider implements ISearchProvider
{
	private static final String ID      = "dummySearchProvider";
	private static final String NAME    = "Dummy Data Network";
	/**
	 * Returned by getOpensWithName.
	 */
	private static final String APPNAME    = "NAME";

	/**
	 * Returns a list of 0-19 random SearchResult objects based on the specified search terms. 
	 */
	@Override
	public List<ISearchResult> search(String[] terms, String encodedUsername, String encodedPassword)
	{
		List<ISearchResult> results = new ArrayList<ISearchResult>();
		
		Random rand = new Random();
		// nextInt(20) yields 0 to 19, so a search may return no results at all.
		int max = rand.nextInt(20);
		
		for(int i = 0; i < max; i++) 
		{
			ISearchResult result = createMockSearchResult(terms);
			
			results.add(result);
		}
		
		return results;
	}
	
	/**
	 * Generates a mock {@link ISearchResult} for the specified search terms. 
	 * 
	 * @param terms The sought-after terms (i.e. the search string)
	 * @return a search result with a random id
	 */
	private ISearchResult createMockSearchResult(String[] terms) 
	{
		Random r = new Random();
		// The id can be negative. A negative odd id gives -1 from id % 2, which is still non-zero,
		// so it maps to TAG.
		int id = r.nextInt();
		
		ISearchResult result = new SearchResult();
		
		result.setSearchProvider(this);
		
		result.setSearchContext("Here is the description of this search term");
		// Uses the same parity test as the next line, so the code and the type label always agree.
		result.setSubjectTypeCode((id % 2) == 0 ? "TERM" : "TAG");
		result.setSubjectType("Dummy Data Network " + ((id % 2) == 0 ? "Term" : "Tag"));
		// The caller's term array is stored as given.
		result.setSearchTerm(terms);
		
		result.setSubjectURL("http://localhost:8080/dum/" + id);
		result.setSubject("Subject " + id);
		
		return result;
	}

	@Override
	public String getID()
	{
		return ID;
	}

	@Override
	public boolean getSupportsSearchByURI()
	{
		return true;
	}

	@Override
	public String getProviderSearchURI(String[] terms)
	{
		// Terms are joined with single spaces; for example, {"a","b"} gives terms=a b.
		return "http://localhost:8080/webstudio/dummy/terms=" + StringUtils.join(terms, " ");
	}

	@Override
	public String getName()
	{
		return NAME;
	}

	@Override
	public String getItemSummaryPhrase(boolean isPlural)
	{
		if(isPlural)
			return "Dummy Data Items";
		else
			return "Dummy Data Item";
	}

	@Override
	public int getMaximumSearchStringLength()
	{
		// No limit of its own; a non-positive value leaves the search service's default in effect
		return -1;
	}

	/**
	 * Locale is ignored, so results and phrases stay the same for every locale.
	 */
	@Override
	public void setLocale(Locale locale) {
		// this search provider is NOT international
	}
	

	@Override
	public String getOpensWithName()
	{
		return APPNAME;
	}
}
