package com.ralnoro.svcs.dm.search.client.model;

import java.util.List;
import java.util.Locale;

/**
 * Interface that represents the basic contract that must be implemented for 
 * providing any of the basic search activities using this capability.
 *
 */
public interface ISearchProvider
{
    /**
     * Constant value that represents a search provider that does not have a
     * constraint on the number of characters the search provider can support
     * for searching
     */
    public final static int NO_QUERY_LENGTH_LIMIT = -1;
    
	/**
	 * Perform a single search operation for the raw string of terms that come
	 * from the user
	 * 
	 * @param searchTerms The terms to search for
	 * @param username The username
	 * @param password The password
	 * @return A list of search results
	 */
 	List<ISearchResult> search(String[] searchTerms, String username, String password);

 	/**
 	 * Get the human-readable, friendly name of the search provider
 	 * which gets used when modeling how users view/understand things,
 	 * which would include things like reporting and identifying things.
 	 * @return The human-readable, friendly name of the search provider
 	 */
 	String getName();
 	
 	/**
 	 * Get the name of the search provider that corresponds to what the
 	 * XYZ opens with
 	 * @return The name of the search provider that corresponds to what the
     *      XYZ opens with
 	 */
 	String getOpensWithName();
 	
 	/**
 	 * Get the key id value that represents the unique key within the solution
 	 * that uniquely identifies the search provider and distinguishes it from
 	 * any other search providers. The starting character for this may be limited
 	 * to one of [a-zA-Z_] and may not formally contain a dash.
 	 * @return The internal key id for the search provider
 	 */
 	String getID();
 	
 	/**
 	 * Get the string phrase that best describes the item type that this search
 	 * provider collects. An example would be "Book" or "Library Book" or "Shelf
 	 * Space" so that things can be ascribed using this kind of descriptive concept.
 	 * If something would like to pass an "is" parameter, then the caller will
 	 * prefix the generated type string with that value.
 	 * @param isPlural True if the phrase should indicate that there are more than
 	 *      one item, or false if it should indicate that only one item is referenced.
 	 * @return The item summary phrase
 	 */
 	String getItemSummaryPhrase(boolean isPlural);
 	
 	/**
 	 * Get the maximum length of an individual search string. This may be 
 	 * restricted by a URL length limitation or other specific limitations.
 	 * This may return NO_QUERY_LENGTH_LIMIT to indicate that there is no
 	 * limitation.
 	 * @return The maximum length of an individual search string.
 	 */
 	int getMaximumSearchStringLength();
 	
 	/**
 	 * Get the flag that indicates whether the search provider supports the ability
 	 * for a bookmarkable URI to exist for the search results that are interpreted
 	 * using the searching user agent, that allows the search results to be viewed
 	 * again. If the search provider does not support this, then this may have
 	 * certain disabling behaviors around the user interface to not present the
 	 * appropriate properties relating to the search.
 	 * @return True if the search provider supports URI's, or false if it does not
 	 */
 	boolean getSupportsSearchByURI();
 	
 	/**
 	 * Given the set of search terms, return the URI
 	 * that points to the URI that will be used to invoke the search or null
 	 * if this search provider does not support using a URI for invoking searches
 	 * @param searchTerms The terms to include in the search
 	 * @return The URI that can be used to invoke the search
 	 */
 	String getProviderSearchURI(String[] searchTerms);
 	
 	/**
 	 * Set the locale to be used by the search provider, using the specified
 	 * locale. If this is set to null, then the default (current JVM locale)
 	 * gets used when resolving locale-sensitive locales.
 	 * 
 	 * @param locale The locale to use
 	 */
 	void setLocale(Locale locale);
}
