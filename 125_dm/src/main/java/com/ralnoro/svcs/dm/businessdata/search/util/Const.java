/*
 * Shares the request parameter names, suffixes and limits used across the search code.
 */
package com.ralnoro.svcs.dm.businessdata.search.util;

public class Const {
    private Const() {}

    public static final String ICON_SUFFIX = "ICON";
    public static final String PROVIDER_ICON_SUFFIX = "PROVIDERICON";
    public static final String SOURCE_URL_PARAMETER = "src_url";
    public static final String QUERY_PARAMETER = "q";
    public static final String REDIRECT_PARAMETER = "redirect";
    /**
     * Both templates reuse QUERY_PARAMETER, giving q={searchTerms} here and q=%s below, and
     * whatever consumes each template fills its placeholder.
     */
    public static final String OPEN_SEARCH_PARAM = QUERY_PARAMETER + "={searchTerms}";
    public static final String CHROME_SEARCH_PARAM = QUERY_PARAMETER + "=%s";

    public static final String SEARCH_USER_ROLE = "SEARCH_USER_ROLE";
    // Maximum number of characters that will be accepted in a search string.
    public static final int DEFAULT_MAX_SEARCH_LENGTH = 255;

}
