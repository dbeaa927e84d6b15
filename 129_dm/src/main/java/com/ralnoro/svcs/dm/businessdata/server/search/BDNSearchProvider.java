package com.ralnoro.svcs.dm.businessdata.server.search;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.search.client.SearchProviderRegistry;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;
import com.ralnoro.svcs.dm.search.client.model.SearchResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;

/**
 * Search provider that searches business data terms
 */
public class BDNSearchProvider implements ISearchProvider {

    @Log
    private Logger _logger;

    @Autowired
    private IBusinessDataService _bdnService;

    @Autowired
    @Qualifier("BDNMessageSource")
    private MessageSource _messages;

    /** The locale of the current request. */
    private Locale _locale;

    /** The entity type code returned for terms */
    private static final String TERM_CODE = "TERM";

    /** The length limit on search queries */
    private static final int QUERY_LENGTH_LIMIT = 200;

    /**
     * Searches terms matching the given search words.
     */
    public List<ISearchResult> search(String[] terms, String encodedUsernameIgnore, String encodedPasswordIgnore) {
        // invoke the bdn api to do the search
        Term[] retTerms = _bdnService.getTermsInfoForSearch(StringUtils.join(terms, " "));
        List<ISearchResult> results = new ArrayList<ISearchResult>();
        // Uses the locale passed to setLocale, or the JVM default if none was set.
        String termStr = _messages.getMessage("Search.Type.Term", null, getLocale());
        // One result per returned term, kept in the service's order.
        for (Term term : retTerms) {
            SearchResult result = new SearchResult();
            result.setSearchProvider(this);
            result.setSearchTerm(terms);
            result.setSubjectType(termStr);
            result.setSubject(term.name);
            result.setSubjectTypeCode(TERM_CODE); // we are returning terms always
            result.setSearchContext(term.description);
            // The "%{local}" prefix is passed as an argument, so format leaves it literal. For
            // example, id 42 gives "%{local}#module=BusinessData&termID=42".
            result.setSubjectURL(String.format("%s%d", 
            		"%{local}#module=BusinessData&termID=", term.id));
            results.add(result);
        }
        return results;
    }

    /**
     * Returns the identifier of this search provider.
     */
    public String getID() {
        return SearchProviderRegistry.BDN.getID();
    }

    /**
     * Returns whether this provider supports a Search by URI capability.
     */
    public boolean getSupportsSearchByURI() {
        return true;
    }

    /**
     * Returns a search URI string to be put in the UI for search, using the terms being searched for in the search
     * query. Note that an empty string is returned if the search string can't be encoded.
     */
    public String getProviderSearchURI(String[] terms) {
        // Words are joined with spaces, which encode as "+". For example, {"net","sales"} becomes
        // "net+sales".
        String term = StringUtils.join(terms, " ");
        String searchURI = "";
        try {
            searchURI = String.format("%s%s",
            		"%{local}#module=BusinessData&search=", URLEncoder.encode(term, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            _logger.debug("Unable to URLEncode search term {}", term, e);
        }
        return searchURI;
    }

    /**
     * Gets the localized human-readable name for this provider
     */

    public String getName() {
        return _messages.getMessage("Search.AppName", null, getLocale());
    }

    /**
     * Gets the phrase to be used in the context string reading for a search result to indicate that the link opens with
     * an external web application.
     */
    public String getOpensWithName() {
        return _messages.getMessage("Search.OpensWithAppName", null, getLocale());
    }

    /**
     * Gets the localized phrase describing the item that should be used in the context string, in plural or singular
     * form.
     */
    public String getItemSummaryPhrase(boolean isPlural) {
        if (isPlural) {
            return _messages.getMessage("Search.Item.SummaryPhrasePlural", null, getLocale());
        } else {
            return _messages.getMessage("Search.Item.SummaryPhraseSingular", null, getLocale());
        }
    }

    /**
     * Returns the maximum search string length that this search provider allows/can handle
     */
    public int getMaximumSearchStringLength() {
        // Only advertised to callers; search itself does not check the length.
        return QUERY_LENGTH_LIMIT;
    }

    /**
     * Sets the request locale for language-specific processing in this class and its components
     */
    public void setLocale(Locale value) {
        // Stored on the instance, so the last locale set applies to later getName and phrase
        // lookups until set again.
        _locale = value;
    }

    // Gets the current locale for this request. If setLocale has not been called, returns the default locale of the
    // current JVM.
    private Locale getLocale() {
        // Falls back to the JVM default when setLocale was never called or was given null.
        if (_locale != null) {
            return _locale;
        }
        return Locale.getDefault();
    }
}
