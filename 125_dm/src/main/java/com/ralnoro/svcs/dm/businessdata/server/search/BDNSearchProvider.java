/*
 * Exposes business-data terms to the search framework. search joins the words, asks the business
 * data service for matching terms, and wraps each term as a result linking to its page.
 * getProviderSearchURI builds a URL-encoded link that opens the same search in the BusinessData
 * module. Every display string comes from the BDN message source in the locale stored by
 * setLocale, falling back to the JVM default. That locale is stored per instance, so all callers
 * of one provider share it.
 */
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

public class BDNSearchProvider implements ISearchProvider {

    /**
     * Subject type code stamped on every result from this provider.
     */
    private static final String TERM_CODE = "TERM";
    /**
     * Reported to the framework by getMaximumSearchStringLength.
     */
    private static final int QUERY_LENGTH_LIMIT = 200;
    
    @Log private Logger _logger;
    @Autowired private IBusinessDataService _bdnService;
    @Autowired @Qualifier("BDNMessageSource") private MessageSource _messages;
    /**
     * Stays null until setLocale is called; getLocale then falls back to the JVM default.
     */
    private Locale _locale;
    private String defaultSchema = null;

    @Override
    public List<ISearchResult> search(String[] terms) {

        // The words are joined with single spaces, so {"sales","region"} is searched as "sales
        // region"; defaultSchema is passed as it stands, null unless assigned.
        Term[] retTerms = _bdnService.getPagedTermsInfoForSearch(defaultSchema, StringUtils.join(terms, " "), false, false,
                false, null, null, null);

        List<ISearchResult> results = new ArrayList<ISearchResult>();
        // The type label uses the locale passed to setLocale, or the JVM default if none was set.
        String termStr = _messages.getMessage("Search.Type.Term", null, getLocale());

        for (Term term : retTerms) {
            SearchResult result = new SearchResult();
            result.setSearchProvider(this);
            // Each result carries the full original word array, not only the word that matched.
            result.setSearchTerm(terms);
            result.setSubjectType(termStr);
            result.setSubject(term.name);
            result.setSubjectTypeCode(TERM_CODE);
            // The term description is shown as the result's context text.
            result.setSearchContext(term.description);
            // The "%{local}" prefix is kept literally, so term id 42 gives
            // "%{local}#module=BusinessData&termID=42".
            result.setSubjectURL(String.format("%s%d", "%{local}#module=BusinessData&termID=", term.id));

            results.add(result);
        }

        return results;
    }

    @Override
    public String getID() {
        return SearchProviderRegistry.BDN.getID();
    }

    @Override
    public boolean getSupportsSearchByURI() {
        return true;
    }

    @Override
    public String getProviderSearchURI(String[] terms) {
        String term = StringUtils.join(terms, " ");
        String searchURI = "";

        // URLEncoder turns spaces into '+', so "sales region" gives "...&search=sales+region"; if
        // encoding fails, the empty string set above is returned and the error is logged at debug
        // level.
        try {
            searchURI = String.format("%s%s", "%{local}#module=BusinessData&search=",
                    URLEncoder.encode(term, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            _logger.debug("Unable to URLEncode search term {}", term, e);
        }

        return searchURI;
    }

    @Override
    public String getName() {
        return _messages.getMessage("Search.AppName", null, getLocale());
    }

    @Override
    public String getOpensWithName() {
        return _messages.getMessage("Search.OpensWithAppName", null, getLocale());
    }

    @Override
    public String getItemSummaryPhrase(boolean isPlural) {
        // Picks the plural or singular message key; both are resolved in the same locale.
        if (isPlural) {
            return _messages.getMessage("Search.Item.SummaryPhrasePlural", null, getLocale());
        } else {
            return _messages.getMessage("Search.Item.SummaryPhraseSingular", null, getLocale());
        }
    }

    @Override
    public int getMaximumSearchStringLength() {
        return QUERY_LENGTH_LIMIT;
    }

    @Override
    public void setLocale(Locale value) {
        _locale = value;
    }

    private Locale getLocale() {
        if (_locale != null) {
            return _locale;
        }
        return Locale.getDefault();
    }
}
