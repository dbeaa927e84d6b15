/*
 * Supplies made-up search results under a fixed provider id and name. search builds a random
 * number of results, and createMockSearchResult fills each one from a random numeric id that sets
 * its type, subject and link. The other methods return constants or strings built from the terms.
 */
package com.ralnoro.svcs.dm.businessdata.search.provider;

import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;
import com.ralnoro.svcs.dm.search.client.model.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class DummySearchProvider implements ISearchProvider {

    private static final String ID = "dummySearchProvider";
    private static final String NAME = "Dummy Data Network";
    private static final String APPNAME = "NAME";

    /*
     * (non-Javadoc)
     * @see
     * com.ralnoro.svcs.dm.search.client.model.ISearchProvider#search(java.lang.String
     * [])
     */
    @Override
    public List<ISearchResult> search(String[] terms) {
        List<ISearchResult> results = new ArrayList<ISearchResult>();
        Random rand = new Random();
        // nextInt(20) yields 0 to 19, so a call can return an empty list, and the terms never
        // affect the count.
        int max = rand.nextInt(20);
        for (int i = 0; i < max; i++) {
            ISearchResult result = createMockSearchResult(terms);
            results.add(result);
        }
        return results;
    }

    private ISearchResult createMockSearchResult(String[] terms) {
        Random r = new Random();
        // The id may be negative, and Java's % then gives -1 for odd values: -3 % 2 == -1 fails
        // the == 0 test and yields TAG, while 4 yields TERM and the subject Subject 4.
        int id = r.nextInt();
        ISearchResult result = new SearchResult();
        // Every result points back to this provider instance.
        result.setSearchProvider(this);
        result.setSearchContext("Here is the description of this search term");
        result.setSubjectTypeCode(id % 2 == 0 ? "TERM" : "TAG");
        result.setSubjectType("Dummy Data Network " + (id % 2 == 0 ? "Term" : "Tag"));
        result.setSearchTerm(terms);
        result.setSubjectURL("http://localhost:8080/dum/" + id);
        result.setSubject("Subject " + id);
        return result;
    }

    @Override
    public String getID() {
        return ID;
    }

    @Override
    public boolean getSupportsSearchByURI() {
        return true;
    }

    @Override
    public String getProviderSearchURI(String[] terms) {
        // Terms are joined with single spaces, so {"a","b"} ends in terms=a b, and nothing here
        // URL-encodes the result.
        return "http://localhost:8080/webstudio/dummy/terms=" + StringUtils.join(terms, " ");
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.svcs.dm.search.client.model.ISearchProvider#getName()
     */
    @Override
    public String getName() {
        return NAME;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ralnoro.svcs.dm.search.client.model.ISearchProvider#getItemSummaryPhrase
     * (boolean)
     */
    @Override
    public String getItemSummaryPhrase(boolean isPlural) {
        if (isPlural) {
            return "Dummy Data Items";
        } else {
            return "Dummy Data Item";
        }
    }

    @Override
    public int getMaximumSearchStringLength() {
        return -1;
    }

    @Override
    public void setLocale(Locale locale) {

    }

    @Override
    public String getOpensWithName() {
        return APPNAME;
    }

}
